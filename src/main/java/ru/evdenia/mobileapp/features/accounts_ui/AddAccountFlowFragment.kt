/*
 * Hosts the add-account screens as child fragments and decides, for each screen type, whether the
 * child back stack is cleared before that screen is shown. The phone screen is created only on
 * first creation and is opened once the view exists. After recreation the restored child fragments
 * are used instead. The shared accounts UI component is obtained and released by this flow, so
 * child screens can inject from it.
 */
package ru.evdenia.mobileapp.features.accounts_ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.accounts_ui.di.AccountsUiComponent
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment

class AddAccountFlowFragment : FlowFragment(contentLayoutId = R.layout.fragment_flow_base) {
    companion object {
        fun createInstance(): AddAccountFlowFragment {
            return AddAccountFlowFragment()
        }
    }

    private var startFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setDeepLinkResolverEnabled(false)
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            // On recreation this stays null and nothing is opened, because the child fragment
            // manager restores the previous screen.
            this.startFragment = AddAccountEnterPhoneFragment.createInstance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applySystemBarsInsets(view)

        if (this.startFragment != null) {
            openFragment(startFragment!!)
            // Cleared so a later view recreation does not open the start screen a second time.
            this.startFragment = null
        }
    }

    override fun initComponent() {
        getComponentStorage().getOrCreateComponent(AccountsUiComponent::class)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(AccountsUiComponent::class)
    }

    override fun openFragment(fragment: Fragment) {
        when (fragment) {
            is AddAccountEnterPhoneFragment -> {
                // Returning to phone entry discards every earlier step, and the screen is then
                // placed with flag false.
                childFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                replaceFragment(fragment, false)
            }

            is AddAccountEnterSmsFragment -> {
                replaceFragment(fragment, true)
            }

            is AddAccountEnterLoginFragment -> {
                // Reaching the login step clears the phone and SMS steps before the login screen
                // is pushed.
                childFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                replaceFragment(fragment, true)
            }
            is AddAccountEnterManagerPasswordFragment -> {
                replaceFragment(fragment, true)
            }


        }
    }


}
