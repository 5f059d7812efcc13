/*
 * Shows the onboarding tariffs layout in a bottom sheet dialog that opens fully expanded on a
 * transparent container. onCreate sets the theme. onCreateDialog configures the sheet's behavior
 * once the dialog is shown and makes the back key dismiss it. onCreateView inflates the binding,
 * and onViewCreated wires the click handlers. The binding getter only works after onCreateView has
 * stored _binding, which the show listener relies on.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetOnboardingTariffsBinding
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class BottomSheetOnboardingTariffs : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is built after onCreate, so the theme set here is the one onCreateDialog
        // uses.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    private var _binding: BottomSheetOnboardingTariffsBinding? = null

    /**
     * This getter throws NullPointerException if it is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        _binding = BottomSheetOnboardingTariffsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener runs when the dialog is shown, which is after onCreateView, so binding can
        // be read inside it.
        dialog.setOnShowListener { di ->
            val layout = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // Clearing the sheet container's background leaves only the inflated layout's own
            // background visible.
            layout?.setBackgroundResource(android.R.color.transparent)
            val bottomSheetBehavior = (di as BottomSheetDialog).behavior
            hideKeyboard()
            bottomSheetBehavior.skipCollapsed = false
            // Because the sheet is not hideable, it cannot be dragged away, and being expanded it
            // opens at full size.
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The peek height comes from ViewUtilsKt.getScreenHeight for the sheet layout, so a
            // collapse does not shrink the sheet below that height.
            bottomSheetBehavior.peekHeight = ViewUtilsKt.getScreenHeight(binding.layoutBottomSheet)
        }
        // Returning true consumes the back key after dismissing the dialog; any other key returns
        // false and gets the dialog's default handling.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        binding.nextButton.setOnClickListener {
            Toast.makeText(context, "Идем дальше", Toast.LENGTH_SHORT).show()
        }
        // LinkMovementMethod makes link spans in the terms text clickable.
        binding.detailedTermsTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.detailedTermsTextView.setOnClickListener {
            Toast.makeText(context, "Идем дальше", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {

        /**
         * This tag is used to show the sheet through a FragmentManager and to find it there.
         */
        const val TAG = "BottomSheetOnboardingTariffs"

        fun newInstance(): BottomSheetOnboardingTariffs {
            return BottomSheetOnboardingTariffs()
        }
    }

}
