/*
 * Lets the user raise or lower a given amount by a typed value in a bottom sheet. createInstance
 * stores the amount, direction and unit in the arguments, and lazy properties read them back on
 * first use. Once the content view is inflated, the sheet shows the current amount, sets a range
 * validator and hint for the chosen direction, focuses the input with the keyboard open, and wires
 * the apply button. On apply, valid input produces the current amount plus or minus the entry,
 * which goes to callback before the sheet dismisses.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import java.math.BigDecimal
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetSimpleCalculatorBinding
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.core_ui.utils.text.MoneyTextWatcher
import ru.evdenia.mobileapp.features.core_ui.validator.Validation
import ru.evdenia.mobileapp.features.core_ui.validator.Validation.addRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.impl.TextWatcherValidator
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType
import ru.evdenia.mobileapp.features.utils.getBigDecimal

class SimpleCalculatorBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        private const val EXT_CURRENT_VALUE = "EXT_CURRENT_VALUE"
        private const val EXT_EXPRESSION_TYPE = "EXT_EXPRESSION_TYPE"
        private const val EXT_UNIT = "EXT_UNIT"

        fun createInstance(
            currentValue: String,
            expType: ExpressionType,
            unit: String
        ): SimpleCalculatorBottomSheetDialogFragment {

            return SimpleCalculatorBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    EXT_CONFIG to BaseBottomSheetConfig(
                        layoutId = R.layout.bottom_sheet_simple_calculator
                    ),
                    EXT_CURRENT_VALUE to currentValue,
                    EXT_EXPRESSION_TYPE to expType,
                    EXT_UNIT to unit
                )
            }
        }
    }

    private lateinit var binding: BottomSheetSimpleCalculatorBinding
    /**
     * Falls back to "₽" when there are no arguments or no unit entry.
     */
    private val unit: String by lazy { arguments?.getString(EXT_UNIT, "₽") ?: "₽" }
    /**
     * A missing, null or blank value becomes "0", so the validators and getTotalValue always start
     * from a non-blank string.
     */
    private val currentValue: String by lazy {
        arguments?.getString(EXT_CURRENT_VALUE, "0").orEmpty()
            .ifBlank { "0" }
    }
    /**
     * The cast throws if the argument is absent, so the fragment has to be built through
     * createInstance.
     */
    private val expType: ExpressionType by lazy { arguments?.getSerializable(EXT_EXPRESSION_TYPE) as ExpressionType }
    /**
     * Set by the caller; if it stays null, apply still validates and dismisses but delivers
     * nothing.
     */
    var callback: ((BigDecimal) -> Unit)? = null

    private var valueSizeValidator: TextWatcherValidator? = null

    /**
     * The same watcher instance is attached to the input and later asked for the typed amount in
     * getTotalValue, so both must use this field.
     */
    private val valueMoneyTextWatcher = MoneyTextWatcher(".", ",", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is built.
        setStyle(
            STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme_AdjustResize
        )
    }

    override fun onContentViewInflated(contentView: View) {
        setTopViewsVisibility(
            showTopHandler = false,
            showTopDivider = false,
            showTitle = false
        )
        binding = BottomSheetSimpleCalculatorBinding.bind(contentView)
        initCurrentBalanceTextView()
        initValueInputLayout()
        initApplyButton()
    }

    private fun initCurrentBalanceTextView() {
        binding.currentBalanceTextView.text = "$currentValue $unit"
    }

    private fun initValueInputLayout() {
        binding.valueEditText.addTextChangedListener(valueMoneyTextWatcher)

        when (expType) {
            ExpressionType.PLUS -> {
                valueSizeValidator =
                    Validation.textWatcherValidator {
                        // the sum must stay within 999 998
                        val rightValue = (999_998.0 - currentValue.replace(" ", "").toDouble())
                        addRule(TextValidationRuleType.ValueInRange(0.0, rightValue))
                    }
                binding.valueInputLayout.hint = "Увеличить на"
            }

            ExpressionType.MINUS -> {
                valueSizeValidator =
                    Validation.textWatcherValidator {
                        // The upper bound is the current amount itself, so with "500" only 0 to
                        // 500 passes and the result never drops below zero.
                        val rightValue = currentValue.replace(" ", "").toDouble()
                        addRule(TextValidationRuleType.ValueInRange(0.0, rightValue))
                    }
                binding.valueInputLayout.hint = "Уменьшить на"
            }
        }

        // Attaching lets the validator show its error on this layout.
        valueSizeValidator?.attachTextInputLayout(binding.valueInputLayout)
        binding.valueInputLayout.suffixText = unit

        binding.valueEditText.requestFocus()
        showKeyboard(binding.valueEditText)
    }

    private fun initApplyButton() {
        binding.applyButton.setOnClickListener {
            // Invalid input keeps the sheet open with the error shown; nothing reaches callback.
            if (validateForm()) {
                callback?.invoke(getTotalValue())
                dismiss()
            }
        }
    }

    private fun validateForm(): Boolean {
        val result = valueSizeValidator?.validate(
            binding.valueEditText.text.toString(),
            showError = true
        )
        // A null result also counts as invalid.
        return result is ValidatorResult.Valid
    }

    private fun getTotalValue(): BigDecimal {
        // An unparseable current value is treated as zero.
        val currentValue = currentValue.getBigDecimal() ?: BigDecimal.ZERO

        return when (expType) {
            // Example: current 1000 and entry 250 yield 1250 for PLUS, 750 for MINUS.
            ExpressionType.PLUS -> currentValue.add(valueMoneyTextWatcher.getBigDecimal())
            ExpressionType.MINUS -> currentValue.subtract(valueMoneyTextWatcher.getBigDecimal())
        }
    }

    enum class ExpressionType {
        PLUS, MINUS
    }

}
