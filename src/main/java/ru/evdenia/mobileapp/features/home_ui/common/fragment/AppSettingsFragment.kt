/*
 * Shows app settings: a back toolbar, the app version, a change-PIN button and a fingerprint login
 * toggle. A SettingsViewModel built from the injected PreClientViewModelFactory publishes
 * fingerprint availability, and the fragment observes it for the life of the view. Each
 * availability result rebinds the switch state and the click listener of changeAuthFingerButton. A
 * tap updates the setting and asks the view model to reload, so a new result arrives and the
 * listener is rebound. Change-PIN requests are forwarded to the flow navigator.
 */
package ru.evdenia.mobileapp.features.home_ui.common.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentAppSettingsBinding
import ru.evdenia.mobileapp.features.auth_ui.AuthChangePinFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.home_ui.common.view_model.SettingsViewModel
import ru.evdenia.mobileapp.features.home_ui.preclient.PreClientViewModelFactory
import ru.evdenia.mobileapp.features.home_ui.preclient.di.PreClientUiComponentApi

class AppSettingsFragment : BaseFragment(R.layout.fragment_app_settings) {

    /**
     * Holds the view binding only between onViewCreated and onDestroyView; reading binding outside
     * that window throws on the !! check.
     */
    private var _binding: FragmentAppSettingsBinding? = null
    private val binding: FragmentAppSettingsBinding
        get() = _binding!!

    @Inject
    lateinit var viewModelFactory: PreClientViewModelFactory

    private lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModelFactory must already be injected at this point, since reading an uninitialised
        // lateinit property throws.
        viewModel = ViewModelProvider(
            owner = this, factory = viewModelFactory
        )[SettingsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentAppSettingsBinding.bind(view)

        initToolbar()
        initAppVersionTextView()
        initChangePinButton()
        observeFingerPrintAuthAvailability()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeFingerPrintAuthAvailability() {
        // Bound to viewLifecycleOwner so updates stop with the view and never touch a nulled
        // binding.
        viewModel.observeFingerPrintAuthAvailability(viewLifecycleOwner, Observer {
            onFingerPrintAuthAvailabilityResult(result = it)
        })
    }

    /**
     * Handles three cases: available, no enrolled fingerprints, and no hardware. Any other result
     * leaves the views unchanged.
     */
    private fun onFingerPrintAuthAvailabilityResult(result: SettingsViewModel.FingerPrintAuthAvailabilityResult) {
        if (result is SettingsViewModel.FingerPrintAuthAvailabilityResult.AvailableAuthFingerPrint) {
            with(binding) {
                authFingerSwitch.isChecked = result.enabled

                // While disabled, a tap asks for consent in a dialog. Yes stores true and No
                // stores false; both then reload, so the switch and listener match the stored
                // value.
                if (!result.enabled) {
                    val fragment = this@AppSettingsFragment
                    changeAuthFingerButton.setOnClickListener {
                        MaterialAlertDialogBuilder(fragment.requireContext())
                            .setTitle(R.string.biometric_permission_dialog_title)
                            .setMessage(R.string.biometric_permission_dialog_desc)
                            .setPositiveButton("Да") { di, _ ->
                                viewModel.setAuthFingerPrintEnabled(true)
                                // The reload makes the observer fire again, which flips the switch
                                // and swaps in the listener for the new state.
                                viewModel.loadFingerPrintAuthAvailability()
                                di.dismiss()
                            }
                            .setNegativeButton("Нет") { di, _ ->
                                viewModel.setAuthFingerPrintEnabled(false)
                                viewModel.loadFingerPrintAuthAvailability()
                                di.dismiss()
                            }
                            .show()
                    }
                } else {
                    // While enabled, a tap turns the feature off at once with no dialog, then
                    // reloads to refresh the UI.
                    changeAuthFingerButton.setOnClickListener {
                        viewModel.setAuthFingerPrintEnabled(false)
                        viewModel.loadFingerPrintAuthAvailability()
                    }
                }
            }
        } else if (result == SettingsViewModel.FingerPrintAuthAvailabilityResult.NoEnrolledFingerPrints) {
            with(binding) {
                // No fingerprints are enrolled, so the switch shows off. The dialog's positive
                // button opens the system security settings so the user can enroll one; the
                // negative button only closes it.
                authFingerSwitch.isChecked = false
                val fragment = this@AppSettingsFragment
                changeAuthFingerButton.setOnClickListener {
                    MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle(R.string.biometric_permission_dialog_title)
                        .setMessage(R.string.ask_enable_fingerprint)
                        .setPositiveButton("Да") { di, _ ->
                            fragment.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                            di.dismiss()
                        }
                        .setNegativeButton("Нет") { di, _ ->
                            di.dismiss()
                        }
                        .show()
                }
            }

        } else if (result == SettingsViewModel.FingerPrintAuthAvailabilityResult.NoHardware) {
            with(binding) {
                // Without fingerprint hardware the button is hidden and gets no listener.
                changeAuthFingerButton.gone()
            }
        }
    }

    private fun initToolbar() {
        with(binding) {
            val fragment = this@AppSettingsFragment
            toolbar.setNavigationOnClickListener { fragment.requireActivity().onBackPressed() }
        }
    }

    private fun initAppVersionTextView() {
        with(binding) {
            // Formats R.string.version_app with two fixed string arguments.
            appVersionTextView.text = getString(
                R.string.version_app,
                "2.1.49",
                "2928",
            )
        }
    }

    private fun initChangePinButton() {
        with(binding) {
            val fragment = this@AppSettingsFragment
            changePinButton.setOnClickListener {
                // flowNavigator is nullable; when it is null the tap does nothing.
                // AppSettingsFlowFragment.openFragment accepts this fragment type.
                fragment.flowNavigator?.openFragment(AuthChangePinFragment.createInstance())
            }
        }
    }

    override fun initComponent() {
        // Fills viewModelFactory from the PreClientUiComponentApi component, creating the
        // component if it is absent.
        componentStorage.getOrCreateComponent(PreClientUiComponentApi::class).inject(this)
    }

    /**
     * Releases the same component type that initComponent obtained.
     */
    override fun releaseComponent() = componentStorage.releaseComponent(PreClientUiComponentApi::class)

    companion object {
        fun createInstance() =
            AppSettingsFragment()
    }
}
