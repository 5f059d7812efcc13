/*
 * A validation outcome: either the Valid singleton or an Invalid that carries a message.
 */
package ru.evdenia.mobileapp.features.core_ui.validator

sealed class ValidatorResult {

    object Valid : ValidatorResult()

    class Invalid(val message: String) : ValidatorResult()
}
