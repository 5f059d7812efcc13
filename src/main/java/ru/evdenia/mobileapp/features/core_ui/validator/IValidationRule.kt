/*
 * A single rule that maps a text to a ValidatorResult and exposes a settable custom error text.
 */
package ru.evdenia.mobileapp.features.core_ui.validator

interface IValidationRule {
    var customErrorText: String?

    fun computeValidationResult(text: String): ValidatorResult
}
