/*
 * Shows a paged, searchable list of fines and lets the user sort, filter, open a fine's details
 * and send a fine for payment. The fragment forwards search text, sort choices, filter resets,
 * page requests and payment confirmations to FinesHistoryViewModel. It redraws from four observed
 * streams: fines results, the active filter, the sorting and payment results. A fines result with
 * offset zero starts a fresh list and a fresh paginator, and later results are appended to it.
 * viewModelFactory must be injected before onCreate builds the view model, and the view model must
 * exist before onViewCreated subscribes to it.
 */
package ru.evdenia.ecosystem.features.fines_ui.fragments

import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import java.util.Calendar
import javax.inject.Inject
import ru.evdenia.ecosystem.features.fines.model.FinesFilter
import ru.evdenia.ecosystem.features.fines.model.FinesSortBy
import ru.evdenia.ecosystem.features.fines.model.FinesSortOrder
import ru.evdenia.ecosystem.features.fines.model.FinesSorting
import ru.evdenia.ecosystem.features.fines_ui.di.FinesUiComponentApi
import ru.evdenia.ecosystem.features.fines_ui.item.FinesItem
import ru.evdenia.ecosystem.features.fines_ui.view_models.FinesHistoryViewModel
import ru.evdenia.ecosystem.features.fines_ui.view_models.factory.FinesViewModelFactory
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentFinesHistoryBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.utils.ViewUtilsKt
import ru.evdenia.mobileapp.utils.show

class FinesHistoryFragment : BaseFragment(R.layout.fragment_fines_history) {

    companion object {
        /**
         * An empty block is passed to setBundleExtras, so the fragment carries no arguments.
         */
        fun newInstance(): BaseFragment = FinesHistoryFragment().setBundleExtras { }
    }

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    /**
     * Being lateinit, it is assigned in onCreate, and any use before that throws.
     */
    lateinit var viewModel: FinesHistoryViewModel

    @Inject
    lateinit var viewModelFactory: FinesViewModelFactory

