/*
 * Builds the manager's "More" menu screen. It gets a MoreViewModel through a factory taken from
 * the shared ManagerUiComponentApi component, then reacts to two observed streams. The account
 * role decides which manager-only items are shown and wires the button listeners. Chat-bot
 * availability decides which chat entry point and feedback-dialog branch are used. Every menu
 * action logs an ElementClickEvent before navigating.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.fragment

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
import ru.evdenia.mobileapp.features.home_ui.manager.di.ManagerUiComponentApi
import ru.evdenia.mobileapp.features.home_ui.manager.view_model.factory.ManagerViewModelFactory
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestsFlowFragment
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort
import ru.evdenia.mobileapp.utils.DialerHelper
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class ManagerMoreFragment : BaseFragment(R.layout.fragment_more), ILegacyFragmentPort {

    private val binding: FragmentMoreBinding by viewBinding { FragmentMoreBinding.bind(it) }

    /**
     * Assigned only in initComponent, so that must run before onCreate uses it, or the lateinit
     * access throws.
     */
    private lateinit var viewModelFactory: ManagerViewModelFactory
    private lateinit var viewModel: MoreViewModel
    private lateinit var errorUiResolver: ErrorUiResolver

    companion object {
        fun createInstance(): ManagerMoreFragment = ManagerMoreFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same MoreViewModel instance is kept across configuration
        // changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MoreViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to the view lifecycle, so callbacks stop when the view is
        // destroyed and never touch a dead binding.
        viewModel.observeAccountData(viewLifecycleOwner, ::onAccountDataResult)
        viewModel.observeChatBotAvailability(viewLifecycleOwner, ::onChatBotAvailabilityResult)
        binding.accountChooserView.attachViewModelLifeCycle(viewLifecycleOwner, this)
        binding.accountChooserView.attachFlowNavigator(getFlowNavigator())
        initUi()
    }

    /**
     * Runs on every role emission and only ever shows items. A non-manager role leaves them in
     * their layout state, and a later switch away from MANAGER does not hide them again.
     */
    private fun onAccountDataResult(role: UserRole) {
        when (role) {
            UserRole.MANAGER -> {
                binding.pprPayOrderHistoryButton.show()
                binding.dividerPprHistory.show()
                binding.requestsMenuItemButton.show()
                binding.callButton.show()
            }
            else -> Unit
        }
        // Called for every role, so settings always gets a listener. Repeated emissions simply
        // replace the previous listeners.
        initButtons()
    }

    /**
     * With true, the in-app chat (ChatBotFlowFragment) is offered. With false, the bottom sheet of
     * chat links is offered. Only one of the two buttons is visible at a time.
     */
    private fun onChatBotAvailabilityResult(chatBotAvailability: Boolean) {
        if (chatBotAvailability) {
            binding.chatBotButton.hide()
            binding.chatBotEdnaButton.visible()
            binding.chatBotEdnaButton.setOnClickListener {
                goToChatBotEdna("Menu")
            }
        } else {
            binding.chatBotButton.visible()
            binding.chatBotEdnaButton.hide()
            binding.chatBotButton.setOnClickListener {
                goToChatBot("Menu")
            }
        }

        // The feedback listener is rebuilt on each emission, so the dialog's chat choice follows
        // the latest availability value captured here.
        binding.feedbackButton.visible()
        binding.feedbackButton.setOnClickListener {
            // The context name "Menu" or "AlertDialog" lets analytics tell a tap on the menu
            // button from a tap inside the dialog.
            sendFeedbackAnalyticEvent("Menu")
            MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.MonochromeAlertDialogTheme
            )
                    .setMessage(getString(R.string.feedback_dialog_message))
                    .setPositiveButton(R.string.feedback_dialog_leave_feedback) { _, _ ->
                        sendFeedbackAnalyticEvent("AlertDialog")
                        openSendFeedbackFlowScreen()
                    }
                    .setNegativeButton(R.string.feedback_dialog_go_to_chat) { _, _ ->
                        if (chatBotAvailability) {
                            goToChatBotEdna("AlertDialog")
                        } else {
                            goToChatBot("AlertDialog")
                        }
                    }
                    .setNeutralButton(getString(R.string.feedback_dialog_cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        }
    }

    private fun openSendFeedbackFlowScreen() {
        // A null navigator makes this a silent no-op, and the same holds for the other
        // navigator-based buttons.
        getFlowNavigator()
                ?.openFragment(FeedbackFlowFragment.createInstance(UserRole.MANAGER))
    }

    private fun initUi() {
        initVersion()
    }

    private fun initVersion() = with(binding) {
        val packageManager = requireContext().packageManager
        // Either call in the safe chain can yield null, in which case the text view is given a
        // null version and shows nothing.
        val packageInfo = packageManager?.getPackageInfo(requireContext().packageName, 0)
        val version = packageInfo?.versionName
        appVersionTextView.text = version
    }

    private fun initButtons() = with(binding) {
        settingsButton.setOnClickListener {
            getFlowNavigator()?.openFragment(AppSettingsFlowFragment.createInstance())
        }
        pprPayOrderHistoryButton.setOnClickListener {
            getFlowNavigator()?.openFragment(PprPayHistoryFragment.createInstance())
        }
        requestsMenuItemButton.setOnClickListener {
            getFlowNavigator()?.openFragment(RequestsFlowFragment.createInstance())
        }
        callButton.setOnClickListener {
            // Opens the phone dialer with a fixed number. The nullable context is passed straight
            // through to DialerHelper.
            DialerHelper().openDialer(context, "88000000000")
        }
    }

    private fun openChatFlowScreen() {
        val fragment = ChatBotFlowFragment.createInstance()
        // The chat flow is added over the activity's root content view, not routed through the
        // flow navigator. This fragment stays underneath it.
        requireActivity().supportFragmentManager.beginTransaction().apply {
            add(android.R.id.content, fragment)
            // Making it the primary navigation fragment lets back presses reach the chat flow's
            // own child back stack first.
            setPrimaryNavigationFragment(fragment)
            // Back-stack entry named after the class, so a back press removes the chat overlay and
            // returns here.
            addToBackStack(fragment.javaClass.simpleName)
            commit()
        }
    }

    private fun goToChatBotEdna(analyticContextName: String) {
        trackAnalyticEvent(
                ElementClickEvent("Chat_bot_edna", "More", analyticContextName)
        )
        openChatFlowScreen()
    }

    private fun sendFeedbackAnalyticEvent(analyticContextName: String) {
        trackAnalyticEvent(
                ElementClickEvent("Feedback", "More", analyticContextName)
        )
    }

    private fun goToChatBot(analyticContextName: String) {
        trackAnalyticEvent(
                ElementClickEvent("Chat_bot_list_messengers", "More", analyticContextName)
        )
        // The sheet is shown through the parent's fragment manager under a fixed tag.
        ChatLinksBottomSheetFragment.createInstance()
                .show(parentFragmentManager, "ChatLinksBottomSheetFragment")
    }

    override fun initComponent() {
        // Reuses an existing ManagerUiComponentApi instance if one is stored, otherwise creates
        // it. This supplies both lateinit dependencies.
        componentStorage.getOrCreateComponent(ManagerUiComponentApi::class).apply {
            viewModelFactory = provideManagerViewModelFactory()
            errorUiResolver = provideErrorUiResolver()
        }
    }

    override fun releaseComponent() {
        // Releases the shared component by its class key, matching the getOrCreateComponent call
        // above.
        componentStorage.releaseComponent(ManagerUiComponentApi::class)
    }

    override fun onBackPressed(): Boolean = false

    override fun onFragmentDestroyed() = Unit
}
