/*
 * Hosts a card-details screen for the card number passed in its arguments and routes further
 * screens into one shared child container. On first creation it places the details screen in that
 * container. After recreation the child fragment manager restores its own stack instead.
 * openFragment accepts three screen types. Transaction flows are stacked on top and made the
 * primary navigation fragment so they receive back presses first, while the about-card screen
 * replaces the current one.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.home_ui.employee.di.EmployeeUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsDetailsFlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.fragments.EmployeeTransactionsFlowFragment

class EmployeeCardsDetailsFlowFragment : FlowFragment(R.layout.fragment_flow) {

    /**
     * Read once on first access; falls back to an empty string when the fragment was built without
     * createInstance.
     */
    private val cardNumber by lazy {
        arguments?.getString(EXT_CARD_NUMBER) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped on recreation, so the restored child fragment is not duplicated.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                setReorderingAllowed(true)
                replace(R.id.fragmentContainer, EmployeeCardDetailsFragment.createInstance(cardNumber))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applySystemBarsInsets(view)
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent(EmployeeUiComponentApi::class)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(EmployeeUiComponentApi::class)
    }

    override fun openFragment(fragment: Fragment) {
        // Any fragment type not listed here is ignored and nothing is committed.
        when (fragment) {
            is EmployeeTransactionsFlowFragment -> {
                childFragmentManager.commit {
                    add(R.id.fragmentContainer, fragment)
                    setPrimaryNavigationFragment(fragment)
                    // Each entry is named by the class's simple name, so popping returns to the
                    // screen beneath.
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is AboutCardInfoFragment -> {
                childFragmentManager.commit {
                    // Replace removes the details screen until this entry is popped, which
                    // restores it.
                    replace(R.id.fragmentContainer, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
            is EmployeeTransactionsDetailsFlowFragment -> {
                childFragmentManager.commit {
                    add(R.id.fragmentContainer, fragment)
                    setPrimaryNavigationFragment(fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
        }
    }

    companion object {
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"

        /**
         * The only path that stores the card number under EXT_CARD_NUMBER.
         */
        fun createInstance(cardNumber: String): EmployeeCardsDetailsFlowFragment {
            return EmployeeCardsDetailsFlowFragment().apply {
                arguments = bundleOf(
                    EXT_CARD_NUMBER to cardNumber,
                )
            }
        }
    }
}
