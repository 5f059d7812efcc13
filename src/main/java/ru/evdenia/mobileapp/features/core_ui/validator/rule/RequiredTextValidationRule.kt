/*
 * Rejects text that is empty or made only of whitespace. The error is the custom text if one is
 * set, otherwise a fixed default message.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult.Invalid
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult.Valid

/**
 * Правило валидации обязательных полей: пустое или состоящее из пробелов поле невалидно
 */
class RequiredTextValidationRule(
    override var customErrorText: String? = null
) : IValidationRule {

    override fun computeValidationResult(text: String): ValidatorResult {
        // isBlank makes "   " fail just like "", and customErrorText is read on each call, so
        // changing it later affects later results.
        return if (text.isBlank()) {
            Invalid(customErrorText ?: "Обязательное поле")
        } else {
            Valid
        }
    }
}
