/*
 * Demands text of exactly one length and returns Invalid with the custom text or a pluralised
 * default naming that length, with resources fetched only when no custom text is set.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult

class RequiredLengthValidationRule(
    val length: Int,
    override var customErrorText: String? = null,
) : IValidationRule {

    /**
     * With length 4, "123" and "12345" both fail and only four characters pass.
     */
    override fun computeValidationResult(text: String) =
        if (text.length != length) {
            customErrorText
                ?.let { ValidatorResult.Invalid(it) }
                ?: ValidatorResult.Invalid(
                    "Введите $length ${App.get().resources.getQuantityString(R.plurals.validation_symbols, length)}"
                )
        } else {
            ValidatorResult.Valid
        }

}
