/*
 * Bottom sheet that lists an employee's cards and reports the one the user taps. newInstance packs
 * the current card number, the card list and the base sheet config into arguments. Once the base
 * class inflates the content view, the list is sorted by head company name and the current card is
 * pre-selected. A tap passes the card to selectCardListener and dismisses the sheet, which opens
 * fully expanded and closes on back-key release.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.rubensousa.decorator.LinearDividerDecoration

import java.io.Serializable

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetEmployeeCardChooserBinding
import ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.CardsListItem
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.utils.toDp

class EmployeeCardChooserBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Non-null only between onContentViewInflated and onDestroyView; binding throws if read
     * outside that window.
     */
    private var _binding: BottomSheetEmployeeCardChooserBinding? = null
    private val binding get() = _binding!!

    /**
     * Read lazily from arguments; a missing or null value falls back to an empty string.
     */
    private val selectedCardNumber by lazy {
        requireArguments().getString(SELECTED_CARD_NUMBER) ?: ""
    }
    private val cardsList by lazy {
        // An absent argument or one that is not a List gives an empty list; the cast is unchecked,
        // so element types are not verified.
        requireArguments().getSerializable(CARD_LIST) as? List<Card> ?: emptyList()
    }

    private val cardsListAdapter = ItemAdapter<CardsListItem>()
    private val cardsListRecyclerViewAdapter = FastAdapter.with(cardsListAdapter)

    /**
     * Held only in memory, not in arguments, so a recreated sheet has it null and a tap then just
     * dismisses.
     */
    var selectCardListener: ((Card) -> Unit)? = null

    override fun onContentViewInflated(contentView: View) {
        _binding = BottomSheetEmployeeCardChooserBinding.bind(
            contentView.findViewById(R.id.cardChooser)
        )
        initUi()
    }

    private fun initUi() {
        binding.cardListRecycleView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.cardListRecycleView.adapter = cardsListRecyclerViewAdapter
        val decoration = LinearDividerDecoration.create(
            color = ContextCompat.getColor(
                requireContext(),
                R.color.separator_color_non_opaque_light
            ),
            thickness = 1.toDp(),
            marginStart = 16.toDp(),
            marginEnd = 16.toDp(),
            orientation = RecyclerView.VERTICAL,
            showAfterLastItem = false
        )
        binding.cardListRecycleView.addItemDecoration(decoration)

        // Exactly one item stays selected: no multi-select and no deselecting by tapping again;
        // the changed items are redrawn.
        cardsListRecyclerViewAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = false
            allowDeselection = false
            selectWithItemUpdate = true
        }

        with(cardsListAdapter) {
            clear()
            cardsListRecyclerViewAdapter.notifyAdapterDataSetChanged()
            add(
                if (cardsList.isNotEmpty()) {
                    // Example: cards whose head companies are B and A show as A, B, and the item
                    // whose cardNumber equals selectedCardNumber starts selected.
                    cardsList.sortedBy { it.headCompanyName }.map { item ->
                        CardsListItem(item).apply {
                            isSelected = selectedCardNumber == item.cardNumber
                        }
                    }
                } else {
                    emptyList()
                }
            )
        }

        // Returning true marks the click as handled.
        cardsListRecyclerViewAdapter.onClickListener = { _, _, item, _ ->
            selectCardListener?.invoke(item.card)
            dismiss()
            true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Applied on show, once the sheet behavior exists; with skipCollapsed, dragging down hides
        // the sheet instead of stopping at the peek height.
        dialog.setOnShowListener { dialogInterface ->
            with((dialogInterface as BottomSheetDialog).behavior) {
                skipCollapsed = true
                isHideable = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Back is handled on key release and consumed; every other key returns false and falls
        // through to the dialog's default handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment does not hold the destroyed view.
        _binding = null
    }

    companion object {
        private const val SELECTED_CARD_NUMBER = "SELECTED_CARD_NUMBER"
        /**
         * A key string of its own, so the card list does not overwrite the selected number in the
         * bundle.
         */
        private const val CARD_LIST = "SELECTED_CARD_NUMBER1"
        fun newInstance(
            selectedCardNumber: String?,
            cardList: List<Card>,
        ) = EmployeeCardChooserBottomSheet().apply {
            arguments = Bundle().apply {
                putString(SELECTED_CARD_NUMBER, selectedCardNumber)
                // The cast throws ClassCastException if the list's runtime class is not
                // Serializable.
                putSerializable(CARD_LIST, cardList as Serializable)
                // Layout and title for BaseBottomSheetDialogFragment go under EXT_CONFIG; that
                // layout must contain the R.id.cardChooser view bound in onContentViewInflated.
                putSerializable(
                    "EXT_CONFIG",
                    BaseBottomSheetDialogFragment.BaseBottomSheetConfig(
                        layoutId = R.layout.bottom_sheet_employee_card_chooser,
                        title = "Выбор карты"
                    ) as Serializable
                )
            }
        }

        const val TAG: String = "EmployeeCardChooserBottomSheet"
    }
}
