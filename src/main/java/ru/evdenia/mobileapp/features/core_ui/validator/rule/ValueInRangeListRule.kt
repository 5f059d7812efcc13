/*
 * Parses the text as a number and accepts it when it lies in at least one of the given inclusive
 * ranges. Unparsable and out-of-range input give the same message.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult.Invalid
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult.Valid

/**
 * Проверяет, что введенное значение попадает в один из списка диапазонов
 */
internal class ValueInRangeListRule(
    private val ranges: List<Pair<Double, Double>>,
    override var customErrorText: String?
) : IValidationRule {
    override fun computeValidationResult(text: String): ValidatorResult {
        // Only spaces are stripped, so "1 000" becomes 1000.0, while "1,5" does not parse.
        val value = text.replace(" ", "").toDoubleOrNull()
        if (value == null) return Invalid(customErrorText ?: "Недопустимое значение")

        // Ranges are checked in list order. A pair whose first value is above its second matches
        // nothing, and an empty list rejects every number.
        val foundRange = ranges.firstOrNull { value in it.first..it.second }

        return if (foundRange == null) {
            Invalid(customErrorText ?: "Недопустимое значение")
        } else Valid
    }
}
