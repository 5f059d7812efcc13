/*
 * Builds TextWatcherValidator instances in one of two ways: configured by a caller-supplied
 * lambda, or preset for one of the Type values with a fixed sequence of rules. Presets are
 * assembled through the addRule extension. It turns a TextValidationRuleType into a rule with
 * create(), appends it and returns the same validator. The three Boolean flags go straight to the
 * TextWatcherValidator constructor.
 */
package ru.evdenia.mobileapp.features.core_ui.validator

import android.util.Patterns
import java.util.regex.Pattern
import ru.evdenia.mobileapp.features.core_ui.validator.impl.TextWatcherValidator
import ru.evdenia.mobileapp.features.core_ui.validator.rule.TextValidationRuleType

object Validation {
    /**
     * These bound the LEGAL_ENTITY_INN preset, and the minimum is also the exact length passed to
     * RequiredLength for LEGAL_ENTITY_COMPANY_INN.
     */
    const val MAX_LEGACY_ENTITY_INN_LENGTH = 14
    const val MIN_LEGACY_ENTITY_INN_LENGTH = 10

    const val CLEAN_PHONE_LENGTH = 10

    enum class Type {
        EMAIL,
        LEGAL_ENTITY_INN,
        LEGAL_ENTITY_COMPANY_INN,
        PHONE
    }

    /**
     * Runs config on the freshly built validator before returning it, so the result already
     * carries every rule the lambda added.
     */
    fun textWatcherValidator(
        errorTextEnabled: Boolean = true,
        resetErrorOnTextChange: Boolean = false,
        validateOnLosingFocus: Boolean = true,
        config: ITextWatcherValidator.() -> Unit
    ): TextWatcherValidator {
        val validator = TextWatcherValidator(errorTextEnabled, resetErrorOnTextChange, validateOnLosingFocus)
        validator.config()
        return validator
    }

    fun create(
        validatorType: Type,
        errorTextEnabled: Boolean = true,
        resetErrorOnTextChange: Boolean = false,
        validateOnLosingFocus: Boolean = true
    ): TextWatcherValidator {
        val validator = TextWatcherValidator(errorTextEnabled, resetErrorOnTextChange, validateOnLosingFocus)
        // Each branch ends in addRule, which returns its receiver, so the when expression yields
        // the validator built above.
        return when (validatorType) {
            Type.EMAIL -> {
                validator.addRule(
                    TextValidationRuleType.RegexPattern(
                        pattern = Patterns.EMAIL_ADDRESS,
                        customErrorText = "Введите корректный e-mail"
                    )
                )
            }
            Type.LEGAL_ENTITY_INN -> {
                // Rules are checked in the order added and checking stops at the first non-Valid
                // result. For example, text that passes Required but fails both OnlyDigits and
                // MinLength(10) yields only the OnlyDigits result.
                validator.addRule(TextValidationRuleType.Required())
                    .addRule(TextValidationRuleType.OnlyDigits())
                    .addRule(TextValidationRuleType.MinLength(MIN_LEGACY_ENTITY_INN_LENGTH))
                    .addRule(TextValidationRuleType.MaxLength(MAX_LEGACY_ENTITY_INN_LENGTH))
            }
            Type.LEGAL_ENTITY_COMPANY_INN -> {
                validator.addRule(TextValidationRuleType.Required("Введите ИНН"))
                    .addRule(TextValidationRuleType.OnlyDigits())
                    .addRule(TextValidationRuleType.RequiredLength(MIN_LEGACY_ENTITY_INN_LENGTH))
            }
            Type.PHONE -> {
                // Describes a 9 followed by two digits, then groups of three, two and two digits,
                // each group preceded by a single space.
                val phonePattern = Pattern.compile("9\\d{2} \\d{3} \\d{2} \\d{2}")
                validator.addRule(
                    TextValidationRuleType.RegexPattern(
                        pattern = phonePattern,
                        customErrorText = "Укажите номер телефона"
                    )
                )
            }
        }
    }

    /**
     * apply returns the receiver with its own type T, which lets create() chain several addRule
     * calls on one validator.
     */
    fun <T : ITextValidator> T.addRule(validationRuleType: TextValidationRuleType) = apply {
        this.addValidationRule(validationRuleType.create())
    }

    /** The same rule added through a plain call, as Validation.addRule(validator, rule). */
    @JvmName("addRuleTo")
    fun <T : ITextValidator> addRule(validator: T, validationRuleType: TextValidationRuleType) =
        validator.addRule(validationRuleType)
}
