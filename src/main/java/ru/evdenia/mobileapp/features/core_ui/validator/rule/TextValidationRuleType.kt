/*
 * Describes each text validation rule as a value that can be built ahead of time and turned into a
 * working IValidationRule later. Every subclass keeps its arguments private, including an optional
 * customErrorText, and only passes them on in create(). Because the class is sealed, a when over
 * it can cover every rule kind exhaustively.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.rule

import java.util.regex.Pattern

import ru.evdenia.mobileapp.features.core_ui.validator.IValidationRule

/**
 * Типы правил валидации
 */
sealed class TextValidationRuleType {

    /**
     * Builds a new rule object on each call, so two calls never share one instance or its state.
     */
    abstract fun create(): IValidationRule

    class Required(private val customErrorText: String? = null) : TextValidationRuleType() {
        override fun create() = RequiredTextValidationRule(customErrorText = customErrorText)
    }

    class MaxLength(private val maxLength: Int, private val customErrorText: String? = null) :
        TextValidationRuleType() {
        override fun create() = MaxLengthValidationRule(maxLength, customErrorText)
    }

    class MinLength(private val minLength: Int, private val customErrorText: String? = null) :
        TextValidationRuleType() {
        override fun create() = MinLengthValidationRule(minLength, customErrorText)
    }

    class RequiredLength(private val length: Int, private val customErrorText: String? = null) :
        TextValidationRuleType() {
        override fun create(): IValidationRule = RequiredLengthValidationRule(length, customErrorText)
    }

    class LengthRange(
        private val minLength: Int,
        private val maxLength: Int,
        private val customErrorText: String? = null,
    ) : TextValidationRuleType() {
        /**
         * The arguments are positional, so the order min, max, error text here must match the
         * LengthRangeValidationRule constructor.
         */
        override fun create(): IValidationRule = LengthRangeValidationRule(minLength, maxLength, customErrorText)
    }

    class AllowedLength(
        private val allowedLengthList: List<Int>,
        private val customErrorText: String? = null
    ) : TextValidationRuleType() {
        override fun create(): IValidationRule = AllowedLengthRule(allowedLengthList, customErrorText)
    }

    /**
     * The bound is a Double, so an integer limit must be written as 10.0, because Kotlin does not
     * convert an Int argument to a Double parameter.
     */
    class MinValue(private val minValue: Double, private val customErrorText: String? = null) :
        TextValidationRuleType() {
        override fun create(): IValidationRule = MinValueRule(minValue, customErrorText)
    }

    class MaxValue(private val maxValue: Double, private val customErrorText: String? = null) :
        TextValidationRuleType() {
        override fun create(): IValidationRule = MaxValueRule(maxValue, customErrorText)
    }

    class OnlyDigits(private val customErrorText: String? = null) : TextValidationRuleType() {
        override fun create(): IValidationRule = OnlyDigitsValidationRule(customErrorText = customErrorText)
    }

    class OnlyLatins(private val customErrorText: String? = null) : TextValidationRuleType() {
        override fun create(): IValidationRule = OnlyLatinsValidationRule(customErrorText = customErrorText)
    }

    class OnlyDigitsAndLatins(private val customErrorText: String? = null) :
        TextValidationRuleType() {
        override fun create(): IValidationRule = OnlyDigitsAndLatinsValidationRule(customErrorText = customErrorText)
    }

    class OnlyDigitsAndCyrillic(private val customErrorText: String? = null) :
        TextValidationRuleType() {
        override fun create(): IValidationRule =
            OnlyDigitsAndCyrillicValidationRule(customErrorText = customErrorText)
    }

    /**
     * Takes a compiled Pattern rather than a string, so a syntax error in the expression is raised
     * when the Pattern is compiled, before this type is built.
     */
    class RegexPattern(
        private val pattern: Pattern,
        private val customErrorText: String? = null
    ) : TextValidationRuleType() {
        override fun create(): IValidationRule = RegexValidationRule(pattern, customErrorText)
    }

    /**
     * Both ends are inclusive: with 1.0 and 5.0, both "1" and "5" pass.
     */
    class ValueInRange(
        private val minValue: Double,
        private val maxValue: Double,
        private val customErrorText: String? = null
    ) : TextValidationRuleType() {
        override fun create(): IValidationRule = ValueInRangeRule(minValue, maxValue, customErrorText)
    }

    /**
     * Each Pair is read as (lower, upper) inclusive, and the value only needs to fall in one of
     * them. For example, [(0.0, 1.0), (10.0, 20.0)] accepts 15 but not 5.
     */
    class ValueInRangeList(
        private val ranges: List<Pair<Double, Double>>,
        private val customErrorText: String? = null
    ) : TextValidationRuleType() {
        override fun create(): IValidationRule = ValueInRangeListRule(ranges, customErrorText)
    }
}
