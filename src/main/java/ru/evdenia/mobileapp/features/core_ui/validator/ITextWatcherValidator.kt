/*
 * Combines a rule-based text validator with an Android TextWatcher, adding a validate overload
 * that takes a showError flag.
 */
package ru.evdenia.mobileapp.features.core_ui.validator

import android.text.TextWatcher

interface ITextWatcherValidator : ITextValidator, TextWatcher {
    fun validate(text: String, showError: Boolean): ValidatorResult
}
