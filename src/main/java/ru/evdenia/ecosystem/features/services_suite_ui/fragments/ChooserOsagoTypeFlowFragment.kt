/*
 * Hosts the OSAGO type chooser as the root of a child fragment stack and places the screens its
 * children ask to open. On first creation onCreate builds the chooser, and onViewCreated opens it
 * once through openFragment. openFragment picks, per fragment type, whether the child back stack
 * is reset or extended.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ru.evdenia.ecosystem.features.services_suite_ui.di.ServiceSuiteUiComponentApi
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.insurance_ui.fragment.OsagoInsuranceFlowFragment

class ChooserOsagoTypeFlowFragment : FlowFragment(R.layout.fragment_chooser_osago_type_flow) {

    /**
     * Stays null after a state restore, since the child FragmentManager brings back its own
     * fragments.
     */
    private var startFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startFragment = ChooserOsagoTypeFragment.newInstance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val startFragment = startFragment
        if (startFragment != null) {
            openFragment(startFragment)
            // Cleared so that a later onViewCreated on the same instance does not add the chooser
            // again.
            this.startFragment = null
        }
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent<ServiceSuiteUiComponentApi>()
            .inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent<ServiceSuiteUiComponentApi>()
    }

    override fun openFragment(fragment: Fragment) {
        // Fragment types not listed here are ignored; the web and insurance screens get back stack
        // entries, so back returns to the chooser.
        when (fragment) {
            is ChooserOsagoTypeFragment -> {
                childFragmentManager.popBackStack(
                    null, FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                addFragment(fragment, addToBackStack = false)
            }
            is ServiceWebFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
            is OsagoInsuranceFlowFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
        }
    }

    companion object {
        fun newInstance(): ChooserOsagoTypeFlowFragment {
            return ChooserOsagoTypeFlowFragment()
        }
    }
}
