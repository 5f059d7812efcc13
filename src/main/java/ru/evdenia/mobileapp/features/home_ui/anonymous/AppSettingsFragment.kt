/*
 * Shows the app settings screen: back navigation, app version, PIN change and the fingerprint
 * sign-in toggle. The view model is built from an injected factory, so injection must run before
 * onCreate. Fingerprint availability arrives as results bound to the view lifecycle; each result
 * redraws the toggle and reassigns the button's click action, and most clicks store a choice and
 * then request a fresh result.
 */
package ru.evdenia.mobileapp.features.home_ui.anonymous

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentAppSettingsBinding
import ru.evdenia.mobileapp.features.auth_ui.AuthChangePinFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.home_ui.anonymous.view_model.AnonymousViewModelFactory
import ru.evdenia.mobileapp.features.home_ui.anonymous.view_model.SettingsViewModel

class AppSettingsFragment : BaseFragment(R.layout.fragment_app_settings) {

    @Inject
    lateinit var viewModelFactory: AnonymousViewModelFactory

    private lateinit var viewModel: SettingsViewModel

    private var _binding: FragmentAppSettingsBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs viewModelFactory already set by initComponent; an unset lateinit property throws
        // here.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(SettingsViewModel::class.java)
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
        // Cleared so the fragment holds no views after they are destroyed.
        _binding = null
    }

    private fun observeFingerPrintAuthAvailability() {
        // Passing viewLifecycleOwner ties delivery to the view, whose lifetime matches binding.
        viewModel.observeFingerPrintAuthAvailability(
            viewLifecycleOwner,
            ::onFingerPrintAuthAvailabilityResult
        )
    }

    /**
     * Only the outcomes tested below change the screen; any other result leaves it as is. Each
     * branch except NoHardware replaces the earlier click listener, so the button acts on the
     * latest report.
     */
    private fun onFingerPrintAuthAvailabilityResult(result: SettingsViewModel.FingerPrintAuthAvailabilityResult) {
        if (result is SettingsViewModel.FingerPrintAuthAvailabilityResult.AvailableAuthFingerPrint) {
            binding.authFingerSwitch.isChecked = result.enabled
            // Currently off: a click first asks for consent; either answer stores the choice and
            // reloads, so the next report redraws the switch.
            if (result.enabled == false)
                binding.changeAuthFingerButton.setOnClickListener {
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.biometric_permission_dialog_title)
                        .setMessage(R.string.biometric_permission_dialog_desc)
                        .setPositiveButton("Да") { dialog, _ ->
                            viewModel.setAuthFingerPrintEnabled(true)
                            viewModel.loadFingerPrintAuthAvailability()
                            dialog.dismiss()
                        }
                        .setNegativeButton("Нет") { dialog, which ->
                            viewModel.setAuthFingerPrintEnabled(false)
                            viewModel.loadFingerPrintAuthAvailability()
                            dialog.dismiss()
                        }
                        .show()
                }
            else
                binding.changeAuthFingerButton.setOnClickListener {
                    // Currently on: a click turns it off at once, with no dialog, then reloads.
                    viewModel.setAuthFingerPrintEnabled(false)
                    viewModel.loadFingerPrintAuthAvailability()
                }
        } else if (result == SettingsViewModel.FingerPrintAuthAvailabilityResult.NoEnrolledFingerPrints) {
            // No fingerprint enrolled: the switch shows off, and a click offers to open the system
            // security settings to add one.
            binding.authFingerSwitch.isChecked = false
            binding.changeAuthFingerButton.setOnClickListener {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.biometric_permission_dialog_title)
                    .setMessage(R.string.ask_enable_fingerprint)
                    .setPositiveButton("Да") { dialog, which ->
                        startActivity(
                            Intent(Settings.ACTION_SECURITY_SETTINGS)
                        )
                        dialog.dismiss()
                    }
                    .setNegativeButton("Нет") { dialog, which -> dialog.dismiss() }
                    .show()
            }
        } else if (result == SettingsViewModel.FingerPrintAuthAvailabilityResult.NoHardware) {
            // No sensor: the button is hidden and the switch is not touched.
            binding.changeAuthFingerButton.gone()
        }
    }

    override fun initComponent() {
        // Gets or creates the component and fills the @Inject field.
        componentStorage.getOrCreateComponent(AnonymousUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(AnonymousUiComponentApi::class)
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun initAppVersionTextView() {
        // Fills the version_app format string with hard-coded values, not ones read at runtime.
        binding.appVersionTextView.text = getString(
            R.string.version_app,
            "2.1.49",
            "2928"
        )
    }

    private fun initChangePinButton() {
        binding.changePinButton.setOnClickListener {
            val fragment = AuthChangePinFragment.createInstance()
            // Safe call: with no flow navigator the tap does nothing; AppSettingsFlowFragment's
            // openFragment handles this fragment type.
            flowNavigator?.openFragment(fragment)
        }
    }

    companion object {

        fun createInstance() = AppSettingsFragment()
    }
}