    private val binding: FragmentFinesHistoryBinding by viewBinding(FragmentFinesHistoryBinding::bind)
    /**
     * finesItemAdapter holds the rows and fastAdapter wraps it for the RecyclerView, so rows are
     * added, removed and counted through finesItemAdapter.
     */
    private val finesItemAdapter = ItemAdapter<FinesItem>()
    private val fastAdapter: FastAdapter<FinesItem> = FastAdapter.with(finesItemAdapter)
    /**
     * Declared as var because renderFinesRecyclerView replaces it on every first-page result. The
     * old instance is detached first, so only one paginator asks for more pages.
     */
    private var paginator: EndlessRecyclerOnScrollListener = Paginator()
    /**
     * Captured once when the fragment is created and never advanced. Its time serves as "now" for
     * choosing between the discount and full amounts, and it is also handed to every FinesItem.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Every edit triggers a new search, including clearing the text. The button icon switches
     * between the clear and magnifier drawables depending on whether any text remains.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                binding.clearSearchInputButton.setImageResource(R.drawable.ic_clear_gray_24)
            } else {
                binding.clearSearchInputButton.setImageResource(R.drawable.ic_lup_gray_24)
            }
            viewModel.searchFines(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Only the pay text view of each row is bound here. Taps on it lead to payment, while taps
     * elsewhere on the row reach the onClickListener set in initFinesRecyclerView.
     */
    private val clickEventHook = object : ClickEventHook<FinesItem>() {
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View {
            return viewHolder.itemView.findViewById(R.id.payFinesTextView)
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<FinesItem>,
            item: FinesItem
        ) {
            if (v.id == R.id.payFinesTextView) {
                val mainScreen = getString(R.string.fines_title_analyst)
                val category = getString(R.string.eco_system_services_title)
                val element = getString(R.string.fines_pay_fines)
                trackAnalyticEvent(ElementClickEvent(element, mainScreen, category))
                // If discountDate is later than the stored calendar time, the discounted amount is
                // offered; once that date has passed, payBillAmount is offered instead. The
                // position is passed along so the paid row can be replaced in place afterwards.
                openBottomSheetConfirmPayment(
                    if (item.finesDto.discountDate.after(calendar.time)) {
                        item.finesDto.discountAmount
                    } else {
                        item.finesDto.payBillAmount
                    }, item.finesDto.id, position
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on viewModelFactory already having been injected by initComponent.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FinesHistoryViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and subscribe again when it is recreated.
        viewModel.observeFinesResult(viewLifecycleOwner) { onFinesResult(it) }
        viewModel.observeFinesFilter(viewLifecycleOwner) { onFilterResult(it) }
        viewModel.observeFinesSorting(viewLifecycleOwner) { updateOrderByButton(it) }
        viewModel.observeFinePaymentsResult(viewLifecycleOwner) { updateFineResult(it) }
        initSearchInput()
        initToolbar()
        initFinesFilterButton()
        initFinesRecyclerView()
        initClearButton()
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun initSearchInput() {
        binding.searchInput.addTextChangedListener(searchTextWatcher)
        binding.clearSearchInputButton.setOnClickListener {
            if (!binding.searchInput.text.isNullOrEmpty()) {
                // Setting empty text fires searchTextWatcher, which searches with an empty query
                // and restores the magnifier icon. The call is skipped when the field is already
                // empty, which avoids a repeated search.
                binding.searchInput.setText("")
            }
        }
    }

    private fun initFinesFilterButton() {
        binding.finesFilterButton.setOnClickListener {
            hideKeyboard()
            flowNavigator?.openFragment(FinesFilterFragment.newInstance())
        }
    }

    private fun initFinesRecyclerView() {
        binding.finesRecyclerView.adapter = fastAdapter
        // With no item animator, replacing a paid row in updateFineResult happens without a change
        // animation.
        binding.finesRecyclerView.itemAnimator = null
        // The helper converts 16 from dp, and the result is used as the vertical spacing between
        // rows with no horizontal spacing.
        val padding = ViewUtilsKt.toDp(16, requireContext())
        binding.finesRecyclerView.addItemDecoration(
            SpacingItemDecoration(0, padding)
        )
        // This paginator is only the initial one; renderFinesRecyclerView swaps it on each
        // first-page result.
        binding.finesRecyclerView.addOnScrollListener(paginator)
        binding.finesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                }
            }
        })
        fastAdapter.addEventHook(clickEventHook)
        // Returning true marks the row click as handled after the details screen is opened.
        fastAdapter.onClickListener = { _, _, item, _ ->
            val mainScreen = getString(R.string.fines_title_analyst)
            val category = getString(R.string.eco_system_services_title)
            val element = getString(R.string.fines_card_analyst)
            trackAnalyticEvent(ElementClickEvent(element, mainScreen, category))
            hideKeyboard()
            flowNavigator?.openFragment(FinesDetailsFragment.newInstance(item.finesDto))
            true
        }
    }

    private fun renderFinesRecyclerView(result: FinesHistoryViewModel.FinesResult.Success) {
        val finesList = result.finesListDto.finesList
        val filter = result.filter
        // Offset 0 marks the first page of a query. The list is cleared, and pagination restarts
        // with a new paginator.
        if (result.offset == 0L) {
            finesItemAdapter.clear()
            binding.finesRecyclerView.removeOnScrollListener(paginator)
            paginator = Paginator()

            // For example, if LOADING_LIMIT were 20, a total length of 15 fits on one page and
            // paging is disabled, while a length of 45 enables it.
            if (result.finesListDto.length <= FinesHistoryViewModel.LOADING_LIMIT) {
                paginator.disable()
            } else {
                paginator.enable()
            }

            binding.finesRecyclerView.addOnScrollListener(paginator)

            if (finesList.isEmpty()) {
                binding.emptyResultLayout.visible()
                binding.finesRecyclerView.gone()
                // The reset button appears only when an empty result comes from a filter other
                // than FinesFilter.EMPTY.
                if (filter != FinesFilter.EMPTY) {
                    binding.resetFilterButton.show()
                } else {
                    binding.resetFilterButton.gone()
                }
            } else {
                binding.resetFilterButton.gone()
                binding.emptyResultLayout.gone()
                binding.finesRecyclerView.visible()
            }
        }
        // This runs for every page. For offsets above zero, the new rows are appended after those
        // already shown.
        finesItemAdapter.add(finesList.map { item ->
            FinesItem(
                item,
                calendar
            )
        })
    }

