/*
 * Hosts the app settings screen inside a flow container and routes its navigation requests. On
 * first creation it places AppSettingsFragment in R.id.fragmentContainer. Later requests to open
 * AuthChangePinFragment go through replaceFragment.
 */
package ru.evdenia.mobileapp.features.home_ui.common.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.auth_ui.AuthChangePinFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment

class AppSettingsFlowFragment : FlowFragment(R.layout.fragment_flow) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored state means the child fragment manager already brings back its fragments, so
        // adding the screen again is skipped to avoid a duplicate.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.fragmentContainer, AppSettingsFragment.createInstance())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applySystemBarsInsets(view)
    }

    override fun openFragment(fragment: Fragment) {
        // Only AuthChangePinFragment is handled; any other fragment passed here is ignored because
        // the when has no else branch.
        when (fragment) {
            is AuthChangePinFragment ->
                replaceFragment(fragment, true)
        }
    }

    override fun initComponent() = Unit;

    override fun releaseComponent() = Unit;

    companion object {
        fun createInstance() =
            AppSettingsFlowFragment()
    }
}
