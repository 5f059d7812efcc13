/*
 * Shows the more menu for an anonymous user, with settings, call, chat bot and feedback entries
 * and the app version. Dependencies are injected from the EmployeeUiComponentApi component in
 * initComponent, and onCreate then gets MoreViewModel from the injected factory. Once the view
 * exists, the fragment subscribes to account data, hooks the account chooser to the view lifecycle
 * and flow navigator, and builds the menu. Menu taps send ElementClickEvent analytics before they
 * open a flow screen, the dialer, a dialog or the chat bottom sheet.
 */
package ru.evdenia.mobileapp.features.home_ui

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import javax.inject.Inject

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentMoreBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.IBottomNavigationHost
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.feedback_ui.fragments.FeedbackFlowFragment
import ru.evdenia.mobileapp.features.home_ui.anonymous.AppSettingsFlowFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.ChatLinksBottomSheetFragment
import ru.evdenia.mobileapp.features.home_ui.common.view_model.MoreViewModel
import ru.evdenia.mobileapp.features.home_ui.employee.di.EmployeeUiComponentApi
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.factory.EmployeeViewModelFactory
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort
import ru.evdenia.mobileapp.utils.DialerHelper
import ru.evdenia.mobileapp.utils.hide

class AnonymousMoreFragment : BaseFragment(R.layout.fragment_more), ILegacyFragmentPort {
    private val binding by viewBinding(FragmentMoreBinding::bind)
    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: EmployeeViewModelFactory

    private lateinit var viewModel: MoreViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.fade)

        // This reads viewModelFactory, so injection must already have happened; reading the
        // lateinit field earlier throws UninitializedPropertyAccessException. Because the provider
        // is scoped to this fragment, the same MoreViewModel comes back across configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MoreViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner instead of the fragment ties the subscription to the view, so
        // it stops when the view is destroyed even though the fragment lives on.
        viewModel.observeAccountData(this.viewLifecycleOwner, this::onAccountDataResult)
        binding.accountChooserView.attachViewModelLifeCycle(this.viewLifecycleOwner, this)
        binding.accountChooserView.attachFlowNavigator(flowNavigator)
        initUi()
    }

    /**
     * Each resume marks the more item as current in the parent's bottom navigation; the safe cast
     * makes this a no-op when the parent is not an IBottomNavigationHost.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as? IBottomNavigationHost)?.setCurrentMenuItemId(R.id.moreMenuItem)
    }

    override fun onFragmentDestroyed() {
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    private fun onAccountDataResult(userRole: UserRole) {

    }

    private fun initMenu() {
        // The anonymous menu shows the call, chat bot and feedback entries and hides the
        // alternative chat bot button.
        binding.apply {
            callButton.visible()
            chatBotButton.visible()
            feedbackButton.visible()
            chatBotEdnaButton.hide()
        }

        binding.settingsButton.setOnClickListener {
            // flowNavigator is nullable, so this tap does nothing while no navigator is set.
            flowNavigator?.openFragment(AppSettingsFlowFragment.createInstance())
        }

        binding.callButton.setOnClickListener {
            DialerHelper().openDialer(context, "80000000000")
        }
        binding.chatBotButton.setOnClickListener {
            goToChatBot("Menu")
        }
        binding.feedbackButton.setOnClickListener {
            // The tap is logged with context Menu; leaving feedback from the dialog logs a second
            // event with context AlertDialog. The other two choices open the chat bot sheet or
            // just dismiss.
            sendFeedbackAnalyticEvent("Menu")
            MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                .setMessage(getString(R.string.feedback_dialog_message))
                .setPositiveButton(R.string.feedback_dialog_leave_feedback) { _, _ ->
                    sendFeedbackAnalyticEvent("AlertDialog")
                    flowNavigator?.openFragment(FeedbackFlowFragment.createInstance(UserRole.EMPLOYEE_BY_PHONE))
                }
                .setNegativeButton(R.string.feedback_dialog_go_to_chat) { _, _ ->
                    goToChatBot("AlertDialog")
                }
                .setNeutralButton(getString(R.string.feedback_dialog_cancel)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .show()
        }
    }

    private fun sendFeedbackAnalyticEvent(analyticContextName: String) {
        trackAnalyticEvent(
            ElementClickEvent(
                "Feedback", "More", analyticContextName
            )
        )
    }

    /**
     * Logs the chat bot click under the given context, then shows a new chat links bottom sheet
     * through the parent fragment manager, tagged with its class name.
     */
    private fun goToChatBot(analyticContextName: String) {
        trackAnalyticEvent(
            ElementClickEvent(
                "Chat_bot_list_messengers",
                "More",
                analyticContextName
            )
        )
        val bottomSheetFragment = ChatLinksBottomSheetFragment.createInstance()
        bottomSheetFragment.show(parentFragmentManager, "ChatLinksBottomSheetFragment")
    }


    private fun initUi() {
        initMenu()
        initVersion()
    }

    private fun initVersion() {
        // Shows the installed package's versionName, and the safe calls leave the text null when
        // any step yields null.
        binding.appVersionTextView.text =
            requireContext().packageManager?.getPackageInfo(requireContext().packageName, 0)?.versionName
    }

    override fun initComponent() {
        // Gets the component or creates it, then fills the @Inject fields; releaseComponent uses
        // the same EmployeeUiComponentApi key, so it releases this component.
        componentStorage.getOrCreateComponent(EmployeeUiComponentApi::class)
            .inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(EmployeeUiComponentApi::class)
    }

    companion object {
        fun createInstance() = AnonymousMoreFragment()
    }
}
