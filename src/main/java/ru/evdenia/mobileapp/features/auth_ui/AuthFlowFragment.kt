/*
 * Hosts the authorization flow in a child fragment container. On creation it gets an injected view
 * model factory, and once the view exists it observes the view model's start mode to open the
 * matching first screen. openFragment decides, for each fragment type, whether to clear the child
 * back stack first and which flag to pass to replaceFragment. A deep link command given to
 * createInstance is kept in the arguments and passed only to the PIN check screen.
 */
package ru.evdenia.mobileapp.features.auth_ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.accounts_ui.AccountChoiceFlowFragment
import ru.evdenia.mobileapp.features.accounts_ui.AccountChoiceFragment
import ru.evdenia.mobileapp.features.auth_ui.di.AuthUiComponent
import ru.evdenia.mobileapp.features.auth_ui.view_model.AuthFlowViewModel
import ru.evdenia.mobileapp.features.companies_catalog_ui.fragments.AddressCatalogFragment
import ru.evdenia.mobileapp.features.companies_catalog_ui.fragments.CompaniesCatalogFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.DeepLinkCommand

class AuthFlowFragment : FlowFragment(R.layout.fragment_flow_base) {

    private lateinit var component: AuthUiComponent
    private lateinit var viewModel: AuthFlowViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the setting is already in place while the base class's
        // onCreate runs.
        setDeepLinkResolverEnabled(false)
        super.onCreate(savedInstanceState)
        // Relies on viewModelFactory having been injected through initComponent before this line;
        // reading the lateinit property earlier would throw.
        viewModel = ViewModelProvider(this, viewModelFactory)[AuthFlowViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applySystemBarsInsets(view)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is registered again with each new view.
        viewModel.observeStartMode(Observer(::resolveAuthStartMode), viewLifecycleOwner)
    }

    /**
     * Each start mode maps to exactly one entry screen; MigratePinCode reuses the set-PIN screen
     * with its flag set to true.
     */
    private fun resolveAuthStartMode(authStartMode: AuthFlowViewModel.AuthStartMode) {
        when (authStartMode) {
            AuthFlowViewModel.AuthStartMode.Authorization -> openFragment(AuthEnterPhoneFragment.createInstance())
            AuthFlowViewModel.AuthStartMode.CheckPin -> openFragment(AuthCheckPinFragment.createInstance(getDeepLinkCommand()))
            AuthFlowViewModel.AuthStartMode.MigratePinCode -> openFragment(AuthSetPinFragment.createInstance(true))
        }
    }

    private fun getDeepLinkCommand(): DeepLinkCommand? {
        // Yields null when arguments are absent, when the stored value is null (the createInstance
        // default), or when the value is not a DeepLinkCommand, because of the safe cast.
        return arguments?.getSerializable(EXT_DEEPLINK_COMMAND) as? DeepLinkCommand
    }

    override fun initComponent() {
        component = getComponentStorage().getOrCreateComponent(AuthUiComponent::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(AuthUiComponent::class)
    }

    /**
     * Screens that start a stage of the flow first empty the child back stack; follow-up screens
     * are stacked on the current one. Types not listed fall through and open nothing.
     */
    override fun openFragment(fragment: Fragment) {
        when (fragment) {
            is AuthEnterPhoneFragment -> {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every child back stack entry, so
                // Back cannot return to earlier auth screens.
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                replaceFragment(fragment, false)
            }
            is OnboardingE2eFragment -> addFragment(fragment, true)
            is AuthChatFragment -> {
                // Pops up to and including the entry named "AuthEnterSmsFragment", so the SMS
                // screen is gone before the chat shows; if no such entry exists, nothing is
                // popped.
                childFragmentManager.popBackStack("AuthEnterSmsFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                replaceFragment(fragment, true)
            }
            is AuthEnterSmsFragment -> replaceFragment(fragment, true)
            is AuthBecomeClientFragment -> {
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                replaceFragment(fragment, true)
            }
            is AuthIndividEntrepreneurAddressFragment -> replaceFragment(fragment, true)
            is AuthEnterLoginFragment -> {
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                replaceFragment(fragment, true)
            }
            is AuthEnterManagerPasswordFragment -> replaceFragment(fragment, true)
            is AuthEnterCardNumberFragment -> {
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                replaceFragment(fragment, true)
            }
            is AuthEnterCardPasswordFragment -> replaceFragment(fragment, true)
            is AuthAccessRequestFragment -> replaceFragment(fragment, true)
            is AuthSetPinFragment -> {
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                replaceFragment(fragment, false)
            }
            is AuthCheckPinFragment -> {
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                replaceFragment(fragment, false)
            }
            is AuthRequestFingerPrintFragment -> {
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                replaceFragment(fragment, false)
            }
            is AccountChoiceFragment -> replaceFragment(fragment, true)
            is CompaniesCatalogFragment -> replaceFragment(fragment, true)
            is AddressCatalogFragment -> replaceFragment(fragment, true)
            is AccountChoiceFlowFragment -> {
                // Adds instead of replacing, so the current screen stays underneath. Making it the
                // primary navigation fragment lets its own child manager handle back presses. The
                // class simple name serves as both the tag and the back stack entry name.
                childFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
                    .setPrimaryNavigationFragment(fragment)
                    .addToBackStack(fragment::class.java.simpleName)
                    .commit()
            }
        }
    }

    companion object {
        private const val EXT_DEEPLINK_COMMAND = "EXT_DEEPLINK_COMMAND"

        fun createInstance(deepLinkCommand: DeepLinkCommand? = null): AuthFlowFragment {
            return AuthFlowFragment().apply {
                // The key is always written; when no command is passed, its value is null.
                arguments = bundleOf(EXT_DEEPLINK_COMMAND to deepLinkCommand)
            }
        }
    }
}
