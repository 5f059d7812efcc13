/*
 * Connects the rule validator to a TextInputLayout and shows each outcome as the layout's error.
 * Once attached, it watches edits of the field's EditText and, if enabled, the moment the field
 * loses focus. Until a first validate(text, showError) call, which the focus listener also makes,
 * edits do nothing unless resetErrorOnTextChange is set. After that call, each edit revalidates
 * with the error shown, while with resetErrorOnTextChange edits only clear the error. Attaching to
 * a new layout first detaches from the old one, so at most one field is watched at a time.
 */
package ru.evdenia.mobileapp.features.core_ui.validator.impl

import android.text.Editable
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import ru.evdenia.mobileapp.features.core_ui.errorHighlight
import ru.evdenia.mobileapp.features.core_ui.validator.ITextWatcherValidator
import ru.evdenia.mobileapp.features.core_ui.validator.ValidatorResult

open class TextWatcherValidator(
    var errorTextEnabled: Boolean,
    var resetErrorOnTextChange: Boolean,
    var validateOnLosingFocus: Boolean
) : TextValidator(), ITextWatcherValidator {

    /**
     * Stays false until the first validate(text, showError) call and is never reset, not even by
     * detaching.
     */
    private var isFirstValidationOccurred: Boolean = false

    var textInputLayout: TextInputLayout? = null
        private set

    /**
     * When focus is lost, a missing EditText or text skips validation entirely.
     */
    private val onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            this.textInputLayout?.editText?.text?.let {
                validate(text = it.toString(), showError = true)
            }
        }
    }

    open fun attachTextInputLayout(textInputLayout: TextInputLayout) {
        if (this.textInputLayout != null) {
            detachFromTextInputLayout()
        }
        // The layout is stored even when it has no EditText; then no listener is added and only
        // renderError acts on it.
        this.textInputLayout = textInputLayout

        textInputLayout.editText?.addTextChangedListener(this)

        // validateOnLosingFocus is read only here, so changing it later has no effect until the
        // next attach, and the assignment replaces any focus listener the EditText already had.
        if (validateOnLosingFocus) {
            textInputLayout.editText?.onFocusChangeListener = this.onFocusChangeListener
        }
    }

    open fun detachFromTextInputLayout() {
        // The field's focus listener is cleared only when it is the one this validator set.
        if (this.textInputLayout?.editText?.onFocusChangeListener === this.onFocusChangeListener) {
            this.textInputLayout?.editText?.onFocusChangeListener = null
        }
        this.textInputLayout?.editText?.removeTextChangedListener(this)

        this.textInputLayout = null
    }

    private fun renderError(validationResult: ValidatorResult) {
        // Without errorTextEnabled, only errorHighlight(true) is called, and the message is not
        // passed to the layout.
        if (validationResult is ValidatorResult.Invalid) {
            if (errorTextEnabled) {
                this.textInputLayout?.error = validationResult.message
                this.textInputLayout?.isErrorEnabled = true
            } else {
                this.textInputLayout?.errorHighlight(true)
            }
        } else if (validationResult == ValidatorResult.Valid) {
            this.textInputLayout?.error = null
            this.textInputLayout?.isErrorEnabled = false
        }
    }

    /**
     * The flag is set even when showError is false, so a silent check still switches later edits
     * to live revalidation.
     */
    override fun validate(text: String, showError: Boolean): ValidatorResult {
        // Сделано для того, чтобы корректно обрабатывалось
        // обновление ошибки в afterTextChanged()
        isFirstValidationOccurred = true

        val validationResult = validate(text)
        if (showError) renderError(validationResult)
        return validationResult
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Example: with this set, an error shown after focus loss is cleared on the next keystroke
        // and returns only on the next focus loss or validate call.
        if (resetErrorOnTextChange) {
            this.textInputLayout?.error = null
            this.textInputLayout?.isErrorEnabled = false
        } else {
            // Если resetErrorOnTextChange = false, вызываем валидацию на каждый
            // ввод текста, чтобы текст ошибки корректно отображался при вводе текста.
            // Важно! После первой валидации (isFirstValidationOccurred = true)
            if (isFirstValidationOccurred) {
                // Передаем showError как true, чтобы ошибка
                // сразу отображалась в текст инпуте
                validate(text = s.toString(), showError = true)
            }
        }
    }
}
