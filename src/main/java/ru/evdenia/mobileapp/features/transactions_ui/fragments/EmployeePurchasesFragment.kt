/*
 * Shows a fixed list of linked transactions as a vertical scrolling list. The companion factory
 * puts the list in a field. When the view is created, initUi wraps each entry in a list item,
 * gives the items to a FastAdapter and wires the toolbar's back arrow to the activity's back
 * action.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentEmployeePurchasesBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.LinkedTransactions
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.home_ui.employee.item.EmployeeTransactionPurchasesItem

class EmployeePurchasesFragment : BaseFragment(R.layout.fragment_employee_purchases) {
    companion object{
        /**
         * Only this factory assigns purchases, so the fragment must be built through it; the list
         * is kept in a field, not in the arguments bundle.
         */
        fun createInstance(purchasesList: List<LinkedTransactions>) = EmployeePurchasesFragment().apply {
            this.purchases = purchasesList
        }
    }
    override fun initComponent() {

    }

    override fun releaseComponent() {

    }
    private val binding: FragmentEmployeePurchasesBinding by viewBinding(FragmentEmployeePurchasesBinding::bind)
    private lateinit var purchases: List<LinkedTransactions>
    /**
     * itemAdapter holds the items, and recyclerViewAdapter wraps it as the adapter the
     * RecyclerView uses.
     */
    private val itemAdapter = ItemAdapter<EmployeeTransactionPurchasesItem>()
    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi(){
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.purchasesRecyclerView.layoutManager = layoutManager
        // With no item animator, items appear and change without animations.
        binding.purchasesRecyclerView.itemAnimator = null
        binding.purchasesRecyclerView.adapter = recyclerViewAdapter
        // set replaces any current items with one item per purchase, in list order; an empty list
        // leaves the screen empty.
        itemAdapter.set(purchases.map { EmployeeTransactionPurchasesItem(it) })
    }


}
