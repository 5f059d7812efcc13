/*
 * Runs the card activation screens in a child fragment manager, starting with the requests list.
 * Each screen opened through openFragment gets its own back-stack rule: the requests screen clears
 * the whole child stack, receipt confirmation is pushed, and activation replaces the confirmation
 * entry. The flow's DI component is created and released through component storage, and closeFlow
 * removes the flow from the parent stack.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.fragment.app.commit
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.requests_ui.fragment.CreateRequestFragment

class CardActivationFlowFragment: FlowFragment(R.layout.fragment_flow_base) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation, because after recreation the child manager restores its own
        // fragments and committing again would add a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                openFragment(CardActivationRequestsFragment.createInstance())
            }
        }
    }

    override fun initComponent() {
        getComponentStorage().getOrCreateComponent(
            kClass = CardsUiComponentApi::class
        )
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(
            kClass = CardsUiComponentApi::class
        )
    }

    /**
     * A fragment of any type not checked below is ignored and nothing is committed.
     */
    override fun openFragment(fragment: Fragment) {
        if (fragment is CardActivationRequestsFragment) {
            // A null name with the inclusive flag pops every entry, so the requests screen becomes
            // the root with nothing beneath it.
            childFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)

            childFragmentManager.commit {
                replace(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
            }
        } else if (fragment is CardReceiptConfirmationFragment) {
            childFragmentManager.commit {
                replace(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
                addToBackStack(fragment::class.java.simpleName)
            }
        } else if (fragment is CardActivationFragment) {
            // The name matches the simple class name pushed at 46, so back from activation skips
            // confirmation and returns to the entry below it.
            childFragmentManager.popBackStack("CardReceiptConfirmationFragment", POP_BACK_STACK_INCLUSIVE)

            childFragmentManager.commit {
                replace(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
                addToBackStack(fragment::class.java.simpleName)
            }
        } else if (fragment is CreateRequestFragment) {
            childFragmentManager.commit {
                replace(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
                addToBackStack(fragment::class.java.simpleName)
            }
        }
    }

    override fun closeFlow() {
        // This works only if the flow was added to the parent back stack under this exact name.
        parentFragmentManager.popBackStack("CardActivationFlowFragment", POP_BACK_STACK_INCLUSIVE)
    }

    companion object {
        fun createInstance(): CardActivationFlowFragment =
            CardActivationFlowFragment()
    }
}
