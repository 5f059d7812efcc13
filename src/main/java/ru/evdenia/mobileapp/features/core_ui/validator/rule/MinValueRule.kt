/*
 * Strips spaces and turns commas into dots before parsing, so "-0,5" is read as -0.5, then rejects
 * values below minValue; a value equal to the limit passes.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import java.text.DecimalFormat

import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult

class MinValueRule(
    private val minValue: Double,
    override var customErrorText: String?,
) : IValidationRule {

    // Unparsable input is treated as invalid
    override fun computeValidationResult(text: String) =
        if (text.replace(" ", "").replace(",", ".").toDoubleOrNull()?.let { it < minValue } != false) {
            // "#.##" prints at most two decimals with the default locale's symbols, so a limit of
            // 0.0 appears as "0" and 2.5 as "2.5".
            val numberFormat = DecimalFormat("#.##")
            customErrorText
                ?.let { ValidatorResult.Invalid(it) }
                ?: ValidatorResult.Invalid("Значение должно быть не менее ${numberFormat.format(minValue)}")

        } else ValidatorResult.Valid
}
