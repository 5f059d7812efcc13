/*
 * Hosts the OSAGO insurance screens as child fragments and decides how each screen enters the
 * child back stack. A new flow starts at the car list, opened once after the view exists.
 * openFragment resets the stack for the car list, and also for the offer list when it replaces the
 * registration form. Other known screens are stacked on top. Fragments of any other type are
 * ignored. The InsuranceUiComponent is fetched or created from shared storage for injection and
 * released from there.
 */
package ru.evdenia.mobileapp.features.insurance_ui.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.chat_ui.RequestDetailsChatFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.insurance_ui.di.InsuranceUiComponent
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment

class OsagoInsuranceFlowFragment : FlowFragment(R.layout.fragment_osago_insurance_flow) {

    companion object {
        fun createInstance() = OsagoInsuranceFlowFragment()
    }

    private var startFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On restore the child fragment manager brings back its own fragments, so a start screen
        // is only prepared for a new flow.
        if (savedInstanceState == null) {
            startFragment = CarListFragment.createInstance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        startFragment?.run {
            openFragment(this)
            // Clearing the field means a later view recreation does not open the car list again.
            startFragment = null
        }
    }

    override fun initComponent() {
        getComponentStorage()
            .getOrCreateComponent(InsuranceUiComponent::class)
            .inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(InsuranceUiComponent::class)
    }

    override fun openFragment(fragment: Fragment) {
        if (fragment is CarListFragment) {
            // Returning to the car list drops every stacked screen before it replaces the content,
            // passing false for the back stack.
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

            replaceFragment(fragment, false)
        } else if (fragment is OsagoRegistrationFormFragment) {
            addFragment(fragment, true)
        } else if (fragment is RequestDetailsFragment) {
            addFragment(fragment, true)
        } else if (fragment is RequestDetailsChatFragment) {
            addFragment(fragment, true)
        } else if (fragment is OsagoOfferListFragment) {
            // If the registration form is showing, the stack is cleared first, so going back from
            // the offer list does not return to the form.
            if (childFragmentManager.findFragmentById(R.id.fragmentContainer) is OsagoRegistrationFormFragment) {
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            addFragment(fragment, true)
        }
    }

}
