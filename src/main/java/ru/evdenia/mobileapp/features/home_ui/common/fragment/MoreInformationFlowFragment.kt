/*
 * Hosts the more-information screens in a child container, starting with MoreInformationFragment
 * for the role passed to createInstance. openFragment places that root screen without a back stack
 * entry. It pushes HelpPPayFragment onto the child back stack and marks it as the primary
 * navigation fragment.
 */
package ru.evdenia.mobileapp.features.home_ui.common.fragment

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.driver.main.help.HelpPPayFragment
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment

class MoreInformationFlowFragment : FlowFragment(R.layout.fragment_flow) {
    /**
     * Falls back to ANONYMOUS when the arguments are missing or hold no UserRole.
     */
    private val userRole: UserRole by lazy {
        arguments?.getSerializable(EXT_USER_ROLE) as? UserRole ?: UserRole.ANONYMOUS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the child fragment manager restores its own fragments, so the root screen
        // is placed only on first creation.
        if (savedInstanceState == null) {
            replaceFragment(MoreInformationFragment.createInstance(userRole), addToBackStack = false)
        }
    }

    /**
     * Fragments of any other type are ignored. Each handled fragment is tagged with its simple
     * class name.
     */
    override fun openFragment(fragment: Fragment) {
        if (fragment is MoreInformationFragment) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                .commit()
        } else if (fragment is HelpPPayFragment) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                .setPrimaryNavigationFragment(fragment)
                .addToBackStack(fragment.javaClass.simpleName)
                .commit()
        }
    }


    override fun initComponent() {

    }

    override fun releaseComponent() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applySystemBarsInsets(view)
    }

    companion object {
        private const val EXT_USER_ROLE = "EXT_USER_ROLE"
        fun createInstance(userRole: UserRole): MoreInformationFlowFragment {
            val myFragment = MoreInformationFlowFragment()
            val args = bundleOf(
                EXT_USER_ROLE to userRole
            )
            myFragment.arguments = args
            return myFragment
        }
    }
}
