/*
 * Shows a manager's transactions as a paged, searchable list with a total-funds summary, either
 * across all cards or for the one card passed in the arguments. onCreate gets the view model and
 * gives it the card number. onViewCreated subscribes to list and analytics results and only then
 * wires the UI. List results switch between shimmer, progress, empty and list states, restore the
 * search text once and relabel the date period. The first successful initial load starts the
 * analytics request. Scrolling to the end pages from the current item count, and a first-page
 * result (offset 0) resets both the adapter and the paginator.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import java.util.Calendar
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentManagerTransactionsBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.view.calendar.CalendarDialog
import ru.evdenia.mobileapp.features.transactions.model.ManagerTransactionDetails
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentFactory
import ru.evdenia.mobileapp.features.transactions_ui.item.ManagerTransactionItem
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsViewModel.TransactionAnalyticsResult
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsViewModel.TransactionsListResult
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory
import ru.evdenia.mobileapp.features.utils.DateRange
import ru.evdenia.mobileapp.features.utils.TransactionDateRangeTextFormatter
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort
import ru.evdenia.mobileapp.utils.formatNumberTailIfNecessary

class ManagerTransactionsFragment : BaseFragment(R.layout.fragment_manager_transactions), ILegacyFragmentPort {

    companion object {
        private const val EXT_CARD_NUMBER_FOR_TRANSACTIONS = "EXT_CARD_NUMBER_FOR_TRANSACTIONS"

        /**
         * The default empty card number means "no specific card": initSearchInput then shows the
         * search bar, and the empty value is also what keys the DI component.
         */
        fun createInstance(cardNumber: String = ""): ManagerTransactionsFragment {
            val fragment = ManagerTransactionsFragment()
            val bundle = Bundle()
            bundle.putString(EXT_CARD_NUMBER_FOR_TRANSACTIONS, cardNumber)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject lateinit var errorUiResolver: ErrorUiResolver
    @Inject lateinit var viewModelFactory: TransactionsViewModelFactory

    private val binding by viewBinding(FragmentManagerTransactionsBinding::bind)
    /**
     * Lazy, so it is read only when first needed. requireArguments throws if no bundle was set,
     * which createInstance always avoids; a missing key falls back to "".
     */
    private val cardNumber: String by lazy { requireArguments().getString(EXT_CARD_NUMBER_FOR_TRANSACTIONS, "") }
    private lateinit var viewModel: ManagerTransactionsViewModel
    private val itemAdapter = ItemAdapter<ManagerTransactionItem>()
    /**
     * Stays false until the first Progress or Success result, so the search text is copied from
     * the filter into the input only once per fragment instance.
     */
    private var queryInputRendered: Boolean = false
    private val recyclerViewAdapter: FastAdapter<ManagerTransactionItem> = FastAdapter.with(itemAdapter)
    /**
     * A var because renderRecyclerViewWithResult swaps in a fresh Paginator on every first-page
     * result.
     */
    private var paginator: EndlessRecyclerOnScrollListener = Paginator()
    /**
     * Holds last30days only until the first filter arrives through setDatePeriodView. It
     * preselects the date picker and supplies the dates shown in the analytics sheet.
     */
    private var currentDateRange: DateRange = DateRange.last30days()
    /**
     * Every edit, including clearing to empty, goes to setSearchQuery. The trailing icon shows a
     * clear cross while there is text and a magnifier when empty.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                binding.clearSearchInputButton.setImageResource(R.drawable.ic_clear_gray_24)
            } else {
                binding.clearSearchInputButton.setImageResource(R.drawable.ic_lup_gray_24)
            }
            viewModel.setSearchQuery(s.toString())
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModelFactory is lateinit, so it must already be injected here, otherwise access
        // throws UninitializedPropertyAccessException. The card number is pushed once, on
        // creation.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ManagerTransactionsViewModel::class.java)
            .also {
                it.setCardNumberForTransactions(cardNumber)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they stop with the view and are
        // re-registered when the view is recreated.
        viewModel.observeTransactionsListResult(
            viewLifecycleOwner,
            ::onTransactionsDataResult
        )

        viewModel.observeTransactionsAnalyticsResult(
            viewLifecycleOwner,
            ::onAnalyticsDataResult
        )

        initUi()
    }

    /**
     * Progress does nothing here because the list's initial Progress has already started the
     * shimmer and hidden the analytics block.
     */
    private fun onAnalyticsDataResult(result: TransactionAnalyticsResult) {
        when (result) {
            TransactionAnalyticsResult.Progress -> Unit
            is TransactionAnalyticsResult.Error -> {
                binding.shimmerLayout.gone()
                binding.shimmerLayout.stopShimmer()
                binding.analyticsLayout.gone()
                errorUiResolver.resolveError(this, result.throwable)
            }
            is TransactionAnalyticsResult.Success -> {
                binding.analyticsLayout.visible()
                binding.shimmerLayout.gone()
                binding.shimmerLayout.stopShimmer()
                val formattedAnalytics = result.analyticsData.allFunds.formatNumberTailIfNecessary()
                binding.transactionsSumTextView.text = binding.root.context.getString(R.string.manager_transactions_price, formattedAnalytics)
                binding.analyticsLayout.setOnClickListener {
                    // The dates are written onto the result's analytics data at click time, so the
                    // sheet shows the range in effect when tapped, not when the data loaded.
                    result.analyticsData.dates = Pair(currentDateRange.dateFrom(), currentDateRange.dateTo())
                    ManagerTransactionAnalyticsBottomSheet.newInstance(result.analyticsData)
                        .show(requireActivity().supportFragmentManager, "ManagerTransactionAnalyticsBottomSheet")
                }
            }
        }
    }

    private fun onTransactionsDataResult(result: TransactionsListResult) {
        when (result) {
            is TransactionsListResult.Error -> {
                // Even on error the filter counter and the period label are refreshed, so the user
                // can still change filters or the period.
                binding.filtersCounterTextView.resolveVisibility(result.countAppliedFilters > 0)
                binding.filtersCounterTextView.text = result.countAppliedFilters.toString()
                binding.swipeToRefresh.isRefreshing = false
                errorUiResolver.resolveError(this, result.throwable)
                binding.progressBar.gone()
                binding.shimmerLayout.gone()
                binding.shimmerLayout.stopShimmer()
                binding.transactionsPeriodTextView.visible()
            }
            is TransactionsListResult.Progress -> {
                // Only a full reload (initial state) swaps in the shimmer and progress bar and
                // hides the list; other Progress results leave the current list on screen.
                if (result.isInitialState) {
                    binding.shimmerLayout.startShimmer()
                    binding.analyticsLayout.gone()
                    binding.shimmerLayout.visible()
                }
                binding.filtersCounterTextView.resolveVisibility(result.currentFilter.filterCount > 0)
                binding.filtersCounterTextView.text = result.currentFilter.filterCount.toString()
                if (result.isInitialState) {
                    binding.emptyResultTextView.gone()
                    binding.progressBar.visible()
                    binding.transactionsRecyclerView.gone()
                }
                renderQueryFilter(result.currentFilter)
                setDatePeriodView(result.currentFilter)
            }
            is TransactionsListResult.Success -> {
                // Analytics load only after an initial-state success, so paging and other
                // non-initial results don't re-request the summary.
                if (result.isInitialState) {
                    viewModel.loadTransactionsAnalytics()
                }
                binding.filtersCounterTextView.resolveVisibility(result.currentFilter.filterCount > 0)
                binding.filtersCounterTextView.text = result.currentFilter.filterCount.toString()
                binding.swipeToRefresh.isRefreshing = false
                binding.progressBar.gone()
                binding.transactionsRecyclerView.visible()
                binding.transactionsPeriodTextView.visible()
                renderRecyclerViewWithResult(result)
                renderQueryFilter(result.currentFilter)
                setDatePeriodView(result.currentFilter)
            }
        }
    }

    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.transactionsFiltersLayout.setOnClickListener {
            hideKeyboard()
            flowNavigator?.openFragment(
                ManagerTransactionsFiltersFlowFragment.createInstance(cardNumber)
            )
        }
        binding.transactionsPeriodTextView.setOnClickListener {
            showRangeDatePicker(currentDateRange)
        }
        initRecycleView()
        initSwipeToRefresh()
        initSearchInput()
    }

    // Fills the search input only once, without triggering the text watcher
    private fun renderQueryFilter(currentFilters: TransactionsFilter) {
        // Removing the watcher around setText keeps the restored query from being sent back to
        // setSearchQuery.
        if (!queryInputRendered) {
            queryInputRendered = true
            binding.searchInput.removeTextChangedListener(searchTextWatcher)
            binding.searchInput.setText(currentFilters.searchQuery.query)
            binding.searchInput.addTextChangedListener(searchTextWatcher)
        }
    }

    private fun setDatePeriodView(currentFilters: TransactionsFilter) {
        currentDateRange = currentFilters.dateRange
        binding.transactionsPeriodTextView.text = TransactionDateRangeTextFormatter.formatDateRange(currentFilters.dateRange)
    }

    private fun renderRecyclerViewWithResult(result: TransactionsListResult.Success) {
        // A null transactions list is treated as an empty page.
        val resultItemList =
            result.transactionsData.transactions?.map { jsonObject -> ManagerTransactionItem(jsonObject) }
                ?: emptyList()
        val loadingParams = result.loadingParams

        // First page: reset the list and the paginator
        if (loadingParams.offset == 0) {
            itemAdapter.clear()
            // The old listener is removed before it is replaced, so the recycler never scrolls
            // with two paginators, and the new one starts with fresh page state.
            binding.transactionsRecyclerView.removeOnScrollListener(paginator)
            paginator = Paginator()
            // Paging is turned on only when count exceeds the page limit. For example, count 15
            // with limit 20 disables it, while count 45 with limit 20 enables it.
            if (result.transactionsData.count <= loadingParams.limit) {
                paginator.disable()
            } else {
                paginator.enable()
            }
            binding.transactionsRecyclerView.addOnScrollListener(paginator)
        }

        // Checked before adding the new items, so the empty message appears only when this page
        // and the list so far are both empty. An empty later page keeps the list visible.
        if (resultItemList.isEmpty() && itemAdapter.adapterItemCount == 0) {
            binding.emptyResultTextView.visible()
            binding.transactionsRecyclerView.gone()
        } else {
            binding.emptyResultTextView.gone()
            binding.transactionsRecyclerView.visible()
        }

        itemAdapter.add(resultItemList)
    }

    private fun initRecycleView() {
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.transactionsRecyclerView.layoutManager = manager
        // With no item animator, clearing and re-adding items on a reload is not animated.
        binding.transactionsRecyclerView.itemAnimator = null
        binding.transactionsRecyclerView.adapter = recyclerViewAdapter
        binding.transactionsRecyclerView.addOnScrollListener(paginator)

        // The clicked item's transaction is parsed into details for the details flow; returning
        // true marks the click as handled.
        recyclerViewAdapter.onClickListener = { _, _, item, _ ->
            hideKeyboard()
            flowNavigator?.openFragment(
                ManagerTransactionsDetailsFlowFragment.createInstance(
                    ManagerTransactionDetails.parseFrom(item.transaction)
                )
            )
            true
        }
    }

    private fun initSearchInput() {
        // The search bar is offered only in the all-cards mode; with a card number it stays hidden
        // and no watcher is attached.
        if (cardNumber.isEmpty()) {
            binding.searchBar.visible()
            binding.searchInput.addTextChangedListener(searchTextWatcher)
            binding.clearSearchInputButton.setOnClickListener {
                // setText("") goes through the watcher, which resets the icon and sends an empty
                // query to the view model.
                if (binding.searchInput.text?.isNotEmpty() == true) {
                    binding.searchInput.setText("")
                }
            }
        } else {
            binding.searchBar.gone()
        }
        binding.searchInput.setOnClickListener {
        }
    }

    /**
     * The chosen range goes only to the view model. currentDateRange and the period label update
     * later, when the next list result reaches setDatePeriodView.
     */
    private fun showRangeDatePicker(dateRange: DateRange) {
        CalendarDialog()
            .setStartDate(dateRange.dateFrom())
            .setEndDate(dateRange.dateTo())
            .setCallback(object : CalendarDialog.Callback {
                override fun onDateSelected(firstDate: Calendar, secondDate: Calendar) {
                    viewModel.setDateRangeFilter(
                        DateRange.customPeriod(firstDate.time, secondDate.time)
                    )
                }
            })
            .show(requireFragmentManager(), null)
    }

    private fun initSwipeToRefresh() {
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorAccent)

        binding.swipeToRefresh.setOnRefreshListener {
            // The refresh spinner is stopped by the next Success or Error list result, not here.
            viewModel.refreshTransactions()
        }
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so it is detached from the RecyclerView
        // before the view is destroyed.
        binding.transactionsRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * The factory is built from cardNumber, and releaseComponent builds it from the same value, so
     * get and release refer to the same component. Reading cardNumber here needs the arguments to
     * be set.
     */
    override fun initComponent() {
        componentStorage.getOrCreateComponent<TransactionsUiComponentApi>(
            TransactionsUiComponentFactory(cardNumber.orEmpty())
        ).inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(TransactionsUiComponentFactory(cardNumber.orEmpty()))
    }

    inner class Paginator : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(currentPage: Int) {
            // The current item count is the offset for the next page; the library's currentPage is
            // ignored.
            viewModel.loadMoreTransactions(itemAdapter.adapterItemCount)
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onFragmentDestroyed() {}
}
