/*
 * Runs the account choice screen as a flow of its own, with deep link resolving switched off. It
 * holds the accounts UI component in the component storage for as long as the flow lives. On first
 * creation it opens AccountChoiceFragment once its view exists.
 */
package ru.evdenia.mobileapp.features.accounts_ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.accounts_ui.di.AccountsUiComponent
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment

/**
 * Hosts the account choice screen. The flows add it over their own content, so Back removes the
 * whole flow.
 */
class AccountChoiceFlowFragment : FlowFragment(R.layout.fragment_flow_base) {

    companion object {
        fun createInstance(): AccountChoiceFlowFragment = AccountChoiceFlowFragment()
    }

    private var startFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setDeepLinkResolverEnabled(false)
        super.onCreate(savedInstanceState)
        // After recreation the child fragment manager restores its own stack.
        if (savedInstanceState == null) {
            // The start screen is only kept here and opened in onViewCreated, because the flow's
            // view does not exist yet.
            startFragment = AccountChoiceFragment.createInstance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applySystemBarsInsets(view)
        startFragment?.let {
            openFragment(it)
            // Cleared so that a later view recreation does not open the screen a second time.
            startFragment = null
        }
    }

    override fun initComponent() {
        // Keeps the accounts UI component alive for the flow; releaseComponent gives it back.
        getComponentStorage().getOrCreateComponent(AccountsUiComponent::class)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(AccountsUiComponent::class)
    }

    override fun openFragment(fragment: Fragment) {
        // Only AccountChoiceFragment is handled; any other fragment passed in is ignored.
        when (fragment) {
            is AccountChoiceFragment -> replaceFragment(fragment, false)
        }
    }
}
