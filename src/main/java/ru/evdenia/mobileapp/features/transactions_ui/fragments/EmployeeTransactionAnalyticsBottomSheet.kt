/*
 * Shows a bottom sheet that summarizes transaction analytics: the total sum, the date range, the
 * transaction count and a list of categories. The factory serializes the analytics object into the
 * fragment arguments, and a lazy property reads it back on first use. onViewCreated then fills the
 * text views and the category RecyclerView from it. The view binding is held in a nullable field
 * that is set in onCreateView and cleared in onDestroy.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.BottomSheetEmployeeTransactionsAnalyticsBinding
import ru.evdenia.mobileapp.features.home_ui.employee.item.EmployeeTransactionAnaliticsCategoryItem
import ru.evdenia.mobileapp.features.transactions_ui.EmployeeTransactionsAnalytics
import ru.evdenia.mobileapp.utils.formatNumberTailIfNecessary

class EmployeeTransactionAnalyticsBottomSheet : BottomSheetDialogFragment() {
    companion object{
        private const val EXT_TRANSACTION_ANALYTICS = "EXT_TRANSACTION_ANALYTICS"
        fun newInstance(analytics: EmployeeTransactionsAnalytics) = EmployeeTransactionAnalyticsBottomSheet().apply {
            // Storing the data in the arguments bundle lets the system restore it when it
            // recreates the fragment.
            arguments = Bundle().apply { putSerializable(EXT_TRANSACTION_ANALYTICS, analytics) }
        }
    }

    private var _binding: BottomSheetEmployeeTransactionsAnalyticsBinding? = null
    /**
     * This non-null accessor throws if it is used before onCreateView or after onDestroy clears
     * the field.
     */
    private val binding: BottomSheetEmployeeTransactionsAnalyticsBinding
        get() = _binding!!
    /**
     * The object is read from the arguments on first access and then cached for the fragment's
     * lifetime.
     */
    private val analytics: EmployeeTransactionsAnalytics by lazy { arguments?.getSerializable(EXT_TRANSACTION_ANALYTICS) as EmployeeTransactionsAnalytics }
    private val itemAdapter = ItemAdapter<EmployeeTransactionAnaliticsCategoryItem>()
    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that the theme applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetEmployeeTransactionsAnalyticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAnalyticsView()
    }

    private fun initAnalyticsView() {
        binding.allTransactionsSumTextView.text = binding.root.context.getString(R.string.manager_transactions_price, formatNumberTailIfNecessary(analytics.sumTotal))
        // Both ends of the range use day.month.year with a two-digit day and month, and the text
        // view shows them joined as "from - to".
        val from = DateFormat.format("dd.MM.yyyy", analytics.dates.first).toString()
        val to = DateFormat.format("dd.MM.yyyy", analytics.dates.second).toString()
        binding.transactionDateTextView.text = "${from} - ${to}"
        binding.transactionsCountTextView.text = analytics.countTotal.toString()
        // add appends one item per category after any items the adapter already holds.
        itemAdapter.add(analytics.categories.map { EmployeeTransactionAnaliticsCategoryItem(it) })
        // With no item animator, the category items are shown without change animations.
        binding.categoriesRecyclerView.itemAnimator = null
        binding.categoriesRecyclerView.adapter = recyclerViewAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


}
