/*
 * Shows a full-height bottom sheet dialog that hosts HelpPPayFragment and passes it a flag saying
 * whether to scroll to the gas section. newInstance stores that flag in the arguments, and
 * setContent reads it back once the view exists. onCreateDialog sets up the sheet behaviour when
 * the dialog is shown and turns a Back key release into dismiss. onViewCreated also sizes the root
 * view to the screen height. The binding is only valid between onCreateView and onDestroyView, and
 * the keyboard is hidden on show, on close and on dismiss.
 */
package ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.BottomSheetPpayHelpBinding
import ru.evdenia.mobileapp.driver.main.help.HelpPPayFragment
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class BottomSheetPpayHelp : BottomSheetDialogFragment() {

    private var _binding: BottomSheetPpayHelpBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle runs before the dialog is created, so the full-height theme is applied to it.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_BottomSheetFullHeightTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetPpayHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the dialog is shown. skipCollapsed makes a downward drag hide the sheet
        // instead of stopping at a collapsed state, and the peek height matches the screen height.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.behavior

            hideKeyboard()

            bottomSheet.skipCollapsed = true
            bottomSheet.isHideable = true
            bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.peekHeight = ViewUtilsKt.getScreenHeight(binding.bottomSheetFullHeight)
        }

        // Only the key release is acted on, so one Back press dismisses once. Returning true
        // consumes the event.
        dialog.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                keyEvent.action == KeyEvent.ACTION_UP
            ) {
                onBackPressed()
                true
            } else false
        }

        return dialog
    }

    /**
     * Returns without changes if the parent has no BottomSheetBehavior. Otherwise it sets both the
     * root height and the peek height to the screen height.
     */
    private fun setupFullHeight() {
        val bottomSheetBehaviour =
            getBottomSheetBehaviour() ?: return

        val layoutParams = binding.bottomSheetFullHeight.layoutParams
        val screenHeight = ViewUtilsKt.getScreenHeight(binding.bottomSheetFullHeight)

        // When layoutParams is null, neither the height nor the peek height is changed.
        layoutParams?.apply {
            height = screenHeight
            binding.bottomSheetFullHeight.layoutParams = this
            bottomSheetBehaviour.peekHeight = screenHeight
        }
    }

    /**
     * Walks from this view to its parent's CoordinatorLayout params. The result is null if any
     * cast fails.
     */
    private fun getBottomSheetBehaviour() =
        ((requireView().parent as? View)?.layoutParams as? CoordinatorLayout.LayoutParams)
            ?.behavior as? BottomSheetBehavior<*>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFullHeight()
        init()
    }

    private fun init() {
        setCancelable(true)
        binding.bottomSheetFullHeight.background =
            ResourceManager.getDrawable(R.drawable.driver_rounded_top_white)

        setContent()
        setHeader()
    }

    private fun setContent() {
        // A missing argument or a missing bundle falls back to false.
        val needScrollToGas = arguments?.getBoolean(NEED_SCROLL_TO_GAS)?:false
        // replace swaps out any fragment already in content_layout, so there is never more than
        // one help fragment in the container.
        childFragmentManager.beginTransaction()
              .replace(R.id.content_layout, HelpPPayFragment.newInstance(needScrollToGas))
            .commit()
    }

    private fun setHeader() {
        binding.headerCloseButton.setOnClickListener {
            hideKeyboard()
            dismiss()
        }
    }

    private fun onBackPressed() {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        hideKeyboard()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        const val TAG = "BottomSheetPpayHelp"

        private const val NEED_SCROLL_TO_GAS = "NEED_SCROLL_TO_GAS"

        /**
         * The flag travels in the arguments bundle, so it is still there when the fragment is
         * recreated.
         */
        fun newInstance(needScrollToGas: Boolean) = BottomSheetPpayHelp().apply {
            arguments = Bundle().apply {
                putBoolean(NEED_SCROLL_TO_GAS, needScrollToGas)
            }
        }
    }
}
