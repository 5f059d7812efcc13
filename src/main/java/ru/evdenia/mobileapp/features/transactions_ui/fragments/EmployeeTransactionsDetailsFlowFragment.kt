/*
 * Hosts the details of one employee transaction, and the screens reached from it, inside its own
 * child container. The details object arrives serialized in the arguments and is used to build the
 * first child screen. openFragment handles two kinds of navigation. The details and locator
 * screens become a fresh root after the whole child back stack is cleared. The purchases screen is
 * stacked on top, so going back returns to the screen it replaced.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.home_ui.locator.LocatorFragment
import ru.evdenia.mobileapp.features.transactions.model.EmployeeTransactionDetails
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi

class EmployeeTransactionsDetailsFlowFragment : FlowFragment(R.layout.fragment_employee_transactions_details_flow) {

    private val details: EmployeeTransactionDetails by lazy {
        // The cast is to a non-null type: if the arguments or the entry are missing, the first
        // access throws.
        arguments?.getSerializable(EXT_TRANSACTION_DETAILS) as EmployeeTransactionDetails
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only when the container holds no child yet, so a restored child stack is kept.
        if (childFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            startTransactionsDetailsFlow()
        }
    }

    private fun startTransactionsDetailsFlow() {
        openFragment(EmployeeTransactionDetailsFragment.createInstance(details))

    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent<TransactionsUiComponentApi>()
            .inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent<TransactionsUiComponentApi>()
    }

    override fun openFragment(fragment: Fragment) {
        // Fragments of any type not listed here are ignored.
        when (fragment) {

            is EmployeeTransactionDetailsFragment -> {
                // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every back stack
                // entry before the screen is set as the new root.
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                replaceFragment(fragment, addToBackStack = false)
            }

            is LocatorFragment -> {
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                replaceFragment(fragment, addToBackStack = false)
            }

            is EmployeePurchasesFragment -> {
                // Recorded on the back stack, so back navigation restores the screen it replaced.
                replaceFragment(fragment, addToBackStack = true)
            }
        }
    }

    companion object {
        private const val EXT_TRANSACTION_DETAILS = "EXT_TRANSACTION_DETAILS"

        fun createInstance(details: EmployeeTransactionDetails) = EmployeeTransactionsDetailsFlowFragment().apply {
            arguments = Bundle().apply {
                // EmployeeTransactionDetails must be Serializable for this entry; the details
                // delegate reads it back under the same key.
                putSerializable(EXT_TRANSACTION_DETAILS, details)
            }
        }
    }
}