    private fun onFinesResult(result: FinesHistoryViewModel.FinesResult) {
        when (result) {
            is FinesHistoryViewModel.FinesResult.Error -> {
                binding.bottomProgressBar.gone()
                binding.progressBar.gone()
                binding.finesRecyclerView.visible()
                // The list is made visible again so rows already loaded stay on screen, and the
                // throwable is then handed to errorUiResolver.
                errorUiResolver.resolveError(requireActivity(), result.throwable)
            }

            is FinesHistoryViewModel.FinesResult.Progress -> {
                // A positive offset means a further page is loading, so only the bottom spinner
                // shows and the list stays. The first page instead hides the list behind the full
                // spinner.
                if (result.offset > 0) {
                    binding.bottomProgressBar.show()
                } else {
                    binding.progressBar.show()
                    binding.finesRecyclerView.gone()
                }
            }

            is FinesHistoryViewModel.FinesResult.Success -> {
                binding.bottomProgressBar.gone()
                binding.progressBar.gone()
                renderFinesRecyclerView(result)
            }
        }
    }

    private fun updateOrderByButton(finesSorting: FinesSorting) {
        when (finesSorting) {
            // Any sort combination not matched here leaves the label text unchanged.
            FinesSorting(FinesSortBy.DATE, FinesSortOrder.DESC) -> {
                binding.orderByTextView.text = context?.getString(R.string.fines_early_old)
            }
            FinesSorting(FinesSortBy.DATE, FinesSortOrder.ASC) -> {
                binding.orderByTextView.text = context?.getString(R.string.fines_newest_first)
            }
            FinesSorting(FinesSortBy.ATTENTION, FinesSortOrder.DESC) -> {
                binding.orderByTextView.text =
                    context?.getString(R.string.fines_require_attention)
            }
        }
        // The listener is replaced on each emission, so the bottom sheet opens preselected with
        // the latest sorting.
        binding.orderByTextView.setOnClickListener {
            openBottomSheetSortingFines(finesSorting)
        }
    }

    private fun updateFineResult(result: FinesHistoryViewModel.FinePaymentsResult) {
        when (result) {
            is FinesHistoryViewModel.FinePaymentsResult.Error -> {
                binding.layoutProgressBar.gone()
                showNotSuccessfulSendForPayment()
            }
            is FinesHistoryViewModel.FinePaymentsResult.Success -> {
                binding.layoutProgressBar.gone()
                // Removing and then inserting at the same position replaces the paid row with the
                // updated fine from the result.
                finesItemAdapter.remove(result.position)
                finesItemAdapter.add(result.position, FinesItem(result.fine, calendar))
                showSuccessfulSendForPayment()
            }
        }
    }

    private fun openBottomSheetSortingFines(finesSorting: FinesSorting) {
        val bottomSheetFragment = BottomSheetSortingFines.newInstance(
            finesSorting.sortBy,
            finesSorting.sortOrder
        )
        bottomSheetFragment.setOnReturnSortingType {
            viewModel.updateSorting(it)
        }
        // showNow commits the sheet immediately under this tag in the activity's fragment manager.
        bottomSheetFragment.showNow(
            requireActivity().supportFragmentManager,
            "BottomSheetOrderByFines"
        )
    }

