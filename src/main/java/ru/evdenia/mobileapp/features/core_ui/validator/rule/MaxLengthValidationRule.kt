/*
 * Rejects text longer than a maximum and produces the custom error text when it is set, otherwise
 * a message whose noun form comes from the plural resource for max.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult

class MaxLengthValidationRule(
    private val max: Int,
    override var customErrorText: String? = null,
) : IValidationRule {

    /**
     * A length equal to max passes: with max 10, ten characters are Valid and eleven are Invalid.
     */
    override fun computeValidationResult(text: String) =
        if (text.length > max) {
            customErrorText
                ?.let { ValidatorResult.Invalid(it) }
                ?: ValidatorResult.Invalid(
                    "Введите не более $max ${App.get().resources.getQuantityString(R.plurals.validation_symbols, max)}"
                )
        } else ValidatorResult.Valid
}
