/*
 * Accepts only ASCII Latin letters and digits and returns Invalid with the custom or default
 * message for anything else, including Cyrillic letters, spaces and punctuation.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import java.util.regex.Pattern

import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult

class OnlyDigitsAndLatinsValidationRule(
    override var customErrorText: String? = null,
) : IValidationRule {

    /**
     * The star quantifier lets an empty string pass; "abc123" is Valid while "abc-1" is not.
     */
    private val pattern: Pattern = Pattern.compile("^[a-zA-Z0-9]*$")


    override fun computeValidationResult(text: String) =
        if (pattern.matcher(text).matches().not()) {
            customErrorText
                ?.let { ValidatorResult.Invalid(it) }
                ?: ValidatorResult.Invalid("Только цифры и латиница")

        } else ValidatorResult.Valid
}
