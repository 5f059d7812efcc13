/*
 * Builds the employee "more" menu screen, with settings, payment history, a call button, chat bot
 * entry points, a feedback dialog and the app version. initComponent must assign the view-model
 * factory and error resolver from the DI component before onCreate builds MoreViewModel.
 * onViewCreated then subscribes to chat bot availability, which decides which chat button is shown
 * and where each chat action leads. When the chat bot is available, chat opens ChatBotFlowFragment
 * over the whole activity; otherwise a bottom sheet of chat links appears. Each chat or feedback
 * click records an ElementClickEvent for screen "More", with context "Menu" or "AlertDialog".
 */
package ru.evdenia.mobileapp.features.home_ui.employee.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentMoreBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.chat_ui.ChatBotFlowFragment
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.feedback_ui.fragments.FeedbackFlowFragment
import ru.evdenia.mobileapp.features.home_ui.anonymous.AppSettingsFlowFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.ChatLinksBottomSheetFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.PprPayHistoryFragment
import ru.evdenia.mobileapp.features.home_ui.common.view_model.MoreViewModel
import ru.evdenia.mobileapp.features.home_ui.employee.di.EmployeeUiComponentApi
import ru.evdenia.mobileapp.features.home_ui.employee.view_model.factory.EmployeeViewModelFactory
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort
import ru.evdenia.mobileapp.utils.DialerHelper
import ru.evdenia.mobileapp.utils.hide

class EmployeeMoreFragment : BaseFragment(R.layout.fragment_more), ILegacyFragmentPort {

    private val binding: FragmentMoreBinding by viewBinding(FragmentMoreBinding::bind)
    private lateinit var viewModel: MoreViewModel
    private lateinit var viewModelFactory: EmployeeViewModelFactory
    private lateinit var errorUiResolver: ErrorUiResolver

    companion object {
        fun createInstance(): EmployeeMoreFragment = EmployeeMoreFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory is lateinit, so initComponent must have run before this line, or the
        // access throws UninitializedPropertyAccessException. Scoping the provider to this
        // fragment returns the same MoreViewModel instance after a configuration change.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MoreViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so callbacks that touch binding only run while the
        // view exists.
        viewModel.observeAccountData(viewLifecycleOwner, ::onAccountDataResult)
        viewModel.observeChatBotAvailability(viewLifecycleOwner, ::onChatBotAvailabilityResult)
        binding.accountChooserView.attachViewModelLifeCycle(viewLifecycleOwner, this)
        binding.accountChooserView.attachFlowNavigator(flowNavigator)
        initUi()
    }

    override fun initComponent() {
        // The component is created here on first use and released in releaseComponent through the
        // same EmployeeUiComponentApi key.
        getComponentStorage()
            .getOrCreateComponent(EmployeeUiComponentApi::class)
            .let { componentApi ->
                viewModelFactory = componentApi.provideEmployeeViewModelFactory()
                errorUiResolver = componentApi.provideErrorUiResolver()
            }
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(EmployeeUiComponentApi::class)
    }

    override fun onBackPressed() = false

    override fun onFragmentDestroyed() = Unit

    private fun onAccountDataResult(state: UserRole) {
        return
    }

    /**
     * true shows the edna button and hides the standard one; false does the reverse. Each emission
     * sets new click listeners that replace the old ones, so the dialog's chat branch follows the
     * latest availability value.
     */
    private fun onChatBotAvailabilityResult(isAvailable: Boolean) {
        if (isAvailable) {
            binding.chatBotButton.hide()
            binding.chatBotEdnaButton.visible()
            binding.chatBotEdnaButton.setOnClickListener {
                goToChatBotEdna("Menu")
            }
        } else {
            binding.chatBotButton.visible()
            binding.chatBotEdnaButton.hide()
            binding.chatBotButton.setOnClickListener { goToChatBot("Menu") }
        }
        binding.feedbackButton.visible()
        binding.feedbackButton.setOnClickListener {
            sendFeedbackAnalyticEvent("Menu")
            MaterialAlertDialogBuilder(requireContext(), R.style.MonochromeAlertDialogTheme)
                .setMessage(getString(R.string.feedback_dialog_message))
                .setPositiveButton(R.string.feedback_dialog_leave_feedback) { _, _ ->
                    sendFeedbackAnalyticEvent("AlertDialog")
                    // Taking this path logs two Feedback events: first with context "Menu" from
                    // the button, then "AlertDialog" from this choice.
                    openSendFeedbackFlowScreen()
                }
                .setNegativeButton(R.string.feedback_dialog_go_to_chat) { _, _ ->
                    if (isAvailable) {
                        goToChatBotEdna("AlertDialog")
                    } else {
                        goToChatBot("AlertDialog")
                    }
                }
                .setNeutralButton(getString(R.string.feedback_dialog_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }
    }

    private fun initUi() {
        initMenu()
        initVersion()
    }

    private fun initVersion() = with(binding) {
        // Safe calls let a null packageManager or package info leave the version text null rather
        // than crash.
        appVersionTextView.text = requireContext().packageManager?.getPackageInfo(requireContext().packageName, 0)?.versionName
    }

    private fun initMenu() = with(binding) {
        pprPayOrderHistoryButton.visible()
        callButton.visible()

        settingsButton.setOnClickListener { flowNavigator?.openFragment(AppSettingsFlowFragment.createInstance()) }
        pprPayOrderHistoryButton.setOnClickListener { flowNavigator?.openFragment(PprPayHistoryFragment.createInstance()) }
        // context is the fragment's nullable property and is passed to DialerHelper without a
        // check.
        callButton.setOnClickListener { DialerHelper().openDialer(context, "88000000000") }
    }

    private fun openChatFlowScreen() {
        val fragment = ChatBotFlowFragment.createInstance()
        // This uses the activity's fragment manager, not flowNavigator, so the chat screen is
        // added over android.R.id.content and covers the whole window. It is made the primary
        // navigation fragment and put on the back stack under its class's simple name, so back
        // removes it.
        requireActivity().supportFragmentManager.beginTransaction().apply {
            add(android.R.id.content, fragment)
            setPrimaryNavigationFragment(fragment)
            addToBackStack(fragment.javaClass.simpleName)
            commit()
        }
    }

    /**
     * ElementClickEvent arguments are element name, screen name and the context that triggered the
     * click.
     */
    private fun sendFeedbackAnalyticEvent(analyticContextName: String) {
        trackAnalyticEvent(
            ElementClickEvent(
                "Feedback",
                "More",
                analyticContextName
            )
        )
    }

    private fun goToChatBot(analyticContextName: String) {
        trackAnalyticEvent(
            ElementClickEvent(
                "Chat_bot_list_messengers",
                "More",
                analyticContextName,
            )
        )
        // The bottom sheet is shown through parentFragmentManager with a fixed tag.
        ChatLinksBottomSheetFragment.createInstance()
            .show(parentFragmentManager, "ChatLinksBottomSheetFragment")
    }

    private fun goToChatBotEdna(analyticContextName: String) {
        trackAnalyticEvent(
            ElementClickEvent(
                "Chat_bot_edna",
                "More",
                analyticContextName
            )
        )
        openChatFlowScreen()
    }

    private fun openSendFeedbackFlowScreen() {
        // When flowNavigator is null, the feedback flow does not open. The role passed is always
        // EMPLOYEE_BY_PHONE.
        flowNavigator?.openFragment(
            FeedbackFlowFragment
                .createInstance(
                    UserRole.EMPLOYEE_BY_PHONE
                )
        )
    }
}
