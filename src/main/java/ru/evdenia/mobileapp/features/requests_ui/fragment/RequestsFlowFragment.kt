/*
 * Hosts the requests screens inside one container and decides how each one is pushed.
 * onViewCreated seeds the container with the request list, and later screens come in through
 * openFragment, which chooses by type whether the add goes on the back stack. The component hooks
 * take and release RequestsUiComponent from the shared storage, the same key the description
 * screen uses.
 */
package ru.evdenia.mobileapp.features.requests_ui.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.chat_ui.RequestDetailsChatFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.requests_ui.di.RequestsUiComponent
import ru.evdenia.mobileapp.features.requests_ui.fragment.filters.RequestFilterChooserFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.filters.RequestsFiltersFragment

class RequestsFlowFragment : FlowFragment(R.layout.fragment_flow_base) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow opens on the request list only when the container holds no child yet, so a
        // restored child stack is kept.
        if (childFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            startRequestsFlow()
        }
    }

    private fun startRequestsFlow() {
        openFragment(RequestListFragment.createInstance())
    }

    override fun initComponent() {
        getComponentStorage().getOrCreateComponent(RequestsUiComponent::class).inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(RequestsUiComponent::class)
    }

    /**
     * The when has no else branch, so a fragment of any type not listed here is silently not
     * added, and a new screen type needs its own case.
     */
    override fun openFragment(fragment: Fragment) {
        when (fragment) {
            is CreateRequestFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
            is RequestDetailsFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
            is RequestDetailsChatFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
            is RequestListFragment -> {
                // The list is the root screen, so its add gets no back stack entry. Every other
                // screen listed here is recorded, so pressing back from one of them pops it and
                // shows the screen beneath.
                addFragment(fragment, addToBackStack = false)
            }
            is RequestsFiltersFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
            is RequestFilterChooserFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
            is RequestAttachmentsFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
            is RequestFullDescriptionFragment -> {
                addFragment(fragment, addToBackStack = true)
            }
        }
    }

    companion object {
        fun createInstance(): RequestsFlowFragment = RequestsFlowFragment()
    }
}
