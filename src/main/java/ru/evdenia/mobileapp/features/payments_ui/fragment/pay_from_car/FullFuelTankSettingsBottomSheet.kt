/*
 * Bottom sheet where the user enters a full-tank value and a switch for always applying it,
 * prefilled from FullFuelTankSettingsViewModel and written back through changeFullFuelValue when
 * the user confirms. The injected factory must be set before onViewCreated builds the view model.
 * The view model must exist before initUI reads defaults from it. The binding exists only between
 * onCreateView and onDestroyView. The switch is enabled only while the field holds text, both at
 * startup and on every edit.
 */
package ru.evdenia.mobileapp.features.payments_ui.fragment.pay_from_car

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import ru.evdenia.mobileapp.databinding.BottomSheetFullFuelSettingsBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFlowBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.payments_ui.di.PaymentsUiComponent
import ru.evdenia.mobileapp.features.payments_ui.view_model.FullFuelTankSettingsViewModel
import ru.evdenia.mobileapp.manager.utils.hideKeyboard

class FullFuelTankSettingsBottomSheet : BaseFlowBottomSheetDialogFragment() {

    companion object {
        const val TAG = "FullFuelTankSettings"

        /**
         * Takes no arguments, so the sheet gets all its state from the view model.
         */
        fun createInstance(): FullFuelTankSettingsBottomSheet {
            return FullFuelTankSettingsBottomSheet()
        }
    }

    /**
     * Filled by component.inject in initComponent; onViewCreated reads it, so injection has to run
     * first.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: FullFuelTankSettingsViewModel
    private lateinit var component: PaymentsUiComponent

    private var _binding: BottomSheetFullFuelSettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetFullFuelSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Skipping the collapsed state while staying hideable means a swipe down goes straight from
     * expanded to hidden.
     */
    override fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val behavior = bottomSheetDialog.behavior
        behavior.skipCollapsed = true
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        isCancelable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before initUI because setDefaultValues reads the stored values from it.
        viewModel = ViewModelProvider(this, viewModelFactory)[FullFuelTankSettingsViewModel::class.java]
        (dialog as BottomSheetDialog).run {
            setupFullHeight(this)
        }

        initUI()
    }

    private fun initUI() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
        }

        // Defaults are applied before the TextWatcher is added, so the initial setText does not
        // trigger it; this is why setDefaultValues sets the switch state itself.
        setDefaultValues()
        setOnClickListeners()
    }

    fun setOnClickListeners() {
        with(binding) {
            btnNext.setOnClickListener {
                trackAnalyticEvent(
                    ElementClickEvent(
                        "Готово",
                        "Настройки полного бака",
                        "Оплата из машины"
                    )
                )
                // An empty field clears the value and saves the always flag as false, whatever the
                // switch shows.
                if (fullFuelTankEditText.text.isNullOrEmpty()) {
                    viewModel.changeFullFuelValue(null, false)
                } else {
                    // The raw text goes to the view model; if it throws NumberFormatException,
                    // nothing is saved and the sheet still closes.
                    try {
                        viewModel.changeFullFuelValue(
                            fullFuelTankEditText.text.toString(),
                            alwaysFullFuelTankSwitch.isChecked
                        )
                    } catch (_: NumberFormatException) {
                        // Input that can't be parsed is ignored
                    }
                }
                // Runs on every branch, including the one that saves nothing.
                dismiss()
            }

            fullFuelTankEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    alwaysFullFuelTankSwitch.isEnabled = !fullFuelTankEditText.text.isNullOrEmpty()
                    alwaysFullFuelTankSwitch.isClickable = !fullFuelTankEditText.text.isNullOrEmpty()
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            // A click toggles the switch before this listener runs, so isChecked already holds the
            // new state used to build the label.
            alwaysFullFuelTankSwitch.setOnClickListener {
                trackAnalyticEvent(
                    ElementClickEvent(
                        "Полный бак=" + if (alwaysFullFuelTankSwitch.isChecked) {"да"} else {"нет"},
                        "Настройки полного бака",
                        "Оплата из машины"
                    )
                )
            }
        }
    }

    private fun setDefaultValues() {
        with(binding) {
            // A null stored value shows as an empty field, which also leaves the switch disabled
            // below.
            fullFuelTankEditText.setText(viewModel.getFullFuelTankIntValue()?.toString() ?: "")
            fullFuelTankEditText.requestFocus()
            // Puts the cursor after the prefilled digits, so typing appends to them.
            fullFuelTankEditText.setSelection(fullFuelTankEditText.length())

            alwaysFullFuelTankSwitch.isChecked = viewModel.getAlwaysApplyFullFuelTankValue()
            // Same rule as the TextWatcher, but based on the stored value, since the watcher is
            // not yet attached.
            alwaysFullFuelTankSwitch.isEnabled = viewModel.getFullFuelTankIntValue() != null
            alwaysFullFuelTankSwitch.isClickable = viewModel.getFullFuelTankIntValue() != null
        }
    }

    override fun openFragment(fragment: Fragment) {
        TODO("Not yet implemented")
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The field took focus in setDefaultValues, so the keyboard may be open when the sheet
        // closes.
        hideKeyboard()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold a destroyed view.
        _binding = null
    }

    override fun onDestroy() {
        releaseComponent()
        super.onDestroy()
    }

    override fun initComponent() {
        // Gets the shared PaymentsUiComponent from componentStorage, creating it if needed, then
        // injects viewModelFactory into this sheet.
        component = componentStorage.getOrCreateComponent(PaymentsUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        // Releases by class key, matching the key used in initComponent.
        componentStorage.releaseComponent(PaymentsUiComponent::class)
    }
}
