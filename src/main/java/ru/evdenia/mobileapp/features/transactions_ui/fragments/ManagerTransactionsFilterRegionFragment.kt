/*
 * Lets a manager choose regions of service for the transactions filter. Once the view exists, it
 * subscribes to the view model's region data. It shows a progress bar while loading, then fills a
 * multi-select list with every available region and pre-selects those already in the current
 * filter. A counter text follows the number of selected regions; Apply hands the selected regions
 * to the view model and goes back. Injection and release both build TransactionsUiComponentFactory
 * from the same card number.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentManagerTransactionsFilterRegionBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Region
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions_ui.ManagerFilterRegionItem
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentFactory
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFilterRegionViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory

class ManagerTransactionsFilterRegionFragment: BaseFragment(R.layout.fragment_manager_transactions_filter_region) {

    private val binding by viewBinding(FragmentManagerTransactionsFilterRegionBinding::bind)

    companion object {
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"
        // An empty card number is the default; it is stored in the arguments bundle and read back
        // by cardNumber.
        fun createInstance(cardNumber : String = ""): ManagerTransactionsFilterRegionFragment {
            return ManagerTransactionsFilterRegionFragment().apply {
                arguments = bundleOf(EXT_CARD_NUMBER to cardNumber)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: TransactionsViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: ManagerTransactionsFilterRegionViewModel

    /**
     * Lazy, so the bundle is read only on first use; requireArguments throws if the fragment was
     * created without arguments.
     */
    private val cardNumber by lazy { requireArguments().getString(EXT_CARD_NUMBER, "") }

    /**
     * Both adapters are fields, so they outlive the view and are reattached by initRecycleView
     * each time the view is recreated.
     */
    private val itemAdapter = ItemAdapter<ManagerFilterRegionItem>()
    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)

    override fun initComponent() {
        (componentStorage.getOrCreateComponent(TransactionsUiComponentFactory(cardNumber)) as TransactionsUiComponentApi)
            .inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(TransactionsUiComponentFactory(cardNumber))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment; viewModelFactory must already be injected here, or the lateinit
        // access throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            ManagerTransactionsFilterRegionViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        viewModel.observeRegionFiltersData(viewLifecycleOwner, ::onRegionListResult)
        initUi()
    }

    private fun onRegionListResult(result: ManagerTransactionsFilterRegionViewModel.UpdateTransactionsFiltersResult) {
        when (result) {
            is ManagerTransactionsFilterRegionViewModel.UpdateTransactionsFiltersResult.Progress -> {
                binding.progressBar.visible()
                binding.regionRecyclerView.gone()
            }
            is ManagerTransactionsFilterRegionViewModel.UpdateTransactionsFiltersResult.Success -> {
                binding.progressBar.gone()
                binding.regionRecyclerView.visible()
                fillFilterViews(result.currentFilter, result.availableRegionFilters)
            }
            is ManagerTransactionsFilterRegionViewModel.UpdateTransactionsFiltersResult.Error -> {
                binding.progressBar.gone()
                // On error the list is shown again with whatever items it already held, and the
                // throwable goes to the resolver.
                binding.regionRecyclerView.visible()
                errorUiResolver.resolveError(this, result.throwable)
            }
        }
    }

    private fun fillFilterViews(
        currentFilter: TransactionsFilter,
        availableRegionFilters: List<Region>
    ) {
        // Counts regions in the current filter, not matched list items, so a filtered region
        // missing from the available list still adds to the count.
        binding.selectedFiltersCounterTextView.text = String.format(
            getString(R.string.transactions_filters_counter),
            currentFilter.regionsOfService.itemList.size
        )
        // Replaces every item, so earlier selection state is dropped before the filter is
        // reapplied below.
        itemAdapter.set(availableRegionFilters.map { ManagerFilterRegionItem(it) })
        // Mark items whose region is already in the current filter as selected
        if (currentFilter.regionsOfService.itemList.isNotEmpty()) {
            // Matches by id. For example, with available ids 1, 2 and 3 and a filter holding id 2,
            // only the item for id 2 becomes selected.
            itemAdapter.adapterItems.forEach { item ->
                currentFilter.regionsOfService.itemList.forEach { region ->
                    if (item.region.id == region.id) {
                        item.isSelected = true
                    }
                }
            }
        }
    }

    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.applyFiltersButton.setOnClickListener {
            // Reads isSelected, which the select extension keeps on each item as it is clicked or
            // cleared.
            val regions = itemAdapter.adapterItems
                .filter { it.isSelected }
                .map { item -> item.region}
            viewModel.setSelectedRegionFilters(regions)
            requireActivity().onBackPressed()
        }
        initRecycleView()
        binding.clearFilterButton.setOnClickListener {
            // deselect() with no arguments clears every selection, so the recomputed counter shows
            // 0.
            recyclerViewAdapter.getSelectExtension().deselect()
            binding.selectedFiltersCounterTextView.text = String.format(
                getString(R.string.transactions_filters_counter),
                recyclerViewAdapter.getSelectExtension().selectedItems.size
            )
        }
    }

    private fun initRecycleView() {
        binding.regionRecyclerView.run {
            itemAnimator = null
            adapter = recyclerViewAdapter
        }
        recyclerViewAdapter.getSelectExtension().apply {
            multiSelect = true
            allowDeselection = true
            isSelectable = true
            // Each selection change also updates its item, so the row is rebound and shows its new
            // state.
            selectWithItemUpdate = true
        }
        // Runs on each item click and refreshes the counter from the select extension's selected
        // items; returning true marks the click handled.
        recyclerViewAdapter.onClickListener = {
                _, _, _, _ ->
            binding.selectedFiltersCounterTextView.text = String.format(
                getString(R.string.transactions_filters_counter),
                recyclerViewAdapter.getSelectExtension().selectedItems.size
            )
            true
        }
    }
}
