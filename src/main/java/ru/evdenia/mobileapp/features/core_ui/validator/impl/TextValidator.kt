/*
 * Checks text against the rules in insertion order and returns the first result that is not Valid;
 * duplicate rules are simply checked twice.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.impl

import ru.evdenia.mobileapp.features.core_ui.validator.ITextValidator
import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult

open class TextValidator : ITextValidator {

    override val validationRules: MutableList<IValidationRule> = mutableListOf()

    override fun addValidationRule(rule: IValidationRule) {
        validationRules.add(rule)
    }

    override fun validate(text: String): ValidatorResult {
        validationRules.forEach { validator ->
            val validationResult = validator.computeValidationResult(text)
            // Valid is a singleton and Invalid does not override equals, so this test holds for
            // every Invalid, while an empty rule list falls through to Valid.
            if (validationResult != ValidatorResult.Valid) return validationResult
        }
        return ValidatorResult.Valid
    }
}
