/*
 * Shows a bottom sheet that asks the user to confirm paying a fine amount and reports the
 * confirmation through a callback. newInstance puts the amount into the fragment arguments.
 * onViewCreated reads it into the amount text and wires the confirm button, which runs the
 * callback set with setOnReturnConfirmPayment and then dismisses the sheet. onCreateDialog makes
 * the sheet open fully expanded over a transparent container and close on the back key. If no
 * callback is set, tapping the button only dismisses.
 */
package ru.evdenia.ecosystem.features.fines_ui.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetConfirmPaymentFineBinding
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class BottomSheetConfirmPayment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading binding before that throws, because the getter force-unwraps
     * this field.
     */
    private var _binding: BottomSheetConfirmPaymentFineBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Read once, on first use in onViewCreated. It falls back to 0.0 when there are no arguments
     * or the key is absent.
     */
    private val amountPaid by lazy { arguments?.getDouble(EXT_AMOUNT_PAID, 0.0) ?: 0.0 }

    private var onReturnConfirmPayment: (() -> Unit)? = null

    companion object {
        const val TAG = "BottomSheetConfirmPayment"

        private const val EXT_AMOUNT_PAID = "EXT_AMOUNT_PAID"

        /**
         * The amount travels in the arguments Bundle, but the callback is only a field, so the
         * caller sets it separately after creating the fragment.
         */
        fun newInstance(amountPaid: Double) = BottomSheetConfirmPayment().apply {
            arguments = Bundle().apply {
                putDouble(EXT_AMOUNT_PAID, amountPaid)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetConfirmPaymentFineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the dialog is shown. Clearing the Material container's background lets the
        // inflated layout's own background show through.
        dialog.setOnShowListener { di ->
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)

            val behavior: BottomSheetBehavior<*> = (di as BottomSheetDialog).behavior
            hideKeyboard()

            // With skipCollapsed and STATE_EXPANDED the sheet opens fully and hides without
            // stopping at a collapsed height. The peek height comes from the screen height
            // measured through layoutBottomSheet.
            behavior.apply {
                skipCollapsed = true
                isHideable = true
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = ViewUtilsKt.getScreenHeight(binding.layoutBottomSheet)
            }
        }
        // Consumes the back key by returning true after dismissing. Any other key returns false
        // and falls through to the dialog's default handling.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog: DialogInterface?, keyCode: Int, event: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@OnKeyListener true
            }
            false
        })
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The Double is formatted with toString, so 1500.0 becomes "1500.0" before it is
            // inserted into R.string.fines_price.
            amountPaidTextView.text = context?.getString(R.string.fines_price, amountPaid.toString())
            buttonConfirmPayment.setOnClickListener {
                // The callback runs before dismiss, so the caller is notified while the fragment
                // is still attached.
                onReturnConfirmPayment?.invoke()
                dismiss()
            }
        }
    }

    fun setOnReturnConfirmPayment(callback: () -> Unit) {
        this.onReturnConfirmPayment = callback
    }
}
