/*
 * Shows a paged, searchable and sortable list of requests, with the data coming from
 * RequestListViewModel. The injected factory must be in place before onCreate builds the view
 * model, and onViewCreated subscribes to list and creation results before it wires the views.
 * Search text, sort choice and scroll-to-end paging all go to the view model. Its Progress,
 * Success and Error results return through onRequestListResult, which drives the spinners and the
 * adapter. A Success result with offset 0 rebuilds the list and replaces the paginator, while any
 * other offset appends one page.
 */
package ru.evdenia.mobileapp.features.requests_ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.itemanimators.AlphaCrossFadeAnimator
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.FragmentRequestListBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseBottomSheetDialogFragment
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestDetailsDto
import ru.evdenia.mobileapp.features.requests_ui.di.RequestsUiComponent
import ru.evdenia.mobileapp.features.requests_ui.fragment.filters.RequestsFiltersFragment
import ru.evdenia.mobileapp.features.requests_ui.item.OrderByItem
import ru.evdenia.mobileapp.features.requests_ui.item.RequestItem
import ru.evdenia.mobileapp.features.requests_ui.view_model.RequestListViewModel
import ru.evdenia.mobileapp.features.requests_ui.view_model.factory.RequestsViewModelFactory
import ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog.SortItem
import ru.evdenia.mobileapp.utils.toDp

class RequestListFragment : BaseFragment(R.layout.fragment_request_list) {

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    /**
     * Assigned in onCreate, so touching it earlier throws because it is lateinit.
     */
    lateinit var viewModel: RequestListViewModel

    @Inject
    lateinit var viewModelFactory: RequestsViewModelFactory

    private val binding: FragmentRequestListBinding by viewBinding {
        FragmentRequestListBinding.bind(it)
    }

    private val requestsItemAdapter: ItemAdapter<RequestItem> = ItemAdapter()

    private val fastAdapter: FastAdapter<RequestItem> = FastAdapter.with(requestsItemAdapter)

    /**
     * A var because each first-page result removes this listener from the list and installs a
     * fresh Paginator, which resets its page and scroll counters.
     */
    private var paginator: EndlessRecyclerOnScrollListener = Paginator()

