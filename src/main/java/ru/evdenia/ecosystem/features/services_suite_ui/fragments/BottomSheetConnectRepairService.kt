/*
 * A bottom sheet collects a name, phone and email for a repair request and enables its submit
 * button only while all three fields pass validation. onCreateView inflates the binding and wires
 * each field. Each field's text watcher refreshes that field's clear icon and calls validateForm,
 * which re-reads all three fields. onCreateDialog fully expands the sheet when shown and makes the
 * back key dismiss it. On submit the sheet is dismissed, then the caller's callback receives the
 * trimmed email and the phone prefixed with +7.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.regex.Pattern

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetConnectRepairServiceBinding
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher
import ru.evdenia.mobileapp.features.core_ui.utils.text.TextWatcherAdapter
import ru.evdenia.mobileapp.features.services.model.data_source.remote.dto.RepairRequestContactsDto
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class BottomSheetConnectRepairService : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; the binding getter throws if it is read before that.
     */
    private var _binding: BottomSheetConnectRepairServiceBinding? = null

    /**
     * Can also be set through setOnSendRequestClickListener; while null, a valid submit only
     * closes the sheet.
     */
    var onSendRepairRequestClickListener: ((RepairRequestContactsDto) -> Unit)? = null

    private val binding: BottomSheetConnectRepairServiceBinding
        get() = _binding!!

    /**
     * The mask has ten '#' slots, the same count as CLEAN_PHONE_LENGTH.
     */
    private val phoneFormatter = object : MaskTextWatcher("### ### ## ##", '#') {
        override fun afterTextChanged(text: Editable) {
            // The base watcher handles the edit before the icon and validation read the text.
            super.afterTextChanged(text)
            binding.phoneInputLayout.setEndIconVisible(text.isNotEmpty())
            validateForm()
        }
    }

    /**
     * The name and email watchers work the same way: the clear icon shows while the field has any
     * character, and the whole form is revalidated.
     */
    private val nameValidatorTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            binding.nameInputLayout.setEndIconVisible(!s.isNullOrEmpty())
            validateForm()
        }
    }

    private val emailValidatorTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            binding.emailInputLayout.setEndIconVisible(!s.isNullOrEmpty())
            validateForm()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before the init calls, because validateForm, called from
        // initPhoneInput, reads the name and email views as well.
        _binding = BottomSheetConnectRepairServiceBinding.inflate(inflater, container, false)
        initNameInput()
        initPhoneInput()
        initEmailInput()
        initCreateRegistrationRequestButton()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { di ->
            dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)
            // The behavior is configured only on show, when the sheet view exists.
            val behavior = (di as BottomSheetDialog).behavior

            hideKeyboard()
            // With collapse skipped and hiding allowed, dragging the sheet down hides it instead
            // of stopping at the peek height.
            behavior.skipCollapsed = true
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = ViewUtilsKt.getScreenHeight(binding.layoutBottomSheet)
        }
        // Back is consumed and closes the sheet; any other key returns false and keeps default
        // handling.
        dialog.setOnKeyListener { _, keyCode, _ ->
            var result = false

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                result = true
            }

            result
        }

        return dialog
    }

    fun setOnSendRequestClickListener(callback: (RepairRequestContactsDto) -> Unit) {
        this.onSendRepairRequestClickListener = callback
    }

    private fun validateForm(): Boolean {
        // The phone is valid only when exactly ten characters remain after clearAllStaticSymbols
        // removes the mask symbols.
        val isPhoneValid = getClearPhoneNumber().length == CLEAN_PHONE_LENGTH
        // A name made only of whitespace fails.
        val isNameValid = getName().isNotBlank()
        // The email is trimmed here and again on submit, so surrounding spaces never block or
        // reach the request.
        val isEmailValid = isEmailValid(getEmail().trim())
        val isButtonEnabled = isPhoneValid && isNameValid && isEmailValid
        // Each validation also sets the button state, so the button follows every edit.
        binding.createRegistrationRequest.isEnabled = isButtonEnabled

        return isButtonEnabled
    }

    private fun getName(): String = binding.nameEditText.text.toString()

    private fun getClearPhoneNumber(): String =
        phoneFormatter.clearAllStaticSymbols(binding.phoneEditText.text.toString())

    private fun getEmail(): String = binding.emailEditText.text.toString()

    private fun isEmailValid(email: String): Boolean = EMAIL_ADDRESS_PATTERN.matcher(email).matches()

    private fun initNameInput() {
        binding.nameInputLayout.setEndIconVisible(!binding.nameEditText.text.isNullOrEmpty())
        binding.nameInputLayout.setEndIconOnClickListener { resetNameEditText() }
        binding.nameEditText.addTextChangedListener(nameValidatorTextWatcher)
    }

    private fun initEmailInput() {
        binding.emailInputLayout.setEndIconVisible(!binding.emailEditText.text.isNullOrEmpty())
        binding.emailInputLayout.setEndIconOnClickListener { resetEmailEditText() }
        binding.emailEditText.addTextChangedListener(emailValidatorTextWatcher)
    }

    private fun initPhoneInput() {
        // The reset runs before the formatter is attached, so clearing the text does not go
        // through the watcher; the following validation disables the button while the phone is
        // empty.
        resetPhoneEditText()
        validateForm()
        binding.phoneInputLayout.setEndIconOnClickListener { resetPhoneEditText() }
        // The field was just cleared, so this starts with the icon hidden.
        binding.phoneInputLayout.setEndIconVisible(binding.phoneEditText.text!!.length > 10)
        // A tap moves the cursor to the end, so digits are always appended after the mask symbols.
        binding.phoneEditText.setOnClickListener {
            binding.phoneEditText.setSelection(
                binding.phoneEditText.text!!.length
            )
        }
        binding.phoneEditText.addTextChangedListener(phoneFormatter)
    }

    private fun resetPhoneEditText() {
        // The formatter state is reset before the text is cleared.
        phoneFormatter.reset()
        binding.phoneEditText.setText("")
        binding.phoneEditText.setSelection(binding.phoneEditText.text!!.length)
    }

    private fun resetEmailEditText() {
        binding.emailEditText.setText("")
        binding.emailEditText.setSelection(binding.emailEditText.text!!.length)
    }

    private fun resetNameEditText() {
        binding.nameEditText.setText("")
        binding.nameEditText.setSelection(binding.nameEditText.text!!.length)
    }

    private fun initCreateRegistrationRequestButton() {
        binding.createRegistrationRequest.setOnClickListener {
            // The form is checked again at click time, and the request is built only if it passes.
            if (validateForm()) {
                hideKeyboard()
                // The values are read after dismiss, from the binding, which is still set.
                dismiss()
                // The phone is sent with the Russian country code in front of the ten digits
                onSendRepairRequestClickListener?.invoke(
                    RepairRequestContactsDto(
                        name = getName(),
                        phone = "+7${getClearPhoneNumber()}",
                        email = getEmail().trim(),
                    ),
                )
            }
        }
    }

    companion object {

        const val TAG = "BottomSheetConnectRepairService"

        /**
         * This counts only the local digits; for example, 9991234567 is sent as +79991234567.
         */
        private const val CLEAN_PHONE_LENGTH = 10
        /**
         * This is Android's built-in email address pattern, which must match the whole trimmed
         * string.
         */
        private val EMAIL_ADDRESS_PATTERN: Pattern = Patterns.EMAIL_ADDRESS
        fun newInstance(): BottomSheetConnectRepairService = BottomSheetConnectRepairService()
    }
}
