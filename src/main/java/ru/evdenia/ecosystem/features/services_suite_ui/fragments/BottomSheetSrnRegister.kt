/*
 * Shows a bottom sheet with one text field for an SRN value and a send button that is enabled only
 * while the trimmed input is not empty. A text watcher keeps the button state and the field's
 * clear icon in step with the text. On send, the click is logged as an analytics event, the
 * keyboard is hidden, the sheet is dismissed, and the entered text is passed to the callback set
 * through setOnSendSrnNumbers. As in the other sheets, it opens fully expanded and Back dismisses
 * it.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetSrnRegisterBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.core_ui.utils.text.TextWatcherAdapter
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt.getScreenHeight

class BottomSheetSrnRegister : BottomSheetDialogFragment() {
    private var _binding: BottomSheetSrnRegisterBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: BottomSheetSrnRegisterBinding get() = _binding!!

    /**
     * Set only through setOnSendSrnNumbers; when unset, send still dismisses the sheet but
     * delivers the text to no one.
     */
    private var onSendSrnNumbers: ((srn: String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetSrnRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Clears the background of the sheet container so that only the inflated layout's own
        // background is drawn, then opens the sheet expanded.
        dialog.setOnShowListener { bottomSheetDialog ->
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)

            val behaviour = (bottomSheetDialog as BottomSheetDialog).behavior

            hideKeyboard()
            behaviour.skipCollapsed = true
            behaviour.isHideable = true
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED

            behaviour.peekHeight =
                binding.layoutBottomSheet.getScreenHeight() // Полностью развернуть шторку
        }

        // Back is consumed and closes the sheet; other keys fall through.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@setOnKeyListener true
            }
            false
        }

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSrnInput()
        initSendSrnButton()
    }

    /**
     * Replaces any earlier callback, which is invoked only from the send button.
     */
    fun setOnSendSrnNumbers(callback: (String) -> Unit) {
        onSendSrnNumbers = callback
    }

    /**
     * Whitespace-only input such as "   " trims to empty and keeps the button disabled; the result
     * is returned so the click handler can check again.
     */
    private fun validateForm(): Boolean {
        val isSrnValid = binding.srnEditText.text.toString().trim().isNotEmpty()

        binding.sendSrnButton.isEnabled = isSrnValid

        return isSrnValid
    }

    /**
     * Built with the fragment, but it touches binding only when the text changes, which can only
     * happen after onCreateView.
     */
    private val srnValidatorTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            binding.srnInputLayout.isEndIconVisible = !s.isNullOrEmpty()
            validateForm()
        }
    }

    private fun initSrnInput() {
        // Runs before the watcher is attached, so the initial button and icon state match any text
        // already in the field.
        validateForm()

        binding.srnInputLayout.isEndIconVisible = !binding.srnEditText.text.isNullOrEmpty()

        binding.srnEditText.addTextChangedListener(srnValidatorTextWatcher)

        binding.srnInputLayout.setEndIconOnClickListener { resetSrnEditText() }
    }

    private fun resetSrnEditText() {
        // Clearing the text fires the watcher, which hides the clear icon and disables the button;
        // the cursor then goes to the end, position 0.
        binding.srnEditText.setText("")
        binding.srnEditText.setSelection(binding.srnEditText.text!!.length)
    }

    private fun initSendSrnButton() {
        binding.sendSrnButton.setOnClickListener {
            // The form is checked again on click, and a false result does nothing.
            when (validateForm()) {
                true -> {
                    trackAnalyticEvent(
                        ElementClickEvent(
                            getString(R.string.roadside_assistance_send),
                            getString(R.string.roadside_assistance_title),
                            getString(R.string.eco_system_services_title)
                        )
                    )

                    hideKeyboard()
                    dismiss()
                    // The text is passed untrimmed, so "  12 " passes validation and reaches the
                    // callback with its spaces.
                    onSendSrnNumbers?.invoke(binding.srnEditText.text.toString())
                }
                false -> Unit
            }
        }
    }


    companion object {

        const val TAG = "BottomSheetSrnRegister"

        fun newInstance() = BottomSheetSrnRegister()
    }
}
