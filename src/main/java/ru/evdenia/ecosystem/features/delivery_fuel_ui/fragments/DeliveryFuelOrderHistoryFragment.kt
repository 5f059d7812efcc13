/*
 * Shows a paged list of fuel delivery requests from DeliveryFuelOrderHistoryViewModel and lets the
 * user open a request or start a new order. onCreate builds the view model from the injected
 * factory, and onViewCreated subscribes to list and create results before wiring the toolbar,
 * button and list. List results go through onRequestListResult into renderRequestRecyclerView,
 * which rebuilds the paginator on a first page and appends rows on later pages. The Paginator asks
 * for the next page using the adapter's item count as the offset, so the list contents and the
 * paging offset stay tied together.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import ru.evdenia.ecosystem.features.delivery_fuel_ui.di.DeliveryFuelUiComponentApi
import ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models.DeliveryFuelOrderHistoryViewModel
import ru.evdenia.ecosystem.features.delivery_fuel_ui.view_models.factory.DeliveryFuelViewModelFactory
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.databinding.FragmentDeliveryFuelOrderHistoryBinding
import ru.evdenia.mobileapp.features.analytics.trackAnalyticEvent
import ru.evdenia.mobileapp.features.analytics.events.ElementClickEvent
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestDetailsDto
import ru.evdenia.mobileapp.features.requests_ui.fragment.RequestDetailsFragment
import ru.evdenia.mobileapp.features.requests_ui.item.RequestItem
import ru.evdenia.mobileapp.utils.ViewUtils
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class DeliveryFuelOrderHistoryFragment : BaseFragment(R.layout.fragment_delivery_fuel_order_history) {

    companion object {
        fun newInstance(): DeliveryFuelOrderHistoryFragment {
            return DeliveryFuelOrderHistoryFragment()
        }
    }

    /*** Di ***/
    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: DeliveryFuelViewModelFactory

    /*** ViewModels ***/
    lateinit var viewModel: DeliveryFuelOrderHistoryViewModel

    /*** View ***/
    private val binding: FragmentDeliveryFuelOrderHistoryBinding by viewBinding(FragmentDeliveryFuelOrderHistoryBinding::bind)

    /*** Utils ***/
    private val requestsItemAdapter = ItemAdapter<RequestItem>()
    /**
     * Rows added to requestsItemAdapter reach the RecyclerView through this wrapper.
     */
    private val fastAdapter = FastAdapter.with(requestsItemAdapter)
    /**
     * A var because renderRequestRecyclerView replaces it on every first page, so the listener's
     * page state starts fresh.
     */
    private var paginator: Paginator = Paginator()
    /**
     * Uses the device locale and is only used to print the filter's date range in the empty-result
     * message.
     */
    private val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())


    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the lateinit viewModelFactory, so injection must already have run; otherwise this
        // line throws.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(DeliveryFuelOrderHistoryViewModel::class.java)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so these callbacks stop once the view is destroyed and
        // never touch a stale binding.
        viewModel.observeRequestListResult(viewLifecycleOwner, ::onRequestListResult)
        viewModel.observeCreateRequestResult(viewLifecycleOwner, ::onRequestCreated)
        initToolbar()
        initCreateOrderButton()
        initRequestsRecyclerView()
    }

    /**
     * A non-null request is put at the top without a reload; null clears the list and reloads from
     * offset 0.
     */
    private fun onRequestCreated(request: RequestDetailsDto?) {
        if (request != null) {
            val item = RequestItem(request)
            requestsItemAdapter.add(0, item)
            binding.emptyResultTextView.gone()
            binding.requestsRecyclerView.visible()
            binding.requestsRecyclerView.scrollToPosition(0)
        } else {
            requestsItemAdapter.clear()
            // Offset 0 makes the next Success take the first-page branch, which resets the
            // paginator and the empty-state view.
            viewModel.loadMore(0)
        }
    }


    private fun onRequestListResult(result: DeliveryFuelOrderHistoryViewModel.RequestListResult) {
        when (result) {
            is DeliveryFuelOrderHistoryViewModel.RequestListResult.Error -> {
                // On error both spinners are hidden and the screen is left through a back press.
                errorUiResolver.resolveError(this, result.throwable)
                binding.bottomProgressBar.gone()
                binding.progressBar.gone()
                requireActivity().onBackPressed()
            }
            is DeliveryFuelOrderHistoryViewModel.RequestListResult.Progress -> {
                // Offset 0 marks a first page, so the whole list is replaced by the full-screen
                // spinner; later pages only show the bottom spinner.
                if (result.loadingParams.offset == 0L) {
                    binding.progressBar.visible()
                    binding.requestsRecyclerView.gone()
                } else {
                    binding.bottomProgressBar.visible()
                }
            }
            is DeliveryFuelOrderHistoryViewModel.RequestListResult.Success -> {
                binding.bottomProgressBar.gone()
                binding.progressBar.gone()
                renderRequestRecyclerView(result)
            }
        }
    }

    private fun initRequestsRecyclerView() {
        binding.requestsRecyclerView.adapter = fastAdapter
        binding.requestsRecyclerView.itemAnimator = null
        binding.requestsRecyclerView.addItemDecoration(SpacingItemDecoration(0, ViewUtilsKt.toDp(16, requireContext())))
        // This first Paginator is removed and replaced on the first Success, through the current
        // paginator reference.
        binding.requestsRecyclerView.addOnScrollListener(paginator)
        // Hides the keyboard as soon as the user starts dragging the list.
        binding.requestsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                }
            }
        })
        binding.requestsRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                0,
                ViewUtils.dpToPx(requireContext(), 8)
            )
        )

        // Opens the details of the tapped request by its id; returning true marks the click as
        // handled.
        fastAdapter.onClickListener = { _, _, item, _ ->
            flowNavigator?.openFragment(RequestDetailsFragment.createInstance(item.requestDto.id))
            true
        }
    }


    private fun renderRequestRecyclerView(result: DeliveryFuelOrderHistoryViewModel.RequestListResult.Success) {
        val requestList = result.requestList
        val loadingParams = result.loadingParams
        val filter = result.filter

        // Only a first page resets the list, the paginator and the empty state; later pages skip
        // straight to appending.
        if (loadingParams.offset == 0L) {
            requestsItemAdapter.clear()
            // The old listener must be removed before replacing it, or it would keep calling
            // loadMore alongside the new one.
            binding.requestsRecyclerView.removeOnScrollListener(paginator)
            paginator = Paginator()
            // Example: count 15 with limit 20 fits in one page, so paging is disabled; count 45
            // enables it.
            if (result.count <= loadingParams.limit) {
                paginator.disable()
            } else {
                paginator.enable()
            }
            binding.requestsRecyclerView.addOnScrollListener(paginator)

            if (requestList.isEmpty()) {
                binding.emptyResultTextView.visible()
                binding.requestsRecyclerView.gone()

                // The empty message names the filter's start and end dates, formatted with
                // dateFormatter.
                binding.emptyResultTextView.text = String.format(
                    ResourceManager.getString(R.string.requests_not_found_for_period),
                    dateFormatter.format(filter.dateRange.dateFrom()),
                    dateFormatter.format(filter.dateRange.dateTo())
                )

            } else {
                binding.emptyResultTextView.gone()
                binding.requestsRecyclerView.visible()
            }
        }

        val requestItemList = requestList.mapIndexed { index, requestDto ->
            RequestItem(requestDto)
        }
        requestsItemAdapter.add(requestItemList)

        // After a later page, jumps to its first new row: 20 old rows plus 20 new gives 40 items,
        // so position 40 - 20 = 20.
        if (result.loadingParams.offset != 0L && requestItemList.isNotEmpty()) {
            binding.requestsRecyclerView.scrollToPosition(requestsItemAdapter.adapterItemCount - requestItemList.size)
        }
    }

    private fun initCreateOrderButton() {
        binding.createOrderButton.setOnClickListener {
            // The event name, category and group come from string resources, and the click is
            // tracked before navigating to the create screen.
            val eventCategory = getString(R.string.requests_title)
            val eventGroup = getString(R.string.eco_system_services_title)
            val eventName = getString(R.string.delivery_fuel_create_new_order)

            trackAnalyticEvent(
                ElementClickEvent(
                    eventName,
                    eventCategory,
                    eventGroup
                )
            )
            flowNavigator?.openFragment(DeliveryFuelCreateOrderFragment.newInstance())
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // activity is nullable here, so the back press is skipped when the fragment is
            // detached.
            activity?.onBackPressed()
        }
    }

    override fun initComponent() {
        val component: DeliveryFuelUiComponentApi =
            componentStorage.getOrCreateComponent(DeliveryFuelUiComponentApi::class)
        component.inject(this)
    }

    override fun releaseComponent() {
        // Releases the same component class through componentStorage.
        componentStorage.releaseComponent(DeliveryFuelUiComponentApi::class)
    }

    inner class Paginator : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(currentPage: Int) {
            // The offset is the number of rows already shown: with 20 rows loaded, the next
            // request starts at offset 20.
            viewModel.loadMore(requestsItemAdapter.adapterItemCount.toLong())
        }
    }
}
