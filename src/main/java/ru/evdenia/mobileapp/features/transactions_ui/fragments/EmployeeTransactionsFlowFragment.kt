/*
 * Hosts the employee transactions flow inside its own child fragment container. On first creation
 * it shows the transactions list for the card number passed through the arguments. Later screens
 * come in through openFragment, which picks how to add each one by its type. The transactions list
 * is added without a back stack entry, while the filters and details flows are pushed on top and
 * can be popped by back. initComponent and releaseComponent get and release the shared
 * TransactionsUiComponentApi through componentStorage.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentEmployeeTransactionsFlowBinding
import ru.evdenia.mobileapp.features.core_ui.fragment.FlowFragment
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi

class EmployeeTransactionsFlowFragment : FlowFragment(R.layout.fragment_employee_transactions_flow) {

  /**
   * Read lazily from the arguments, so it is null when there are no arguments, no key, or
   * createInstance was given null.
   */
  private val cardNumber by lazy { arguments?.getString(EXT_CARD_NUMBER, null) }

  private lateinit var binding: FragmentEmployeeTransactionsFlowBinding

  companion object {

    /**
     * Keeping the card number in the arguments bundle lets it survive recreation, because Fragment
     * arguments are saved and restored with the fragment.
     */
    fun createInstance(cardsNumber: String?): EmployeeTransactionsFlowFragment {
      return EmployeeTransactionsFlowFragment().apply { arguments = bundleOf(EXT_CARD_NUMBER to cardsNumber) }
    }

    private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"
  }

  override fun initComponent() {
    componentStorage.getOrCreateComponent(TransactionsUiComponentApi::class)
  }

  override fun releaseComponent() {
    componentStorage.releaseComponent(TransactionsUiComponentApi::class)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // After a restore the child fragment manager brings back its own children, so replacing again
    // would reset the restored screen.
    if (savedInstanceState == null) {
      //start transactions fragment
      childFragmentManager
        .beginTransaction()
        .setReorderingAllowed(true)
        .replace(R.id.fragmentContainer, EmployeeTransactionsFragment.createInstance(cardNumber))
        .commit()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    applySystemBarsInsets(view)
    FragmentEmployeeTransactionsFlowBinding.bind(view).also { binding = it }
  }

  override fun openFragment(fragment: Fragment) {
    // Any other fragment type falls through and is ignored.
    when (fragment) {
      is EmployeeTransactionsFragment -> {
        // No back stack entry is added, so back does not remove this screen from the container.
        childFragmentManager
          .beginTransaction()
          .add(
            R.id.fragmentContainer,
            fragment
          )
          .commit()
      }
      is EmployeeTransactionFiltersFlowFragment -> {
        // Making the child the primary navigation fragment sends back presses to its own back
        // stack first; the entry is named after the class simple name.
        childFragmentManager.beginTransaction()
          .add(R.id.fragmentContainer, fragment)
          .setPrimaryNavigationFragment(fragment)
          .addToBackStack(fragment.javaClass.simpleName)
          .commit()
      }
      is EmployeeTransactionsDetailsFlowFragment -> {
        childFragmentManager.beginTransaction()
          .add(R.id.fragmentContainer, fragment)
          .setPrimaryNavigationFragment(fragment)
          .addToBackStack(fragment.javaClass.simpleName)
          .commit()
      }
    }
  }
}
