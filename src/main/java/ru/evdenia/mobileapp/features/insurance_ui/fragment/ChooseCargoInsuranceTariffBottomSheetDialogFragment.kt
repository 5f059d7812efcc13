/*
 * Shows a bottom sheet where the user either picks one cargo insurance tariff from a list passed
 * in the arguments or enters a custom cover sum, then hands the result to callback and dismisses.
 * createInstance packs the list, the pre-selected cover and the base config into the arguments,
 * and onContentViewInflated binds the views and wires every handler. Two layouts swap in place,
 * the tariff list and the custom sum entry, and each switch clears the selection and the typed
 * text. The shared selectedTariff field decides whether the apply button is enabled.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import java.io.Serializable
import java.math.BigDecimal
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetCargoInsuranceSumBinding
import ru.evdenia.mobileapp.features.core_ui.errorHighlight
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.core_ui.utils.text.MoneyTextWatcher
import ru.evdenia.mobileapp.features.insurance.model.dto.CargoInsuranceTariffDto
import ru.evdenia.mobileapp.features.insurance_ui.item.CargoInsuranceTariffItem
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class ChooseCargoInsuranceTariffBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetCargoInsuranceSumBinding

    /**
     * Set by the caller after createInstance; while it is null, the apply button does nothing and
     * the sheet stays open.
     */
    var callback: ((CargoInsuranceTariffDto) -> Unit)? = null
    /**
     * The tariff chosen in the list, or null; both layout switches reset it and
     * checkApplyButtonEnabled reads it.
     */
    private var selectedTariff: CargoInsuranceTariffDto? = null

    private val itemAdapter = ItemAdapter<CargoInsuranceTariffItem>()
    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)

    /**
     * Falls back to an empty list when the arguments or the entry are missing or not a List, so
     * the recycler then shows no items.
     */
    private val tariffDtoList by lazy {
        (arguments?.getSerializable(EXT_TARIFF_LIST) as? List<CargoInsuranceTariffDto>)
            ?: emptyList()
    }

    /**
     * A null preSelectedCover becomes 0 here. It is compared to each cover with equals, which for
     * BigDecimal also compares scale, so 5 and 5.00 do not match.
     */
    private val preSelectedTariffCover by lazy {
        (arguments?.getSerializable(EXT_PRE_SELECTED_TARIFF_COVER) as? BigDecimal) ?: BigDecimal(0)
    }

    /**
     * The apply handler reads the custom amount from this watcher through getBigDecimal, not from
     * the edit text directly.
     */
    private val moneyTextWatcher = MoneyTextWatcher(".", ",", false)


    companion object {

        private const val EXT_TARIFF_LIST = "EXT_TARIFF_LIST"
        private const val EXT_PRE_SELECTED_TARIFF_COVER = "EXT_PRE_SELECTED_TARIFF_COVER"

        fun createInstance(
            tariffList: List<CargoInsuranceTariffDto>,
            preSelectedCover: BigDecimal?
        ): ChooseCargoInsuranceTariffBottomSheetDialogFragment {
            return ChooseCargoInsuranceTariffBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "EXT_CONFIG",
                        BaseBottomSheetConfig(
                            layoutId = R.layout.bottom_sheet_cargo_insurance_sum,
                            title = "Сумма страхового покрытия"
                        )
                    )
                    // Throws ClassCastException if the given List implementation is not
                    // Serializable.
                    putSerializable(EXT_TARIFF_LIST, tariffList as Serializable)
                    putSerializable(EXT_PRE_SELECTED_TARIFF_COVER, preSelectedCover)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme_AdjustResize
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Routes key events to backClick, so a back press in custom sum mode is caught before the
        // dialog's default handling.
        dialog.setOnKeyListener(backClick())
        return dialog
    }

    override fun onContentViewInflated(contentView: View) {
        setTopViewsVisibility(
            showTopHandler = false,
            showTitle = false,
            showCloseButton = false
        )

        // Must run before the init calls below, because each of them reads binding.
        binding = BottomSheetCargoInsuranceSumBinding.bind(contentView)

        initTariffRecyclerView()
        initEnterCustomSumButton()
        initApplyButton()
        initBackButton()
        initCustomSumEditText()
    }

    private fun initCustomSumEditText() {
        binding.customInsuranceSumEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Enables apply for any non-blank text; the range check happens only on click. The
                // setText("") in both layout switches fires this and disables the button.
                binding.applyButton.isEnabled = !s.isNullOrBlank()
            }
        })

        binding.customInsuranceSumEditText.addTextChangedListener(moneyTextWatcher)
    }

    // Back press while the custom sum is shown returns to the tariff list instead of closing
    private fun backClick() =
        DialogInterface.OnKeyListener { _, keyCode: Int, event: KeyEvent ->
            if ((keyCode == KeyEvent.KEYCODE_BACK) &&
                (event.action == KeyEvent.ACTION_UP) &&
                (binding.customSumLayout.isVisible)
            ) {
                showAvailableTariffLayout()
                return@OnKeyListener true
            }
            // Any other key, action or layout returns false, leaving the event to the dialog's
            // default handling.
            false
        }

    private fun showCustomSumLayout() {
        selectedTariff = null
        // Clears the list highlight so that it matches selectedTariff being null; returning to the
        // list starts with nothing chosen.
        recyclerViewAdapter.getSelectExtension().deselect()
        binding.customInsuranceSumEditText.setText("")

        binding.tariffLayout.gone()
        binding.customSumLayout.visible()
        // Leaves apply disabled, because selectedTariff is null; typing a sum re-enables it
        // through the text watcher.
        checkApplyButtonEnabled()
    }

    private fun showAvailableTariffLayout() {
        selectedTariff = null
        recyclerViewAdapter.getSelectExtension().deselect()
        binding.customInsuranceSumEditText.setText("")
        // Drops an error left by a failed validation so that it does not reappear on the next
        // visit.
        binding.customInsuranceInputLayout.errorHighlight(false)

        binding.tariffLayout.visible()
        binding.customSumLayout.gone()
        checkApplyButtonEnabled()
    }


    private fun initBackButton() {
        binding.backButton.setOnClickListener {
            hideKeyboard()
            showAvailableTariffLayout()
        }
    }

    private fun initApplyButton() {
        binding.applyButton.setOnClickListener {
            callback?.let {
                // In custom mode the sheet stays open when validation fails, so the error shown in
                // the input layout stays visible.
                if (binding.customSumLayout.isVisible) {
                    if (customSumIsValid()) {
                        // Wraps the typed sum as the cover of a new tariff whose second field is
                        // zero.
                        it(CargoInsuranceTariffDto(moneyTextWatcher.getBigDecimal(), BigDecimal("0")))
                        dismiss()
                    }
                } else {
                    // Dismisses even when selectedTariff is null, but in that state
                    // checkApplyButtonEnabled keeps the button disabled.
                    selectedTariff?.let(it)
                    dismiss()
                }
            }
        }
    }

    private fun customSumIsValid(): Boolean {
        val customSum = moneyTextWatcher.getBigDecimal()

        // Accepts only sums above 10,000,000 and up to 120,000,000: 10,000,000 fails here,
        // 10,000,001 passes, 120,000,000 passes and 120,000,001 fails below.
        if (customSum <= BigDecimal(10_000_000)) {
            binding.customInsuranceInputLayout.error = "Введите сумму более 10 млн. \u20BD"
            binding.customInsuranceInputLayout.isErrorEnabled = true
            return false
        }

        if (customSum > BigDecimal(120_000_000)) {
            binding.customInsuranceInputLayout.error = "Максимальное страховое покрытие 120 млн. \u20BD"
            binding.customInsuranceInputLayout.isErrorEnabled = true
            return false
        }

        // Clears any earlier error before reporting success.
        binding.customInsuranceInputLayout.error = ""
        binding.customInsuranceInputLayout.isErrorEnabled = false
        return true
    }

    private fun initEnterCustomSumButton() {
        binding.enterCustomSumButton.setOnClickListener {
            showCustomSumLayout()
        }
    }

    private fun initTariffRecyclerView() {
        binding.tariffRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.tariffRecyclerView.adapter = recyclerViewAdapter
        binding.tariffRecyclerView.addItemDecoration(SpacingItemDecoration(0, ViewUtilsKt.toDp(16, requireContext())))

        // Single selection, so choosing a tariff deselects the previous one.
        recyclerViewAdapter.getSelectExtension().isSelectable = true
        recyclerViewAdapter.getSelectExtension().multiSelect = false
        recyclerViewAdapter.onClickListener = { _, _, item: CargoInsuranceTariffItem, _ ->
            selectedTariff = if (item.isSelected) {
                item.insuranceTariffDto
            } else {
                null
            }
            checkApplyButtonEnabled()
            true
        }

        itemAdapter.add(tariffDtoList.map {
            CargoInsuranceTariffItem(it).apply {
                isSelectable = true
                // Every tariff whose cover equals the pre-selected cover starts selected, and
                // selectedTariff ends on the last such match. Applying without touching the list
                // then returns that match.
                if (preSelectedTariffCover == it.cover) {
                    selectedTariff = it
                    isSelected = true
                }
            }
        })
    }

    private fun checkApplyButtonEnabled() {
        // Used only for list mode; in custom mode the text watcher controls the button instead.
        binding.applyButton.isEnabled = selectedTariff != null
    }
}
