/*
 * Hosts the details screen for one service as the root of a child fragment stack and places every
 * screen opened from it. newInstance stores the service id and connection flag as arguments, and
 * onCreate reads them lazily to build the root screen. onViewCreated then opens that root once.
 * openFragment keeps the details screen as the sole root, pushes the detail, web, chat and
 * roadside screens onto the back stack, and attaches nested flows as primary navigation fragments.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments.DeliveryFuelFlowFragment
import ru.evdenia.ecosystem.features.fines_ui.fragments.FinesFlowFragment
import ru.evdenia.ecosystem.features.services_suite_ui.di.ServiceSuiteUiComponentApi
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.chat_ui.RequestDetailsChatFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment

class ServiceDetailsFlowFragment : FlowFragment(R.layout.fragment_service_details_flow) {

    private var startFragment: Fragment? = null

    /**
     * Falls back to an empty string when the arguments or the key are absent; because the property
     * is lazy, the arguments are only read on first use.
     */
    private val serviceId: String by lazy {
        arguments?.getString(EXT_SERVICE_ID, "") ?: ""
    }

    private val isServiceConnected: Boolean by lazy {
        arguments?.getBoolean(EXT_SERVICE_IS_SERVICE_CONNECTED, false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startFragment = ServiceDetailsFragment.newInstance(serviceId, isServiceConnected)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy lets the mutable property smart-cast to non-null, and clearing it
        // afterwards stops a repeated onViewCreated from re-adding the root.
        val startFragment = startFragment
        if (startFragment != null) {
            openFragment(startFragment)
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
        when (fragment) {
            is ServiceDetailsFragment -> {
                childFragmentManager.popBackStack(
                    null, FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                addFragment(fragment, addToBackStack = false)
            }
            is ServiceWebFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
            is RequestDetailsFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
            is RequestDetailsChatFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
            is DeliveryFuelFlowFragment -> {
                // Marking the nested flow as the primary navigation fragment in its own
                // transaction lets back presses be handled first by its child back stack; the flow
                // itself is then added without a back stack entry.
                childFragmentManager.beginTransaction()
                    .setPrimaryNavigationFragment(fragment)
                    .commit()
                addFragment(fragment, addToBackStack = false)
            }
            is ServiceRoadsideAssistanceFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
            is FinesFlowFragment -> {
                // Same handling as DeliveryFuelFlowFragment: primary navigation is set first, then
                // the flow is added without a back stack entry.
                childFragmentManager.beginTransaction()
                    .setPrimaryNavigationFragment(fragment)
                    .commit()
                addFragment(fragment, addToBackStack = false)
            }
        }
    }

    companion object {

        private const val EXT_SERVICE_ID = "EXT_SERVICE_ID"
        private const val EXT_SERVICE_IS_SERVICE_CONNECTED = "EXT_SERVICE_IS_SERVICE_CONNECTED"

        /**
         * The id and flag are stored in the arguments Bundle so they survive fragment recreation
         * and are read back by the lazy properties.
         */
        fun newInstance(
            serviceId: String,
            isServiceConnected: Boolean,
        ): ServiceDetailsFlowFragment = ServiceDetailsFlowFragment().apply {
            arguments = Bundle().apply {
                putString(EXT_SERVICE_ID, serviceId)
                putBoolean(EXT_SERVICE_IS_SERVICE_CONNECTED, isServiceConnected)
            }
        }
    }
}
