/*
 * Accepts text made only of digits and a fixed subset of Cyrillic letters in both cases, not the
 * whole alphabet; any other character yields Invalid with the custom or default message.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import java.util.regex.Pattern

import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult

class OnlyDigitsAndCyrillicValidationRule(
    override var customErrorText: String? = null,
) : IValidationRule {

    /**
     * matches() demands that the whole input fit, so the pattern needs no leading anchor, and the
     * star lets an empty string pass.
     */
    private val pattern: Pattern = Pattern.compile("[укенхваросмтУКЕНХВАРОСМТ0123456789]*$")

    override fun computeValidationResult(text: String) =
        if (pattern.matcher(text).matches().not()) {
            customErrorText
                ?.let { ValidatorResult.Invalid(it) }
                ?: ValidatorResult.Invalid("Только цифры и кириллица")

        } else ValidatorResult.Valid
}
