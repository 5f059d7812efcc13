/*
 * Accepts text only when its length appears in a fixed list; otherwise returns Invalid with the
 * custom text, or a default message joining the allowed lengths.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult

class AllowedLengthRule(
    private val allowedLengthList: List<Int>,
    override var customErrorText: String?,
) : IValidationRule {

    /**
     * With a list of 10 and 12, a length of 11 fails and the default message ends in "10, 12"; an
     * empty list rejects all input.
     */
    override fun computeValidationResult(text: String) =
        if (allowedLengthList.contains(text.length).not()) {
            // customErrorText is a var read on every call, so reassigning it changes later
            // messages.
            customErrorText
                ?.let { ValidatorResult.Invalid(it) }
                ?: ValidatorResult.Invalid("Допустимая длина: ${allowedLengthList.joinToString()}")

        } else ValidatorResult.Valid
}
