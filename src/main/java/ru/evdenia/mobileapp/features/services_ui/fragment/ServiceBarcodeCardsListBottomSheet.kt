/*
 * Shows a bottom sheet that lists the cards passed in through the fragment arguments, marks the
 * current one as selected and reports the card the user taps. newInstance packs the list and the
 * current selection into the arguments bundle, and lazy properties read them back.
 * initBottomSheetContent builds a single-select FastAdapter list from them each time the view is
 * created. A tap dismisses the sheet, stores the card and hands it to the listener set through
 * setOnCardTouchedListener. onCreateDialog opens the sheet fully expanded and lets Back close it.
 */
package ru.evdenia.mobileapp.features.services_ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.rubensousa.decorator.LinearDividerDecoration

import java.io.Serializable

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCardListBottomSheetBinding
import ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.CardsListItem
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.utils.toDp

class ServiceBarcodeCardsListBottomSheet : BottomSheetDialogFragment() {

    private var _binding: FragmentCardListBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private val selectedCardFromArguments: Card? by lazy {
        arguments?.getSerializable(EXT_SELECTED_CARD) as? Card
    }

    private val cardsList: List<Card> by lazy {
        // A missing or wrongly typed list becomes an empty list, so the sheet then shows no rows.
        arguments?.getSerializable(EXT_CARD_LIST) as? ArrayList<Card> ?: ArrayList()
    }

    /**
     * Starts as the card from the arguments and is replaced by later clicks.
     */
    private var selectedCard: Card? = null

    /**
     * Both adapters are fields, so they and their items outlive the view and carry over when the
     * view is recreated.
     */
    private val cardsListAdapter = ItemAdapter<CardsListItem>()
    private val cardsListRecyclerViewAdapter = FastAdapter.with(cardsListAdapter)

    private var cardSelectedListener: OnCardSelectedListener? = null

    /**
     * Установить слушатель выбора карты.
     *
     * @param listener слушатель нажатий.
     */
    fun setOnCardTouchedListener(listener: OnCardSelectedListener) {
        cardSelectedListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so that it applies to the dialog built later in
        // onCreateDialog.
        setStyle(
            STYLE_NO_FRAME,
            R.style.AppTheme_BottomSheetDialogTheme
        )

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardListBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomSheetContent()
    }

    /**
     * Инициализация списка карт.
     */
    private fun initBottomSheetContent() {

        // An earlier choice made in this instance is kept; the argument card is only the initial
        // value.
        if (selectedCard == null)
            selectedCard = selectedCardFromArguments

        isCancelable = true
        binding.cardListRecycleView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.cardListRecycleView.adapter = cardsListRecyclerViewAdapter

        val dividerDecoration = LinearDividerDecoration.create(
            color = ContextCompat.getColor(
                requireContext(),
                R.color.separator_color_non_opaque_light
            ),
            size = 1.toDp(),
            leftMargin = 16.toDp(),
            rightMargin = 16.toDp(),
            orientation = LinearLayoutManager.VERTICAL,
            addBeforeFirstPosition = false,
            addAfterLastPosition = false
        )
        binding.cardListRecycleView.addItemDecoration(dividerDecoration)

        // Single selection with no deselection keeps at most one row highlighted;
        // selectWithItemUpdate redraws the rows whose selection changes.
        val selectExtension = cardsListRecyclerViewAdapter.getSelectExtension()
        selectExtension.isSelectable = true
        selectExtension.multiSelect = false
        selectExtension.allowDeselection = false
        selectExtension.selectWithItemUpdate = true

        // The adapter outlives the view, so it is filled only once, and a recreated view does not
        // get duplicate rows.
        if (cardsListAdapter.itemList.size() == 0) {
            cardsListAdapter.add(cardsList.map {
                return@map CardsListItem(it).apply {
                    // Rows match the selection by cardNumber, not by object identity, so a copy
                    // read back from the bundle still marks the right row.
                    isSelected = selectedCard?.cardNumber == it.cardNumber
                }
            })
        }

        cardsListRecyclerViewAdapter.onClickListener = setOnClickListener@{ _, _, item, _ ->
            dismiss()
            selectedCard = item.card
            cardSelectedListener?.onCardSelected(item.card)

            return@setOnClickListener true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { d: DialogInterface ->
            val bottomSheetLocal = d as BottomSheetDialog

            bottomSheetLocal.behavior.apply {
                // With skipCollapsed, dragging down hides the sheet instead of stopping at the
                // collapsed height.
                skipCollapsed = true
                isHideable = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }

        }

        dialog.setOnKeyListener { _: DialogInterface, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the key-up event dismisses, so one Back press closes the sheet once; other
                // keys fall through because false is returned.
                if (event.action == KeyEvent.ACTION_UP) {
                    dismiss()

                    return@setOnKeyListener true
                }
            }

            return@setOnKeyListener false
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The views are gone while the fragment itself may live on, so the binding is dropped and
        // not held.
        _binding = null
    }

    /**
     * Слушатель нажатий на карты.
     */
    interface OnCardSelectedListener {
        fun onCardSelected(card: Card)
    }

    companion object {
        const val TAG = "ServiceBarcodeCardsListBottomSheet"

        private const val EXT_CARD_LIST = "EXT_CARD_LIST"
        private const val EXT_SELECTED_CARD = "EXT_SELECTED_CARD"

        fun newInstance(cardsList: List<Card>, selectedCard: Card?) =
            ServiceBarcodeCardsListBottomSheet().apply {
                arguments = Bundle().apply {
                    // The list is read back as an ArrayList, so it is copied into one
                    // whatever type the caller passes.
                    putSerializable(EXT_CARD_LIST, ArrayList(cardsList))
                    // A null selection is stored as null, and the lazy read then gives null, so no
                    // row starts selected.
                    putSerializable(EXT_SELECTED_CARD, selectedCard as Serializable?)
                }
            }
    }
}
