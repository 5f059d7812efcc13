/*
 * Shows a bottom sheet that confirms a fuel delivery order, with a title built from the order id
 * that newInstance stores in the arguments. The title and both buttons are wired as soon as the
 * layout is inflated. When the dialog is shown it opens fully expanded on a transparent container,
 * and the back key closes it. Each button logs an analytics click, dismisses the sheet and then
 * tells the callback from setOnCreateNewRequest whether a new order was asked for. That callback
 * lives only in a field, not in the arguments, so the caller has to set it on each instance.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetOrderSuccessfulBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class BottomSheetOrderSuccessful : BottomSheetDialogFragment() {

    private var _binding: BottomSheetOrderSuccessfulBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Falls back to an empty string when the arguments or the key are missing, and is read once on
     * first use.
     */
    private val fuelOrderId by lazy { arguments?.getString(EXT_FUEL_ORDER_ID, "") ?: "" }

    /**
     * Gets true from the new-order button and false from the accept button; while null, a click
     * only logs and dismisses.
     */
    private var onCreateNewRequest: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = BottomSheetOrderSuccessfulBinding.inflate(inflater, container, false)
        // These run after inflation because each one reads binding.
        initTitleOrderTextView()
        initAcceptOrderButton()
        initNewOrderButton()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the dialog is visible, when the sheet container and binding already exist.
        dialog.setOnShowListener { di ->
            val background =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // Clears the container's default background so that only the inflated layout draws
            // behind the content.
            background?.setBackgroundResource(android.R.color.transparent)
            val behavior = (di as BottomSheetDialog).behavior
            hideKeyboard()
            // With skipCollapsed and isHideable both set, a downward drag hides the sheet instead
            // of stopping at the peek height.
            behavior.skipCollapsed = true
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = ViewUtilsKt.getScreenHeight(binding.layoutBottomSheet)
        }
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return dialog
    }

    fun setOnCreateNewRequest(callback: (newOrder: Boolean) -> Unit) {
        onCreateNewRequest = callback
    }

    private fun initTitleOrderTextView() {
        binding.titleFuelOrderTextView.text = requireContext().getString(
            R.string.delivery_fuel_title_order_successful,
            fuelOrderId
        )
    }

    private fun initAcceptOrderButton() {
        binding.acceptOrderButton.setOnClickListener {
            val screenName = getString(R.string.fragment_delivery_fuel_toolbar_title)
            val sectionName = getString(R.string.eco_system_services_title)
            val elementName = getString(R.string.delivery_fuel_accept_order)
            trackAnalyticEvent(ElementClickEvent(elementName, screenName, sectionName))
            dismiss()
            // Runs after dismiss, so the caller reacts once the sheet is already closing.
            onCreateNewRequest?.invoke(false)
        }
    }

    private fun initNewOrderButton() {
        binding.newOrderButton.setOnClickListener {
            val screenName = getString(R.string.fragment_delivery_fuel_toolbar_title)
            val sectionName = getString(R.string.eco_system_services_title)
            val elementName = getString(R.string.delivery_fuel_new_order)
            trackAnalyticEvent(ElementClickEvent(elementName, screenName, sectionName))
            dismiss()
            onCreateNewRequest?.invoke(true)
        }
    }

    companion object {
        const val TAG = "BottomSheetOrderSuccessful"
        private const val EXT_FUEL_ORDER_ID: String = "EXT_FUEL_ORDER_ID"

        fun newInstance(orderId: String) = BottomSheetOrderSuccessful().apply {
            arguments = Bundle().apply {
                putString(EXT_FUEL_ORDER_ID, orderId)
            }
        }
    }
}
