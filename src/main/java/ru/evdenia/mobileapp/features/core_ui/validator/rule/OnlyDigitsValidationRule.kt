/*
 * Rejects text containing anything other than digits as judged by TextUtils.isDigitsOnly, which
 * tests each character with Character.isDigit.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import android.text.TextUtils

import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult

class OnlyDigitsValidationRule(
    override var customErrorText: String? = null,
) : IValidationRule {

    /**
     * An empty string passes, and non-ASCII digits also count, while signs, spaces and decimal
     * separators fail.
     */
    override fun computeValidationResult(text: String) =
        if (TextUtils.isDigitsOnly(text).not()) {
            customErrorText
                ?.let { ValidatorResult.Invalid(it) }
                ?: ValidatorResult.Invalid("Поле может содержать только цифры")

        } else ValidatorResult.Valid
}