    /**
     * Used only to print the filter date range in the empty-result message, as two-digit day,
     * two-digit month and four-digit year.
     */
    private val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Switches the icon to a clear cross when there is text and to a magnifier when empty,
        // then sends every change to searchRequests, including the change to empty text.
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                binding.clearSearchInputButton.setImageResource(R.drawable.ic_clear_gray_24)
            } else {
                binding.clearSearchInputButton.setImageResource(R.drawable.ic_lup_gray_24)
            }
            viewModel.searchRequests(s.toString())
        }

    }

    override fun initComponent() {
        val component = getComponentStorage().getOrCreateComponent(
            RequestsUiComponent::class
        )
        component.inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(RequestsUiComponent::class)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to this fragment keeps the same view model for as long as this fragment stays
        // alive.
        viewModel = ViewModelProvider(this, viewModelFactory)[RequestListViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers are tied to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed, even if the fragment lives on.
        viewModel.observeRequestListResult(viewLifecycleOwner, ::onRequestListResult)
        viewModel.observeCreateRequestResult(viewLifecycleOwner, ::onRequestCreated)
        initToolbar()
        initCreateRequestButton()
        initSearchInput()
        initRequestsRecyclerView()
        initFiltersLink()
    }

    /**
     * The new request goes to index 0 and the list scrolls there so it is visible at once.
     */
    private fun onRequestCreated(request: RequestDetailsDto) {
        val item = RequestItem(request)
        requestsItemAdapter.add(0, item)
        binding.requestsRecyclerView.scrollToPosition(0)
    }

    private fun onRequestListResult(result: RequestListViewModel.RequestListResult) {
        // On an error the resolver reports it, both spinners are hidden and the screen is left
        // through the back press.
        if (result is RequestListViewModel.RequestListResult.Error) {
            errorUiResolver.resolveError(this, result.throwable)
            binding.bottomProgressBar.gone()
            binding.progressBar.gone()
            requireActivity().onBackPressed()
        } else if (result is RequestListViewModel.RequestListResult.Progress) {
            // Offset 0 means a first page, so the whole list is hidden behind the full-screen
            // spinner; any later offset only shows the bottom spinner under the rows already
            // loaded.
            initOrderByButton(result.loadingParams.orderBy)
            if (result.loadingParams.offset == 0L) {
                binding.progressBar.visible()
                binding.requestsRecyclerView.gone()
            } else {
                binding.bottomProgressBar.visible()
            }
        } else if (result is RequestListViewModel.RequestListResult.Success) {
            binding.bottomProgressBar.gone()
            binding.progressBar.gone()
            renderRequestRecyclerView(result)
        }

    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun initCreateRequestButton() {
        binding.createRequestButton.setOnClickListener {
            getFlowNavigator()?.openFragment(CreateRequestFragment.createInstance(0))
        }
    }

    private fun initSearchInput() {
        binding.searchInput.addTextChangedListener(searchTextWatcher)
        binding.clearSearchInputButton.setOnClickListener {
            // Clearing only non-empty text avoids a redundant change event that would fire another
            // search with empty text.
            if (binding.searchInput.text?.isNotEmpty() == true) {
                binding.searchInput.setText("")
            }
        }
    }

    private fun initRequestsRecyclerView() {
        binding.requestsRecyclerView.adapter = fastAdapter
        // A null animator makes inserts and clears apply with no animation.
        binding.requestsRecyclerView.itemAnimator = null
        binding.requestsRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                0,
                16.toDp(requireContext())
            )
        )
        binding.requestsRecyclerView.addOnScrollListener(paginator)
        // Hides the keyboard as soon as the user starts dragging the list.
        binding.requestsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    this@RequestListFragment.hideKeyboard()
                }
            }
        })
        binding.requestsRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                0, 8.toDp(requireContext())
            )
        )
        // Opens the details of the tapped request by its id; returning true marks the click as
        // handled.
        fastAdapter.onClickListener = { view, adapter, item, position ->
            getFlowNavigator()?.openFragment(RequestDetailsFragment.createInstance(item.requestDto.id))
            true
        }
    }

    private fun initFiltersLink() {
        binding.requestsFilterButton.setOnClickListener {
            getFlowNavigator()?.openFragment(RequestsFiltersFragment.createInstance())
        }
    }

    private fun renderRequestRecyclerView(searchResult: RequestListViewModel.RequestListResult.Success) {
        val requestList = searchResult.requestList
        val loadingParams = searchResult.loadingParams
        val currentFilters = searchResult.currentFilters
        // The badge shows the number of active filters and is hidden when there are none.
        if (currentFilters.filterCount == 0) {
            binding.selectedFiltersCountTextView.gone()
        } else {
            binding.selectedFiltersCountTextView.visible()
            binding.selectedFiltersCountTextView.text = currentFilters.filterCount.toString()
        }
        // A first page clears old rows and swaps the paginator. Paging stays off when the total
        // fits in one page: with count 15 and limit 20 it is disabled, with count 45 it is
        // enabled.
        if (loadingParams.offset == 0L) {
            requestsItemAdapter.clear()
            binding.requestsRecyclerView.removeOnScrollListener(paginator)
            paginator = Paginator()
            if (searchResult.count <= loadingParams.limit) {
                paginator.disable()
            } else {
                paginator.enable()
            }
            binding.requestsRecyclerView.addOnScrollListener(paginator)
            // An empty first page hides the list and names the filtered date range in the message.
            if (requestList.isEmpty()) {
                binding.emptyResultTextView.visible()
                binding.requestsRecyclerView.gone()
                binding.emptyResultTextView.text = String.format(
                    ResourceManager.getString(R.string.requests_not_found_for_period),
                    dateFormatter.format(currentFilters.dateRange.dateFrom()),
                    dateFormatter.format(currentFilters.dateRange.dateTo())
                )
            } else {
                binding.emptyResultTextView.gone()
                binding.requestsRecyclerView.visible()
            }
        }

        val items = requestList.map {
            RequestItem(it)
        }
        requestsItemAdapter.add(items)
        // After appending a later page, scrolls to its first new row: 20 old plus 20 new items
        // gives 40 - 20 = 20.
        if (loadingParams.offset != 0L && items.isNotEmpty()) {
            binding.requestsRecyclerView.scrollToPosition(
                requestsItemAdapter.adapterItemCount - items.size
            )
        }
    }

    /**
     * Sets only the label; it does not change the sort order.
     */
    fun renderOrderByLink(orderBy: String) {
        binding.orderByTextView.text = orderBy
    }

    /**
     * Runs on each Progress result so the label follows the current sort. Each call replaces the
     * previous click listener.
     */
    private fun initOrderByButton(orderBy: SortItem) {
        renderOrderByLink(orderBy.sortBy.entityName)
        binding.orderByTextView.setOnClickListener {
            val bottomSheetDialog = BaseBottomSheetDialogFragment.createInstance(
                BaseBottomSheetDialogFragment.BaseBottomSheetConfig(
                    R.layout.bottom_sheet_order_by_choice,
                    getString(R.string.requests_order_by)
                )
            )
            // showNow shows the dialog right away, so its view exists for the findViewById below.
            // Without it the lookup would find nothing and the options would never be filled.
            bottomSheetDialog.showNow(
                childFragmentManager,
                "BaseBottomSheetDialogFragment"
            )
            (bottomSheetDialog.view?.findViewById<View>(R.id.orderByRecyclerView) as? RecyclerView)
                ?.let { orderByRecyclerView ->
                    val itemAdapter = ItemAdapter<OrderByItem>()
                    // A separate local adapter for the dialog; it hides the fragment's own
                    // fastAdapter field within this block.
                    val fastAdapter = FastAdapter.with(itemAdapter)
                    orderByRecyclerView.adapter = fastAdapter

                    orderByRecyclerView.itemAnimator = AlphaCrossFadeAnimator()
                    orderByRecyclerView.itemAnimator?.run {
                        addDuration = 300
                        removeDuration = 300
                    }
                    // Choosing an option updates the label at once, asks the view model to reorder
                    // and closes the sheet.
                    fastAdapter.onClickListener = { view, adapter, item, position ->
                        renderOrderByLink(item.sortItem.sortBy.entityName)
                        viewModel.orderRequests(item.sortItem)
                        bottomSheetDialog.dismiss()
                        true
                    }
                    // The options are whatever sort entries the view model exposes in
                    // requestsSort.
                    itemAdapter.add(viewModel.requestsSort.map {
                        OrderByItem(it)
                    })
                }
        }
    }

    inner class Paginator : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(currentPage: Int) {
            // Uses the number of rows already shown as the next offset, so 40 loaded rows request
            // from offset 40; currentPage is ignored.
            viewModel.loadMore(requestsItemAdapter.adapterItemCount.toLong())
        }

    }

    companion object {
        /**
         * Takes no arguments, so the new fragment carries no Bundle.
         */
        fun createInstance(): RequestListFragment {
            return RequestListFragment()
        }
    }
}
