/*
 * Hosts the manager transaction details flow in a child fragment container. The details come from
 * the arguments set by createInstance, and they open the details screen the first time the view is
 * created. openFragment chooses by type. The details screen resets the child back stack and
 * becomes the root, while the purchases screen is passed to replaceFragment with true instead of
 * false. initComponent gets the shared TransactionsUiComponentApi and injects this fragment into
 * it.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.transactions.model.ManagerTransactionDetails
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi

class ManagerTransactionsDetailsFlowFragment : FlowFragment(R.layout.fragment_manager_transactions_details_flow) {

  /**
   * The nullable cast gives null when there are no arguments or no key.
   */
  private val details by lazy { arguments?.getSerializable(EXT_TRANSACTION_DETAILS) as ManagerTransactionDetails? }

  companion object {
    fun createInstance(details: ManagerTransactionDetails): ManagerTransactionsDetailsFlowFragment {
      return ManagerTransactionsDetailsFlowFragment().apply {
        arguments = Bundle().apply { putSerializable(EXT_TRANSACTION_DETAILS, details) }
      }
    }

    private const val EXT_TRANSACTION_DETAILS = "EXT_TRANSACTION_DETAILS"
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Checking the container instead of savedInstanceState also keeps a child that the fragment
    // manager restored.
    if (childFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
      startTransactionsDetailsFlow()
    }
  }

  private fun startTransactionsDetailsFlow() {
    // The !! throws if the fragment was not created through createInstance.
    openFragment(ManagerTransactionsDetailsFragment.createInstance(details!!))
  }

  override fun initComponent() {
    componentStorage
      .getOrCreateComponent(TransactionsUiComponentApi::class)
      .inject(this)
  }

  override fun releaseComponent() {
    componentStorage.releaseComponent(TransactionsUiComponentApi::class)
  }

  override fun openFragment(fragment: Fragment) {
    // Fragment types other than the two below are ignored.
    when (fragment) {
      is ManagerTransactionsDetailsFragment -> {
        // Clears the whole child back stack so the details screen becomes the root. It runs only
        // when the container holds no child yet, so a restored child stack is kept.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        replaceFragment(fragment, false)
      }
      is ManagerPurchasesFragment -> replaceFragment(fragment, true)
    }
  }
}
