/*
 * Shows the roadside assistance service screen, with a toolbar, a button that opens the phone
 * dialer with a fixed number, and a button that opens a bottom sheet for entering SRN numbers. The
 * entered numbers go to ServiceRoadsideAssistanceViewModel. Its result comes back through a
 * LiveData observer, which hides the progress bar and shows a success or failure dialog. Each
 * button press and each dialog logs an ElementClickEvent tagged with the roadside assistance and
 * services titles. Dependencies come from a component in the component storage, which injects
 * viewModelFactory so that onCreate can build the view model.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.evdenia.ecosystem.features.services_suite_ui.di.ServiceSuiteUiComponentApi
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.ServiceRoadsideAssistanceViewModel
import ru.evdenia.ecosystem.features.services_suite_ui.view_models.factory.ServiceSuiteViewModelFactory
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentRoadsideAssistanceServiceBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.utils.DialerHelper
import ru.evdenia.mobileapp.utils.show

class ServiceRoadsideAssistanceFragment :
    BaseFragment(R.layout.fragment_roadside_assistance_service) {

    companion object {
        fun newInstance() = ServiceRoadsideAssistanceFragment()
    }

    /**
     * Built from the root view of the layout passed to BaseFragment.
     */
    private val binding: FragmentRoadsideAssistanceServiceBinding by viewBinding { view ->
        FragmentRoadsideAssistanceServiceBinding.bind(view)
    }

    @Inject
    lateinit var viewModelFactory: ServiceSuiteViewModelFactory
    /**
     * Set in onCreate, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ServiceRoadsideAssistanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model outlives configuration changes along
        // with any request it is running. viewModelFactory must already be injected at this point,
        // or the lateinit read throws.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[ServiceRoadsideAssistanceViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so results reach the handler only while the view, and with
        // it binding, exists.
        viewModel.observeStatusRequestLiveData(viewLifecycleOwner, ::handlerRoadsideAssistanceResult)
        initToolbar()
        initCallTechnicalHelpButton()
        initSendSrnToRegisterButton()
    }

    private fun handlerRoadsideAssistanceResult(result: ServiceRoadsideAssistanceViewModel.RoadsideAssistanceResult) {
        // Only Error and Success end a request; any other result leaves the progress bar as it is.
        when (result) {
            is ServiceRoadsideAssistanceViewModel.RoadsideAssistanceResult.Error -> {
                binding.progressBar.gone()
                showRequestWasNotSentDialog()
            }

            is ServiceRoadsideAssistanceViewModel.RoadsideAssistanceResult.Success -> {
                binding.progressBar.gone()
                showSuccessfulSrnRegister()
            }
            else -> {}
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initCallTechnicalHelpButton() {
        binding.callTechnicalHelpButton.setOnClickListener {
            val title = getString(R.string.roadside_assistance_title)
            val servicesTitle = getString(R.string.eco_system_services_title)
            val text = getString(R.string.roadside_assistance_call_to_technical_help)
            trackAnalyticEvent(ElementClickEvent(text, title, servicesTitle))
            // The click is logged before the dialer opens with a fixed number.
            DialerHelper().openDialer(requireContext(), "88000000000")
        }
    }

    private fun initSendSrnToRegisterButton() {
        // Like the call button, it logs the click with the button's own text before acting.
        binding.sendSrnToRegisterButton.setOnClickListener {
            val title = getString(R.string.roadside_assistance_title)
            val servicesTitle = getString(R.string.eco_system_services_title)
            val text = getString(R.string.roadside_assistance_send_srn_number)
            trackAnalyticEvent(ElementClickEvent(text, title, servicesTitle))
            openBottomSheetSrnRegister()
        }
    }

    private fun openBottomSheetSrnRegister() {
        val dialog = BottomSheetSrnRegister.newInstance()
        // The callback receives the entered numbers. The progress bar stays visible until the
        // observer receives Error or Success.
        dialog.setOnSendSrnNumbers {
            binding.progressBar.show()
            viewModel.sendSrnNumber(it)
        }
        // showNow adds the sheet at once on the activity's fragment manager under a fixed tag, not
        // on this fragment's child manager.
        dialog.showNow(requireActivity().supportFragmentManager, "BottomSheetSrnRegister")
    }

    private fun showSuccessfulSrnRegister() {
        val title = getString(R.string.roadside_assistance_title)
        val servicesTitle = getString(R.string.eco_system_services_title)
        val text = getString(R.string.fit_service_request_sent_header)
        // The success dialog is logged as an event as well, with the request-sent header as its
        // element text.
        trackAnalyticEvent(ElementClickEvent(text, title, servicesTitle))
        MaterialAlertDialogBuilder(requireContext(), R.style.EcoSystemAlertDialogTheme)
            .setTitle(getString(R.string.roadside_assistance_dialog_title_successful))
            .setMessage(getString(R.string.roadside_assistance_dialog_message_successful))
            .setPositiveButton(getString(R.string.roadside_assistance_dialog_possitive_button_successful)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showRequestWasNotSentDialog() {
        val title = getString(R.string.roadside_assistance_title)
        val servicesTitle = getString(R.string.eco_system_services_title)
        val text = getString(R.string.eco_system_services_request_was_sent_title_dialog)
        // The failure dialog logs its own title string as the element text.
        trackAnalyticEvent(ElementClickEvent(text, title, servicesTitle))
        MaterialAlertDialogBuilder(requireContext(), R.style.EcoSystemAlertDialogTheme)
            .setTitle(getString(R.string.eco_system_services_request_was_sent_title_dialog))
            .setMessage(getString(R.string.eco_system_services_request_was_sent_message_dialog))
            .setPositiveButton(getString(R.string.eco_system_services_request_was_sent_positive_button_dialog)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun initComponent() {
        // Gets the shared component for ServiceSuiteUiComponentApi, creating it if absent, and
        // fills this fragment's @Inject fields.
        getComponentStorage()
            .getOrCreateComponent(ServiceSuiteUiComponentApi::class)
            .inject(this)
    }

    override fun releaseComponent() {
        // Removes the component from storage under the same key that initComponent uses.
        getComponentStorage().releaseComponent(ServiceSuiteUiComponentApi::class)
    }
}
