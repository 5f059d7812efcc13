/*
 * Runs the account top-up flow inside its own child container: it starts on the top-up type
 * screen, and child screens then ask it through openFragment to show the next one. Each screen
 * type is placed in its own way: reset to the start, replaced with a back-stack entry, or layered
 * on top. The bills UI component is obtained when the flow initializes and released with it.
 * closeFlow ends the whole flow by popping the activity-level back-stack entry named
 * "AccountTopUpFlowFragment".
 */
package ru.evdenia.mobileapp.features.bills_ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.bills_ui.di.ManagerBillsUiComponentApi
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment

class AccountTopUpFlowFragment : FlowFragment(R.layout.fragment_flow_base) {

    companion object {
        fun createInstance() = AccountTopUpFlowFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only on first creation, because after recreation the child fragment manager restores its
        // own screens and replacing them again would throw that state away.
        if (savedInstanceState == null) {
            val fragment = AccountTopUpTypeFragment.createInstance()
            childFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                    .commit()
        }
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent(ManagerBillsUiComponentApi::class)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(ManagerBillsUiComponentApi::class)
    }

    override fun openFragment(fragment: Fragment) {
        when (fragment) {
            is AccountTopUpTypeFragment -> {
                // Clears every child back-stack entry first, so a return to the type screen starts
                // the flow over; the passed instance is ignored and a fresh one is shown.
                childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val typeFragment = AccountTopUpTypeFragment.createInstance()
                childFragmentManager.beginTransaction()
                        .replace(R.id.fragmentContainer, typeFragment, typeFragment.javaClass.simpleName)
                        .commit()
            }
            is ManagerCreateBillFragment -> {
                // Replaces the current screen and records a back-stack entry named after the
                // class, so back returns to the previous screen.
                childFragmentManager.beginTransaction()
                        .replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                        .addToBackStack(fragment.javaClass.simpleName)
                        .commit()
            }
            is ManagerInvoicesListFragment -> {
                childFragmentManager.beginTransaction()
                        .replace(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                        .addToBackStack(fragment.javaClass.simpleName)
                        .commit()
            }
            is TinkoffPaymentFragment -> {
                // Uses add instead of replace, so the payment screen sits over the current one,
                // which stays in the container; back removes only the payment screen.
                childFragmentManager.beginTransaction()
                        .add(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
                        .addToBackStack(fragment.javaClass.simpleName)
                        .commit()
            }
            else -> Unit
        }
    }

    override fun closeFlow() {
        // Pops the activity back stack up to and including the entry with this name, so it closes
        // the flow only if the flow was added under exactly that back-stack name.
        requireActivity().supportFragmentManager.popBackStack(
                "AccountTopUpFlowFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

}
