/*
 * Shows a list of linked transactions as purchases in a vertical RecyclerView backed by
 * FastAdapter. The list is handed to the instance directly by createInstance rather than through
 * arguments. initUi reads it when the view is created, so the fragment must be built with
 * createInstance before it is shown.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentManagerPurchasesBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.LinkedTransactions
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.transactions_ui.item.ManagerTransactionPurchasesItem

class ManagerPurchasesFragment : BaseFragment(R.layout.fragment_manager_purchases) {

  private val binding: FragmentManagerPurchasesBinding by viewBinding(FragmentManagerPurchasesBinding::bind)
  /**
   * Set only by createInstance; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var purchases: List<LinkedTransactions>

  private val itemAdapter = ItemAdapter<ManagerTransactionPurchasesItem>()
  /**
   * FastAdapter wraps itemAdapter, so items changed through itemAdapter are what the RecyclerView
   * displays.
   */
  private val recyclerViewAdapter = FastAdapter.with(itemAdapter)

  companion object {
    fun createInstance(purchasesList: List<LinkedTransactions>): ManagerPurchasesFragment =
      ManagerPurchasesFragment().apply { purchases = purchasesList }
  }

  /**
   * This screen needs no DI component, so both lifecycle hooks are empty.
   */
  override fun initComponent() {}

  override fun releaseComponent() {}

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initUi()
  }

  private fun initUi() {
    with(binding) {
      toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
      with(binding.purchasesRecyclerView) {
        layoutManager = LinearLayoutManager(this@ManagerPurchasesFragment.context, RecyclerView.VERTICAL, false)
        // A null item animator turns off change animations for this list.
        itemAnimator = null
        adapter = recyclerViewAdapter
      }
      // set replaces the whole content, with one item per LinkedTransactions; an empty list leaves
      // the RecyclerView empty.
      itemAdapter.set(purchases.map { ManagerTransactionPurchasesItem(it) })
    }
  }


}
