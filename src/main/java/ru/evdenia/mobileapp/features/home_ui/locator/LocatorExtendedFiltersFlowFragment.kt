/*
 * Hosts the extended locator filters inside a flow container. It creates the filters screen as the
 * root on first creation, pushes further filter screens onto the back stack, and ties the
 * LocatorUiComponentApi component to its lifecycle through componentStorage.
 */
package ru.evdenia.mobileapp.features.home_ui.locator

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.home_ui.locator.di.LocatorUiComponentApi

class LocatorExtendedFiltersFlowFragment : FlowFragment(R.layout.fragment_flow) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is recreated, the fragment manager restores the child. Adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            // The root is not added to the back stack, so Back does not leave an empty container.
            replaceFragment(LocatorExtendedFiltersFragment.createInstance(), addToBackStack = false)
        }
    }

    override fun initComponent() {
        // Creates the component only if componentStorage does not already hold one.
        componentStorage.getOrCreateComponent(LocatorUiComponentApi::class)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(LocatorUiComponentApi::class)
    }

    override fun openFragment(fragment: Fragment) {
        // Only LocatorExtendedFiltersFragment is pushed; any other fragment is ignored.
        when (fragment) {
            is LocatorExtendedFiltersFragment -> replaceFragment(fragment, addToBackStack = true)
        }
    }

    companion object {
        fun createInstance() = LocatorExtendedFiltersFlowFragment()
    }
}
