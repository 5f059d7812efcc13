/*
 * Accepts text made only of ASCII Latin letters; digits, spaces or any other character make it
 * Invalid with the custom or default message.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import java.util.regex.Pattern

import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult

class OnlyLatinsValidationRule(
    override var customErrorText: String? = null,
) : IValidationRule {

    /**
     * The star allows empty input, so an empty string is Valid while "abc1" is not.
     */
    private val pattern: Pattern = Pattern.compile("^[a-zA-Z]*$")

    override fun computeValidationResult(text: String) =
        if (pattern.matcher(text).matches().not()) {
            customErrorText
                ?.let { ValidatorResult.Invalid(it) }
                ?: ValidatorResult.Invalid("Только латиница")

        } else ValidatorResult.Valid
}
