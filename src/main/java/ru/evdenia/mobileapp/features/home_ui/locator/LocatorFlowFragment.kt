/*
 * Hosts the locator screens in one child fragment container and routes navigation requests to
 * them. On first creation it places a LocatorFragment, handing it a deep link command that is
 * taken from the arguments only once. openFragment picks by fragment type: full-screen fragments
 * replace the container and go on the back stack, settings and orders sheets are shown as dialogs,
 * and point info is stacked over the current content. initComponent and releaseComponent get and
 * release the LocatorUiComponentApi component in the shared component storage.
 */
package ru.evdenia.mobileapp.features.home_ui.locator

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.driver.main.map.mapYandex.bottom_sheet.activePpayOrders.ActivePpayOrdersBottomSheet
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.DeepLinkCommand
import ru.evdenia.mobileapp.features.home_ui.common.fragment.SearchPlacesFragment
import ru.evdenia.mobileapp.features.home_ui.locator.di.LocatorUiComponentApi

class LocatorFlowFragment : FlowFragment(R.layout.fragment_flow) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the child fragment manager restores its own fragments, so replacing here
        // again would reset the restored LocatorFragment.
        if(savedInstanceState == null) {
            val transaction = childFragmentManager.beginTransaction()
            val fragment = LocatorFragment.createInstance(getDeepLinkCommand())
            transaction.replace(
                R.id.fragmentContainer,
                fragment,
                fragment::class.java.simpleName
            )
            transaction.commit()
        }
    }

    // The command is cleared from the arguments so it is handled only once
    private fun getDeepLinkCommand() = arguments?.getSerializable("EXT_DEEPLINK_COMMAND").let {
        // let is called on a possibly null value, so missing arguments or a missing or
        // non-DeepLinkCommand value all end in the else branch and return null.
        if(it is DeepLinkCommand) {
            arguments?.putSerializable("EXT_DEEPLINK_COMMAND", null)
            it
        } else {
            null
        }
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent(LocatorUiComponentApi::class)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(LocatorUiComponentApi::class)
    }

    /**
     * Types not matched below are ignored without any navigation.
     */
    override fun openFragment(fragment: Fragment) {
        when(fragment) {
            is SearchPlacesFragment -> {
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.fragmentContainer,
                    fragment
                )
                // Adding to the back stack lets Back restore the fragment that was replaced.
                transaction.addToBackStack(fragment::class.java.simpleName)
                transaction.commit()
            }

            is LocatorExtendedFiltersFlowFragment -> {
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(
                    R.id.fragmentContainer,
                    fragment
                )
                transaction.addToBackStack(fragment::class.java.simpleName)
                transaction.commit()
            }

            is LocatorMapSettingsBottomSheet -> {
                fragment.show(childFragmentManager, "LocatorMapSettingsBottomSheet")
            }

            is ActivePpayOrdersBottomSheet -> {
                fragment.show(childFragmentManager, "ActivePpayOrdersBottomSheet")
            }

            is PointInfoFragment -> {
                // The literal must equal PointInfoFragment's simple class name used as the back
                // stack name below; popping inclusively removes an earlier point info entry and
                // everything above it, so at most one stays stacked.
                childFragmentManager.popBackStackImmediate("PointInfoFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val transaction = childFragmentManager.beginTransaction()
                // add instead of replace keeps the fragment underneath in the container, so point
                // info is drawn over it.
                transaction.add(
                    R.id.fragmentContainer,
                    fragment,
                    fragment::class.java.simpleName
                )
                // As primary navigation fragment, its own child fragment manager gets back
                // handling before this container's.
                transaction.setPrimaryNavigationFragment(fragment)
                transaction.addToBackStack(fragment::class.java.simpleName)
                transaction.commit()
            }
        }
    }

    companion object {
        fun createInstance() = LocatorFlowFragment()

        /**
         * The key must match the one read in getDeepLinkCommand.
         */
        fun createInstance(deepLinkCommand: DeepLinkCommand) = LocatorFlowFragment().also {
            it.arguments = bundleOf(
                "EXT_DEEPLINK_COMMAND" to deepLinkCommand
            )
        }
    }
}
