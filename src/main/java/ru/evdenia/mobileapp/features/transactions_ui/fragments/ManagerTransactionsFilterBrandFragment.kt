/*
 * Shows a multi-select list of brands for filtering transactions and writes the chosen brands back
 * to the view model. The view model is built in onCreate from the injected factory; onViewCreated
 * then subscribes to brand results and wires the toolbar, apply, clear and row-click handlers.
 * Each result switches between the progress bar and the list, and a success rebuilds the rows and
 * ticks the brands already in the current filter. The selected-count label is refreshed on load,
 * on clear and on every row click. The card number from the arguments keys both creation and
 * release of the DI component.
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
import ru.evdenia.mobileapp.databinding.FragmentManagerTransactionsFilterBrandBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions_ui.ManagerFilterBrandItem
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentFactory
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFilterBrandViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory

class ManagerTransactionsFilterBrandFragment: BaseFragment(R.layout.fragment_manager_transactions_filter_brand) {
    companion object {

        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"

        /**
         * The card number is kept in the arguments bundle, so a recreated fragment reads the same
         * value back.
         */
        fun createInstance(cardNumber: String = "") = ManagerTransactionsFilterBrandFragment().apply {
            arguments = bundleOf(
                EXT_CARD_NUMBER to cardNumber
            )
        }
    }

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: TransactionsViewModelFactory

    private lateinit var viewModel: ManagerTransactionsFilterBrandViewModel

    private val binding by viewBinding(FragmentManagerTransactionsFilterBrandBinding::bind)

    private val itemAdapter = ItemAdapter<ManagerFilterBrandItem>()
    /**
     * Selection state lives on the items themselves and is driven through this adapter's select
     * extension.
     */
    private val recyclerViewAdapter: FastAdapter<ManagerFilterBrandItem> = FastAdapter.Companion.with(itemAdapter)

    /**
     * Lazy, so it is read once and the same value reaches both initComponent and releaseComponent.
     */
    private val cardNumber by lazy {
        requireArguments().getString(EXT_CARD_NUMBER, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs viewModelFactory to be injected by this point, otherwise the lateinit access
        // throws.
        viewModel = ViewModelProvider(this, viewModelFactory)[ManagerTransactionsFilterBrandViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeBrandFiltersData(viewLifecycleOwner, ::onBrandListResult)

        initUi()

    }

    private fun onBrandListResult(result: ManagerTransactionsFilterBrandViewModel.UpdateTransactionsFiltersResult) {
        when (result) {
            is ManagerTransactionsFilterBrandViewModel.UpdateTransactionsFiltersResult.Error -> {
                binding.progressBar.gone()
                binding.brandRecyclerView.visible()
                errorUiResolver.resolveError(this, result.throwable)
            }
            is ManagerTransactionsFilterBrandViewModel.UpdateTransactionsFiltersResult.Progress -> {
                binding.progressBar.visible()
                binding.brandRecyclerView.gone()
            }
            is ManagerTransactionsFilterBrandViewModel.UpdateTransactionsFiltersResult.Success -> {
                binding.progressBar.gone()
                binding.brandRecyclerView.visible()
                fillFilterViews(result.currentFilter, result.availableBrandFilters)
            }
        }
    }

    private fun fillFilterViews(
        currentFilter: TransactionsFilter,
        availableBrandFilters: List<Brand>
    ) {
        // The count comes from the filter's brand list, not from the rows ticked below.
        binding.selectedFiltersCounterTextView.text =
            String.format(
                getString(R.string.transactions_filters_counter),
                currentFilter.brands.itemList.size
            )

        val list = availableBrandFilters.map { ManagerFilterBrandItem(it) }
        // set replaces every row, so any earlier selection is dropped and restored by the loop
        // below.
        itemAdapter.set(list)

        // Rows are ticked by id match, e.g. with available brand ids 1, 2, 3 and a filter holding
        // id 2, only the row for id 2 becomes selected.
        if (currentFilter.brands.itemList.isNotEmpty()) {
            itemAdapter.adapterItems.forEach { item ->
                currentFilter.brands.itemList.forEach { brandFilter ->
                    if (item.brand.id == brandFilter.id)
                        item.isSelected = true
                }
            }
        }
    }

    private fun initUi() {
        // Going back here leaves the filter unchanged, because only the apply button calls
        // setSelectedBrandFilters.
        binding.toolbar.setNavigationOnClickListener {
            this.requireActivity().onBackPressed()
        }
        binding.applyFiltersButton.setOnClickListener {

            // Collects the Brand of each ticked row in adapter order; an empty list is passed on
            // when nothing is ticked.
            val list = itemAdapter.adapterItems.filter { it.isSelected }.map { it.brand }

            viewModel.setSelectedBrandFilters(list)
            this.requireActivity().onBackPressed()
        }

        initRecycleView()
        binding.clearFilterButton.setOnClickListener {
            // Clears only the on-screen selection; the view model keeps the old filter until apply
            // is pressed, and the label then reads 0.
            recyclerViewAdapter.getSelectExtension().deselect()

            binding.selectedFiltersCounterTextView.text =
                String.format(
                    getString(R.string.transactions_filters_counter),
                    recyclerViewAdapter.getSelectExtension().selectedItems.size
                )

        }

    }

    private fun initRecycleView() {
        // With no item animator, rows rebound on a selection change are redrawn without animation.
        binding.brandRecyclerView.itemAnimator = null
        binding.brandRecyclerView.adapter = recyclerViewAdapter

        // Several rows may be ticked, a second click unticks a row, and selectWithItemUpdate
        // notifies the adapter so the row redraws its state.
        recyclerViewAdapter.getSelectExtension().apply {
            multiSelect = true
            allowDeselection = true
            isSelectable = true
            selectWithItemUpdate = true
        }

        recyclerViewAdapter.onClickListener = setOnClickListener@{ v, adapter, item, position ->

            // Refresh the selected-count label after each selection toggle
            binding.selectedFiltersCounterTextView.text =
                String.format(
                    getString(R.string.transactions_filters_counter),
                    recyclerViewAdapter.getSelectExtension().selectedItems.size
                )

            // Returning true reports the click as handled.
            true
        }
    }

    override fun initComponent() {
        // The factory is keyed by cardNumber, so releaseComponent must build it with the same
        // value to free this component.
        componentStorage
            .getOrCreateComponent<TransactionsUiComponentApi>(TransactionsUiComponentFactory(cardNumber))
            .inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(TransactionsUiComponentFactory(cardNumber))
    }
}
