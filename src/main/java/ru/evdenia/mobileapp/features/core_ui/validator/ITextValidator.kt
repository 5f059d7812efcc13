/*
 * Declares the contract for a validator that holds an ordered, mutable list of rules.
 */
package ru.evdenia.mobileapp.features.core_ui.validator

interface ITextValidator {

    val validationRules: MutableList<IValidationRule>

    fun addValidationRule(rule: IValidationRule)
    fun validate(text: String): ValidatorResult
}
