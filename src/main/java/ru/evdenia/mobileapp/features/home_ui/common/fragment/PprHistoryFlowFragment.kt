/*
 * Hosts the payment history screen inside a flow container. initComponent and releaseComponent
 * create and release PprPayHistoryUiComponent in the shared component storage. On first creation,
 * the child fragment manager places PprPayHistoryFragment into the container. Requests to
 * openFragment are ignored, so no further screens are pushed inside this flow.
 */
package ru.evdenia.mobileapp.features.home_ui.common.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.home_ui.common.di.PprPayHistoryUiComponent

class PprHistoryFlowFragment : FlowFragment(R.layout.fragment_flow) {

    override fun initComponent() {
        componentStorage.getOrCreateComponent(PprPayHistoryUiComponent::class)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(PprPayHistoryUiComponent::class)
    }

    override fun openFragment(fragment: Fragment) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the child by itself, and replacing it
        // again would discard that restored state.
        if (savedInstanceState == null) {
            // With allowStateLoss false, the commit throws if the state has already been saved.
            childFragmentManager.commit(
                allowStateLoss = false
            ) {
                setReorderingAllowed(true)
                replace(R.id.fragmentContainer, PprPayHistoryFragment.createInstance())
            }
        }
    }

    companion object {
        fun createInstance() = PprHistoryFlowFragment()
    }
}
