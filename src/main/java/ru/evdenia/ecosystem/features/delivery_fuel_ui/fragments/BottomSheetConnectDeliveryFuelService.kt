/*
 * Bottom sheet that asks the user to accept or decline the delivery fuel service agreement. The
 * dialog opens fully expanded with no collapsed state, and the back key dismisses it. Each button
 * logs an analytics click, dismisses the sheet, then passes true or false to the callback set
 * through setOnAcceptAgreement. If no callback was set, the choice is only logged. The binding is
 * created in onCreateView, and the show listener and click handlers read it through a getter that
 * throws while it is null.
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
import ru.evdenia.mobileapp.databinding.BottomSheetConnectDeliveryFuelServiceBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.manager.utils.hideKeyboard
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class BottomSheetConnectDeliveryFuelService : BottomSheetDialogFragment() {

    private var _binding: BottomSheetConnectDeliveryFuelServiceBinding? = null
    private val binding get() = _binding!!

    /**
     * Holds the last callback set. It is not saved, so a sheet the system recreates has no
     * callback until one is set again.
     */
    private var onAcceptAgreement: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetConnectDeliveryFuelServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val self = this
        // Runs when the dialog is shown, after the view has been created, so binding can be read
        // here.
        dialog.setOnShowListener { di ->
            dialog
                .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)
            val behavior = (di as BottomSheetDialog).behavior
            hideKeyboard()
            // With collapsing skipped and the peek height set to the screen height, a downward
            // drag hides the sheet instead of stopping at a peek position.
            behavior.skipCollapsed = true
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = ViewUtilsKt.getScreenHeight(binding.layoutBottomSheet)
        }
        // Returning true for the back key consumes the event, so the dialog's default back
        // handling does not also run.
        dialog.setOnKeyListener { _, keyCode, _ ->
            return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                self.dismiss()
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAcceptButton()
        initDeclineButton()
    }

    fun setOnAcceptAgreement(callback: (Boolean) -> Unit) {
        onAcceptAgreement = callback
    }

    private fun initAcceptButton() {
        val self = this
        binding.acceptAgreementButton.setOnClickListener {
            // Category and section are the same for both buttons; only the action string differs.
            val category = getString(R.string.delivery_fuel_description_title_card)
            val section = getString(R.string.eco_system_services_title)
            val action = getString(R.string.delivery_fuel_accept_agreement)
            trackAnalyticEvent(ElementClickEvent(action, category, section))
            self.dismiss()
            // The sheet is dismissed first, then the callback receives true.
            self.onAcceptAgreement?.invoke(true)
        }
    }

    private fun initDeclineButton() {
        val self = this
        binding.declineAgreementButton.setOnClickListener {
            val category = getString(R.string.delivery_fuel_description_title_card)
            val section = getString(R.string.eco_system_services_title)
            val action = getString(R.string.delivery_fuel_decline_agreement)
            trackAnalyticEvent(ElementClickEvent(action, category, section))
            self.dismiss()
            // The same order as accept, but the callback receives false.
            self.onAcceptAgreement?.invoke(false)
        }
    }

    companion object {

        fun newInstance(): BottomSheetConnectDeliveryFuelService {
            return BottomSheetConnectDeliveryFuelService()
        }

        /**
         * Tag string equal to the class name.
         */
        const val TAG = "BottomSheetConnectDeliveryFuelService"
    }
}
