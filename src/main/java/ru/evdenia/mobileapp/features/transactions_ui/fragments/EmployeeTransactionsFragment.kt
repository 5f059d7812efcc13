/*
 * Shows an employee's transactions, optionally for one card, with a total-sum summary, a filter
 * counter and a date-period control. onCreate gets the view model and passes it the card number
 * from the arguments. onViewCreated binds the layout, subscribes to list and analytics results for
 * the lifetime of the view, then wires up the controls. List results drive the progress views,
 * filter counter, rows and period text; analytics results drive the sum and its bottom sheet.
 * Swipe-to-refresh and the date picker call back into the view model, and the filter button opens
 * a separate screen.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.view.View
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentEmployeeTransactionsBinding
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.view.calendar.CalendarDialog
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.home_ui.employee.fragment.EmployeeFlowFragment
import ru.evdenia.mobileapp.features.home_ui.employee.item.EmployeeTransactionItem
import ru.evdenia.mobileapp.features.transactions.model.EmployeeTransactionDetails
import ru.evdenia.mobileapp.features.transactions.model.EmployeeTransactionDto
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.view_model.EmployeeTransactionsViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.EmployeeTransactionsViewModel.TransactionAnalyticsResult
import ru.evdenia.mobileapp.features.transactions_ui.view_model.EmployeeTransactionsViewModel.TransactionsListResult
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory
import ru.evdenia.mobileapp.features.utils.DateRange
import ru.evdenia.mobileapp.features.utils.TransactionDateRangeTextFormatter
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort
import ru.evdenia.mobileapp.utils.ViewUtils
import ru.evdenia.mobileapp.utils.formatNumberTailIfNecessary

class EmployeeTransactionsFragment : BaseFragment(R.layout.fragment_employee_transactions),
    ILegacyFragmentPort {

    /**
     * Non-null only from onViewCreated until onDestroyView; reading binding outside that window
     * throws through the !! in its getter.
     */
    private var _binding: FragmentEmployeeTransactionsBinding? = null

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private var transactionId: String? = null

    private lateinit var transactionsViewModel: EmployeeTransactionsViewModel

    @Inject
    lateinit var viewModelFactory: TransactionsViewModelFactory

    /**
     * Starts as the last-30-days range and is overwritten by setDatePeriodView on every Progress
     * or Success list result, but not on Error. It presets the date picker and is stamped into the
     * analytics data when the sum is tapped.
     */
    private var currentDateRange: DateRange = DateRange.last30days()

    /**
     * Read lazily, on first use in onCreate. It is null when createInstance got no card id,
     * because putString then stores null.
     */
    private val cardNumber: String? by lazy {
        arguments?.getString(EXT_CARD_NUMBER, null)
    }
    /**
     * The item adapter and FastAdapter belong to the fragment, not the view, so they outlive view
     * recreation; onDestroyView only detaches them from the recycler.
     */
    private val itemAdapter: ItemAdapter<EmployeeTransactionItem> =
        ItemAdapter<EmployeeTransactionItem>()
    private var fastAdapter: FastAdapter<EmployeeTransactionItem> = FastAdapter.with(itemAdapter)

    private val binding: FragmentEmployeeTransactionsBinding
        get() = _binding!!

    /**
     * viewModelFactory must already be injected here, or the lateinit access throws. initialize
     * runs on every onCreate, including after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transactionsViewModel = viewModelFactory.create(EmployeeTransactionsViewModel::class.java)
        transactionsViewModel.initialize(cardNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentEmployeeTransactionsBinding.bind(view)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // handlers never touch a cleared binding.
        transactionsViewModel.observeTransactionsListResult(
            viewLifecycleOwner,
            Observer { onTransactionsDataResult(it) })
        transactionsViewModel.observeTransactionsAnalyticsResult(
            viewLifecycleOwner,
            Observer { onAnalyticsDataResult(it) })
        // Runs after the binding is assigned because every init helper reads binding.
        initUI()
    }

    /**
     * Each branch resets the swipe spinner, so any new list result ends a pull-to-refresh.
     */
    private fun onTransactionsDataResult(result: TransactionsListResult) {
        when (result) {
            is TransactionsListResult.Error -> {
                // The filter count comes from the error result itself; the period text is left
                // unchanged.
                binding.filtersCounterTextView.resolveVisibility(result.countAppliedFilters > 0)
                binding.filtersCounterTextView.text = result.countAppliedFilters.toString()
                binding.swipeToRefresh.isRefreshing = false
                errorUiResolver.resolveError(this, result.throwable)
                binding.progressBar.gone()
                binding.shimmerLayout.gone()
                binding.shimmerLayout.stopShimmer()
                binding.transactionsPeriodTextView.visible()
                // An empty list makes renderTransactionsLayout show the empty-result text and hide
                // the recycler.
                renderTransactionsLayout(emptyList())
            }
            is TransactionsListResult.Progress -> {
                // The shimmer animation starts only on the initial load; later Progress results
                // just make the shimmer visible again.
                if (result.isInitialState) {
                    binding.shimmerLayout.startShimmer()
                }
                // The analytics block stays hidden until the next analytics Success shows it.
                binding.analyticsLayout.gone()
                binding.shimmerLayout.visible()
                binding.progressBar.visible()
                binding.filtersCounterTextView.resolveVisibility(result.currentFilter.filterCount > 0)
                binding.filtersCounterTextView.text = result.currentFilter.filterCount.toString()
                binding.swipeToRefresh.isRefreshing = false
                setDatePeriodView(result.currentFilter)
            }
            is TransactionsListResult.Success -> {
                // Hides the progress bar but leaves the shimmer alone; only an analytics Success
                // or Error stops it.
                binding.filtersCounterTextView.resolveVisibility(result.currentFilter.filterCount > 0)
                binding.filtersCounterTextView.text = result.currentFilter.filterCount.toString()
                binding.swipeToRefresh.isRefreshing = false
                binding.transactionsPeriodTextView.visible()
                binding.swipeToRefresh.isRefreshing = false
                renderTransactionsLayout(result.transactionsData)
                binding.progressBar.gone()
                setDatePeriodView(result.currentFilter)
            }
        }
    }

    private fun initUI() {
        initSwipeToRefreshLayout()
        initToolbar()
        initOpenTransactionFilterButton(cardNumber)
        initTransactionsRecycler()
    }

    private fun initTransactionsRecycler() {
        val linearLayoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        binding.transactionsRecyclerView.layoutManager = linearLayoutManager
        // With no animator, the clear-and-add in renderTransactionsLayout swaps rows without
        // change animations.
        binding.transactionsRecyclerView.itemAnimator = null
        binding.transactionsRecyclerView.adapter = fastAdapter
        // Spacing is built from zero and 16 dp converted to pixels for the current context.
        binding.transactionsRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                0,
                ViewUtils.dpToPx(context, 16)
            )
        )
        // Returning true consumes the click. The details screen opens only when flowNavigator is
        // non-null; otherwise the tap just hides the keyboard.
        fastAdapter.onClickListener =
            { _: View?, _: IAdapter<EmployeeTransactionItem>, item: EmployeeTransactionItem, _: Int ->

                hideKeyboard()
                val transactionsDetailsScreen =
                    EmployeeTransactionsDetailsFlowFragment.createInstance(
                        EmployeeTransactionDetails.parseFrom(
                            item.transaction
                        )
                    )
                flowNavigator?.openFragment(transactionsDetailsScreen)
                true
            }
    }

    /**
     * Replaces the whole list with no diffing. For example, three transactions show three rows
     * with the empty text hidden, while zero transactions hide the recycler and show the empty
     * text.
     */
    private fun renderTransactionsLayout(transactions: List<EmployeeTransactionDto>) {
        binding.emptyResultTextView.resolveVisibility(transactions.isEmpty())
        binding.transactionsRecyclerView.resolveVisibility(transactions.isNotEmpty())
        itemAdapter.clear()
        itemAdapter.add(transactions.map { EmployeeTransactionItem(it) })
    }

    /**
     * Progress is matched by equality; Error and Success are matched by type.
     */
    private fun onAnalyticsDataResult(result: TransactionAnalyticsResult) {
        if (result == TransactionAnalyticsResult.Progress) {
            binding.shimmerLayout.visible()
        } else if (result is TransactionAnalyticsResult.Error) {
            binding.shimmerLayout.gone()
            binding.shimmerLayout.stopShimmer()
            binding.analyticsLayout.gone()
            errorUiResolver.resolveError(this, result.throwable)
        } else if (result is TransactionAnalyticsResult.Success) {
            binding.analyticsLayout.visible()
            binding.shimmerLayout.gone()
            binding.shimmerLayout.stopShimmer()
            val formattedSum = formatNumberTailIfNecessary(result.analyticsData.sumTotal)
            binding.transactionsSumTextView.text =
                binding.root.context.getString(R.string.manager_transactions_price, formattedSum)
            // Each Success replaces the previous click listener, so a tap uses the latest sum. At
            // tap time the data's dates are overwritten with currentDateRange as it then stands.
            binding.analyticsLayout.setOnClickListener {
                result.analyticsData.dates =
                    Pair(currentDateRange.dateFrom(), currentDateRange.dateTo())
                // The sheet is shown on the activity's fragment manager under a fixed tag.
                EmployeeTransactionAnalyticsBottomSheet.newInstance(result.analyticsData)
                    .show(
                        requireActivity().supportFragmentManager,
                        "ManagerTransactionAnalyticsBottomSheet"
                    )
            }
        }
    }

    private fun initSwipeToRefreshLayout() {
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorAccent)
        // The spinner is turned off by the next list result the view model emits, not here.
        binding.swipeToRefresh.setOnRefreshListener {
            transactionsViewModel.refreshTransactions()
        }
    }

    /**
     * The card id is forwarded so the filters screen works on the same card, or on none when it is
     * null.
     */
    private fun initOpenTransactionFilterButton(cardId: String?) {
        binding.transactionsFiltersLayout.setOnClickListener {
            hideKeyboard()
            flowNavigator?.openFragment(EmployeeTransactionFiltersFlowFragment.createInstance(cardId))
        }
        binding.transactionsPeriodTextView.setOnClickListener {
            showRangeDatePicker(currentDateRange)
        }
    }

    /**
     * The picker opens on the current range. The chosen Calendars become Dates through .time, and
     * the new range comes back through the next list result, which updates currentDateRange.
     */
    private fun showRangeDatePicker(dateRange: DateRange) {
        CalendarDialog()
            .setStartDate(dateRange.dateFrom())
            .setEndDate(dateRange.dateTo())
            .setCallback(
                object : CalendarDialog.Callback {
                    override fun onDateSelected(firstDate: Calendar, secondDate: Calendar) {
                        transactionsViewModel.setDateRangeFilter(
                            DateRange.customPeriod(
                                firstDate.time,
                                secondDate.time
                            )
                        )
                    }
                }
            ).show(requireFragmentManager(), null)
    }

    /**
     * This is the only place currentDateRange changes, keeping the picker and the analytics dates
     * in line with the filter last shown.
     */
    private fun setDatePeriodView(currentFilters: TransactionsFilter) {
        currentDateRange = currentFilters.dateRange
        binding.transactionsPeriodTextView.text =
            TransactionDateRangeTextFormatter.formatDateRange(currentFilters.dateRange)
    }

    private fun initToolbar() {
        // Inside EmployeeFlowFragment the toolbar has no navigation icon, though the back listener
        // below is still set.
        if (parentFragment is EmployeeFlowFragment) {
            binding.toolbar.navigationIcon = null
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * The adapter is detached before the binding is dropped, so the long-lived FastAdapter holds
     * no reference to the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.transactionsRecyclerView.adapter = null
        _binding = null
    }

    override fun onFragmentDestroyed() {
    }

    /**
     * Always returns false.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Gets or creates the TransactionsUiComponentApi component in componentStorage and injects
     * errorUiResolver and viewModelFactory into this fragment.
     */
    override fun initComponent() {
        componentStorage
            .getOrCreateComponent<TransactionsUiComponentApi>(
                TransactionsUiComponentApi::class
            )
            .inject(employeeTransactionsFragment = this)
    }

    /**
     * Releases the component under the same class key used in initComponent.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(TransactionsUiComponentApi::class)
    }

    companion object {
        /**
         * The argument key shared by createInstance and the lazy cardNumber read.
         */
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"

        /**
         * @param cardId id карты
         */
        fun createInstance(cardId: String? = null): EmployeeTransactionsFragment {
            // The card id goes into the arguments bundle, so it is read back in cardNumber when
            // the fragment is recreated.
            val fragment = EmployeeTransactionsFragment()
            val bundle = Bundle()
            bundle.putString(EXT_CARD_NUMBER, cardId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
