/*
 * Hosts the employee transaction filter screens in a child fragment container and decides how each
 * one is stacked. On first creation it places the main filter screen as the root and passes on the
 * card number it received. After recreation the restored child stack is left as it is. The
 * service, brand and card sub-filter screens are added on top of the root and pushed onto the back
 * stack, so going back returns to the main filter screen with its view intact.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi

class EmployeeTransactionFiltersFlowFragment : FlowFragment(R.layout.fragment_flow) {
    private val cardNumber: String? by lazy { arguments?.getString(EXT_CARD_NUMBER, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            openFragment(EmployeeTransactionFilterFragment.createInstance(cardNumber))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applySystemBarsInsets(view)
    }

    /**
     * Only creates or reuses the shared component; nothing is injected into this fragment.
     */
    override fun initComponent() {
        componentStorage.getOrCreateComponent<TransactionsUiComponentApi>()

    }

    override fun releaseComponent() {
        componentStorage.releaseComponent<TransactionsUiComponentApi>()
    }

    override fun openFragment(fragment: Fragment) {
        // Fragments of any type not listed here are ignored.
        when (fragment) {
            is EmployeeTransactionFilterFragment -> {
                childFragmentManager.commit {
                    setReorderingAllowed(true)
                    // Replacing without a back stack entry makes the main filter screen the root
                    // of the flow.
                    replace(R.id.fragmentContainer , fragment)
                }
            }

            is EmployeeTransactionsFilterServiceFragment -> {
                childFragmentManager.commit {
                    // add rather than replace keeps the main filter screen underneath, so its view
                    // is not destroyed while a sub-filter is open.
                    add(R.id.fragmentContainer, fragment)
                    // Each entry is named after the class simple name of the pushed screen.
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is EmployeeTransactionsFilterBrandFragment -> {
                childFragmentManager.commit {
                    add(R.id.fragmentContainer, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }

            is EmployeeTransactionsFilterCardFragment -> {
                childFragmentManager.commit {
                    add(R.id.fragmentContainer, fragment)
                    addToBackStack(fragment::class.java.simpleName)
                }
            }
        }
    }

    companion object {
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"

        fun createInstance(cardNumber: String?) = EmployeeTransactionFiltersFlowFragment().apply {
            arguments = Bundle().apply {
                putString(EXT_CARD_NUMBER, cardNumber)
            }
        }
    }
}
