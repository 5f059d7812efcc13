/*
 * Strips spaces and turns commas into dots before parsing, so "1 234,5" is read as 1234.5, then
 * rejects values above maxValue; a value equal to the limit passes.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import java.text.DecimalFormat

import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult

class MaxValueRule(
    private val maxValue: Double,
    override var customErrorText: String?,
) : IValidationRule {

    // Unparsable input is treated as invalid
    override fun computeValidationResult(text: String) =
        if (text.replace(" ", "").replace(",", ".").toDoubleOrNull()?.let { it > maxValue } != false) {
            // "#.##" prints at most two decimals with the default locale's symbols, so a limit of
            // 10.0 appears as "10" and 1.5 as "1.5".
            val numberFormat = DecimalFormat("#.##")
            customErrorText
                ?.let { ValidatorResult.Invalid(it) }
                ?: ValidatorResult.Invalid("Значение должно не более ${numberFormat.format(maxValue)}")

        } else ValidatorResult.Valid
}
