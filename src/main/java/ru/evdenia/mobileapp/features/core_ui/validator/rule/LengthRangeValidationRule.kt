/*
 * Checks that the text length lies in an inclusive range and returns Valid, or Invalid with the
 * custom text or a pluralised default read through the application resources.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult

class LengthRangeValidationRule(
    val minLength: Int,
    val maxLength: Int,
    override var customErrorText: String? = null,
) : IValidationRule {

    /**
     * Both bounds are inclusive, so with 2..5 lengths 2 and 5 pass while "abcdef" fails.
     */
    override fun computeValidationResult(text: String) =
        if (minLength <= text.length && text.length <= maxLength) {
            ValidatorResult.Valid
        } else {
            // The plural word is chosen by maxLength rather than the actual length, and resources
            // are read only when no custom text is set.
            customErrorText
                ?.let { ValidatorResult.Invalid(it) }
                ?: ValidatorResult.Invalid(
                    "Введите от $minLength до $maxLength ${App.get().resources.getQuantityString(R.plurals.validation_symbols, maxLength)}"
                )
        }

}
