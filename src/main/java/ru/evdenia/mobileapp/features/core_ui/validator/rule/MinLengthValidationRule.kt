/*
 * Rejects text shorter than a minimum and produces the custom error text when set, otherwise a
 * message whose noun form comes from the plural resource for min.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult

class MinLengthValidationRule(
    private val min: Int,
    override var customErrorText: String? = null,
) : IValidationRule {

    /**
     * A length equal to min passes: with min 3, "abc" is Valid and "ab" is Invalid, as is an empty
     * string whenever min is above zero.
     */
    override fun computeValidationResult(text: String) =
        if (text.length < min) {
            customErrorText
                ?.let { ValidatorResult.Invalid(it) }
                ?: ValidatorResult.Invalid(
                    "Введите не менее $min ${App.get().resources.getQuantityString(R.plurals.validation_symbols, min)}"
                )
        } else ValidatorResult.Valid
}
