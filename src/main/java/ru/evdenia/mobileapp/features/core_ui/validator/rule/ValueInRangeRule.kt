/*
 * Accepts text whose number lies within minValue..maxValue inclusive, after spaces are removed and
 * a comma is read as the decimal point. Otherwise it reports an error that names both bounds.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import java.text.DecimalFormat

import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult.Invalid
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult.Valid

/**
 * Проверяет, попадает ли введенное число в заданный диапазон
 */
internal class ValueInRangeRule(
    private val minValue: Double,
    private val maxValue: Double,
    override var customErrorText: String?
) : IValidationRule {

    /**
     * The != true check covers two cases: null for unparsable text and false for a number out of
     * range.
     */
    override fun computeValidationResult(text: String): ValidatorResult =
        if (text.replace(" ", "").replace(",", ".").toDoubleOrNull()
                ?.let { it in minValue..maxValue } != true
        ) {
            // The "#.##" format shows at most two decimals with no trailing zeros, so 100.0 prints
            // as "100".
            Invalid(
                customErrorText ?: DecimalFormat("#.##").let {
                    "Введите значение от ${it.format(minValue)} до ${it.format(maxValue)}"
                }
            )
        } else Valid
}
