/*
 * Applies a compiled pattern supplied by the caller to the whole text and returns Invalid, with
 * the custom or a generic default message, whenever it does not match.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import java.util.regex.Pattern

import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult

class RegexValidationRule(
    private val pattern: Pattern,
    override var customErrorText: String?,
) : IValidationRule {

    /**
     * matches() needs the entire input to match, so the pattern \d+ rejects "12a" even though it
     * contains digits.
     */
    override fun computeValidationResult(text: String) =
        if (pattern.matcher(text).matches().not()) {
            customErrorText
                ?.let { ValidatorResult.Invalid(it) }
                ?: ValidatorResult.Invalid("Значение поля не корректное")

        } else ValidatorResult.Valid
}
