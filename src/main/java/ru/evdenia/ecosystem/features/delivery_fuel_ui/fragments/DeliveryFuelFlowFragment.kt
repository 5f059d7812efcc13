/*
 * Hosts the fuel delivery screens as child fragments of a flow container, starting with the order
 * history. openFragment picks the back stack handling from the fragment's type. The history screen
 * clears the child stack and becomes its root. Order creation, request details and request chat
 * are pushed onto the stack, so back returns to the previous screen.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ru.evdenia.ecosystem.features.delivery_fuel_ui.di.DeliveryFuelUiComponentApi
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.chat_ui.RequestDetailsChatFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment

class DeliveryFuelFlowFragment : FlowFragment(R.layout.fragment_delivery_fuel_flow) {

    private var startFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The start fragment is created only on a fresh start. After recreation the child fragment
        // manager restores its own stack, so adding history again would duplicate it.
        if (savedInstanceState == null) {
            startFragment = DeliveryFuelOrderHistoryFragment.newInstance()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startFragment?.let {
            openFragment(it)
            // Cleared so that a later onViewCreated, for example after the view is rebuilt, does
            // not add the start screen a second time.
            startFragment = null
        }
    }

    override fun initComponent() {
        // Fetches the UI component for this feature, creating it if needed, and injects this
        // fragment's dependencies.
        componentStorage.getOrCreateComponent(DeliveryFuelUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(DeliveryFuelUiComponentApi::class)
    }

    override fun openFragment(fragment: Fragment) {
        when (fragment) {
            is DeliveryFuelOrderHistoryFragment -> {
                // Popping with a null name and the inclusive flag empties the whole child back
                // stack, so history becomes the only screen.
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // Any fragment type not matched in this when is silently ignored.
                addFragment(fragment, addToBackStack = false)
            }
            is DeliveryFuelCreateOrderFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
            is RequestDetailsFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
            is RequestDetailsChatFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
        }
    }

    companion object {
        fun newInstance(): DeliveryFuelFlowFragment = DeliveryFuelFlowFragment()
    }
}
