/*
 * Hosts the settings screen: on first creation it puts AppSettingsFragment into the container,
 * then handles navigation requests from its children. It holds no injected component, so both
 * component hooks do nothing.
 */
package ru.evdenia.mobileapp.features.home_ui.anonymous

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.auth_ui.AuthChangePinFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment

class AppSettingsFlowFragment : FlowFragment(R.layout.fragment_flow) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped after recreation, when the child manager restores the existing fragment;
        // replacing again would throw away that restored state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                replace(R.id.fragmentContainer, AppSettingsFragment.createInstance())
                commit()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applySystemBarsInsets(view)
    }

    override fun initComponent() = Unit

    override fun releaseComponent() = Unit

    override fun openFragment(fragment: Fragment) {
        // Any other fragment type is ignored.
        when (fragment) {
            is AuthChangePinFragment -> replaceFragment(fragment, true)
        }
    }

    companion object {

        fun createInstance() = AppSettingsFlowFragment()
    }
}
