/*
 * Shows the "More" screen for pre-client users. Dependencies are injected through initComponent,
 * and onCreate then builds MoreViewModel from the injected factory. onViewCreated subscribes to
 * chat-bot availability, wires the account chooser to the view lifecycle and flow navigator, and
 * fills the menu buttons and version label. The viewModel must exist before onViewCreated uses it.
 * Chat entry points record an ElementClickEvent for the "More" screen before they navigate.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentMoreBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.chat_ui.ChatBotFlowFragment
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.IBottomNavigationHost
import ru.evdenia.mobileapp.features.home_ui.common.fragment.AppSettingsFlowFragment
import ru.evdenia.mobileapp.features.home_ui.common.fragment.ChatLinksBottomSheetFragment
import ru.evdenia.mobileapp.features.home_ui.common.view_model.MoreViewModel
import ru.evdenia.mobileapp.features.home_ui.preclient.di.PreClientUiComponentApi
import ru.evdenia.mobileapp.utils.DialerHelper
import ru.evdenia.mobileapp.utils.hide

class PreClientMoreFragment : BaseFragment(R.layout.fragment_more) {

    private val binding by viewBinding(FragmentMoreBinding::bind)

    /**
     * Assigned in onCreate, so it can only be read from onCreate onwards.
     */
    private lateinit var viewModel: MoreViewModel

    /**
     * lateinit, so reading it before inject(this) in initComponent throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: PreClientViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.fade)

        // The provider is scoped to this fragment, so it returns the same MoreViewModel instance
        // across configuration changes, and the factory builds one only when none is stored.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MoreViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passes viewLifecycleOwner rather than the fragment so the subscription follows the view,
        // which is recreated when the fragment comes back from the back stack.
        viewModel.observeChatBotAvailability(
            viewLifecycleOwner,
            ::onChatBotAvailabilityResult,
        )

        // The account chooser gets both the view's lifecycle owner and this fragment, and it
        // navigates through the same flowNavigator as this screen.
        binding.accountChooserView.attachViewModelLifeCycle(viewLifecycleOwner, this)
        binding.accountChooserView.attachFlowNavigator(flowNavigator)

        initUi()
    }

    override fun onResume() {
        // Highlights the More item in the parent's bottom navigation on every resume. If the
        // parent is not an IBottomNavigationHost, the safe cast makes this a no-op.
        super.onResume()
        (parentFragment as? IBottomNavigationHost)?.setCurrentMenuItemId(R.id.moreMenuItem)
    }

    /**
     * Both chat buttons are hidden whatever value arrives.
     */
    private fun onChatBotAvailabilityResult(chatBotAvailability: Boolean) {
        binding.chatBotButton.hide()
        binding.chatBotEdnaButton.hide()
    }

    private fun initMenu() {
        binding.callButtonForPreClient.visible()

        binding.callButtonForPreClient.setOnClickListener {
            // Opens the system dialer prefilled with a fixed number.
            DialerHelper().openDialer(context, "88005550100")
        }

        binding.settingsButton.setOnClickListener {
            // flowNavigator is nullable, so while it is null the click does nothing.
            flowNavigator?.openFragment(AppSettingsFlowFragment.createInstance())
        }
    }


    /**
     * Puts the chat flow over the whole activity content instead of inside this fragment's
     * container.
     */
    private fun openChatFlowScreen() {
        val newFragment = ChatBotFlowFragment.createInstance()
        val fragmentManager = requireActivity().supportFragmentManager

        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(android.R.id.content, newFragment)
        // Marks the new fragment as primary navigation, so nested back handling goes to it.
        fragmentTransaction.setPrimaryNavigationFragment(newFragment)
        // Adds the transaction to the back stack under the class's simple name, so Back removes
        // the chat flow and shows this screen again.
        fragmentTransaction.addToBackStack(newFragment::class.java.simpleName)
        fragmentTransaction.commit()

    }

    private fun initUi() {
        initMenu()
        initVersion()
    }

    private fun sendFeedbackAnalyticEvent(analyticContextName: String) {
        trackAnalyticEvent(
            ElementClickEvent(
                elementName = ELEMENT_FEEDBACK,
                screenName = MORE_ANALYTIC_CONTEXT,
                contextName = analyticContextName,
            )
        )
    }

    private fun goToChatBotEdna(analyticContextName: String) {
        trackAnalyticEvent(
            ElementClickEvent(
                elementName = ELEMENT_CHAT_BOT_EDNA,
                screenName = MORE_ANALYTIC_CONTEXT,
                contextName = analyticContextName,
            )
        )

        // The event is tracked before the transaction is committed, so it is recorded even if
        // navigation then fails.
        openChatFlowScreen()
    }

    private fun goToChatBot(analyticContextName: String) {
        trackAnalyticEvent(
            ElementClickEvent(
                elementName = ELEMENT_CHAT_BOT_LIST_MESSENGERS,
                screenName = MORE_ANALYTIC_CONTEXT,
                contextName = analyticContextName,
            )
        )

        // Shown through the parent's fragment manager with a fixed tag.
        ChatLinksBottomSheetFragment.createInstance().show(
            parentFragmentManager,
            "ChatLinksBottomSheetFragment",
        )
    }

    private fun initVersion() {
        // The safe calls leave the label's text null when packageManager or the package info is
        // null.
        binding.appVersionTextView.text =
            requireContext().packageManager?.getPackageInfo(requireContext().packageName, 0)?.versionName
    }

    override fun initComponent() {
        // inject(this) fills the two @Inject fields from the PreClientUiComponentApi component.
        componentStorage.getOrCreateComponent(PreClientUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        // Releases the component under the same class key used in initComponent.
        componentStorage.releaseComponent(PreClientUiComponentApi::class)
    }

    companion object {
        private const val MORE_ANALYTIC_CONTEXT = "More"
        private const val ELEMENT_FEEDBACK = "Feedback"
        private const val ELEMENT_CHAT_BOT_LIST_MESSENGERS = "Chat_bot_list_messengers"
        private const val ELEMENT_CHAT_BOT_EDNA = "Chat_bot_edna"

        fun createInstance() = PreClientMoreFragment()
    }
}