    private fun openBottomSheetConfirmPayment(amountPaid: Double, id: String, position: Int) {
        val bottomSheetFragment = BottomSheetConfirmPayment.newInstance(amountPaid)
        bottomSheetFragment.setOnReturnConfirmPayment {
            val mainScreen = getString(R.string.fines_title_analyst)
            val category = getString(R.string.eco_system_services_title)
            val element = getString(R.string.fines_accept_analyst)
            trackAnalyticEvent(ElementClickEvent(element, mainScreen, category))
            // The progress overlay stays until updateFineResult receives either Success or Error.
            binding.layoutProgressBar.show()
            viewModel.sendFineForPayments(id, position)
        }
        bottomSheetFragment.showNow(
            requireActivity().supportFragmentManager,
            "BottomSheetConfirmPayment"
        )
    }

    private fun showSuccessfulSendForPayment() {
        val mainScreen = getString(R.string.fines_title_analyst)
        val category = getString(R.string.eco_system_services_title)
        val element = getString(R.string.fines_successful_send_for_payment)
        trackAnalyticEvent(ElementClickEvent(element, mainScreen, category))
        MaterialAlertDialogBuilder(requireContext(), R.style.EcoSystemAlertDialogTheme)
            .setTitle(getString(R.string.fines_dialog_title_successful))
            .setMessage(getString(R.string.fines_dialog_message_successful))
            .setPositiveButton(getString(R.string.fines_dialog_positive_button_successful))
            { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showNotSuccessfulSendForPayment() {
        val mainScreen = getString(R.string.fines_title_analyst)
        val category = getString(R.string.eco_system_services_title)
        val element = getString(R.string.fines_not_successful_send_for_payment)
        trackAnalyticEvent(ElementClickEvent(element, mainScreen, category))
        MaterialAlertDialogBuilder(requireContext(), R.style.EcoSystemAlertDialogTheme)
            .setTitle(getString(R.string.fines_dialog_title_not_successful))
            .setMessage(getString(R.string.fines_dialog_message_not_successful))
            .setPositiveButton(getString(R.string.fines_dialog_positive_button_successful))
            { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun initClearButton() {
        binding.resetFilterButton.setOnClickListener {
            // The spinner shows immediately and is hidden when the next fines Error or Success
            // arrives.
            binding.progressBar.show()
            viewModel.resetFilter()
        }
    }

    /**
     * Counts filter groups rather than individual values: a date range differing from EMPTY's,
     * either amount bound being set, and any selected fine state. For example, custom dates plus
     * two selected states give a count of 2.
     */
    private fun onFilterResult(finesFilter: FinesFilter) {
        val dateRange = finesFilter.dateRange
        val emptyDateRange = FinesFilter.EMPTY.dateRange
        var filterCount = 0

        // Dates are compared by their millisecond values, so equal instants match even when they
        // are different objects.
        if (dateRange.dateFrom().time != emptyDateRange.dateFrom().time
            || dateRange.dateTo().time != emptyDateRange.dateTo().time
        ) {
            filterCount += 1
        }
        if (finesFilter.finesAmountRange.toAmount != null
            || finesFilter.finesAmountRange.fromAmount != null
        ) {
            filterCount += 1
        }
        if (finesFilter.fineStates.isNotEmpty()) {
            filterCount += 1
        }
        if (filterCount == 0) {
            binding.selectedFiltersCountTextView.gone()
        } else {
            binding.selectedFiltersCountTextView.show()
        }
        // The count text is set even when the view is hidden, so it is current whenever the view
        // is shown.
        binding.selectedFiltersCountTextView.text = filterCount.toString()
    }

    inner class Paginator : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(currentPage: Int) {
            // The current row count is used as the offset of the next page; for example, 40 loaded
            // rows lead to loadMore(40). currentPage is not used.
            viewModel.loadMore(finesItemAdapter.adapterItemCount.toLong())
        }
    }

    override fun initComponent() {
        // Injects the @Inject fields; this must happen before onCreate reads viewModelFactory.
        componentStorage.getOrCreateComponent(FinesUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        // Releases the FinesUiComponentApi component from componentStorage.
        componentStorage.releaseComponent(FinesUiComponentApi::class)
    }
}
