/*
 * Shows the cars a manager can filter transactions by, pre-selects the ones already in the current
 * filter and hands the chosen cars back to the view model. Dependencies must be injected in
 * initComponent before onCreate builds the view model from the injected factory. onViewCreated
 * subscribes to the view model's results and then wires the toolbar, buttons and list. Progress
 * results swap the list for a progress bar, and Success results refill the adapter. Selection
 * state lives on the items themselves: the apply button reads it, and the counter is recomputed
 * through the FastAdapter select extension.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentManagerTransactionsFilterCarBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.features.cards_ui.item.ManagerFilterCarItem
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFilterCarViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory

class ManagerTransactionsFilterCarFragment : BaseFragment(R.layout.fragment_manager_transactions_filter_car) {

    @Inject
    lateinit var viewModelFactory: TransactionsViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: ManagerTransactionsFilterCarViewModel

    private val binding by viewBinding(FragmentManagerTransactionsFilterCarBinding::bind)

    /**
     * Holds the car rows; the RecyclerView is given the FastAdapter wrapping it, so list contents
     * are changed here and selection is handled by the wrapper.
     */
    private val itemAdapter = ItemAdapter<ManagerFilterCarItem>()
    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)

    companion object {
        fun createInstance(): ManagerTransactionsFilterCarFragment = ManagerTransactionsFilterCarFragment()
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent(TransactionsUiComponentApi::class)
            .inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(TransactionsUiComponentApi::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model is returned after a configuration change
        // and is not rebuilt.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ManagerTransactionsFilterCarViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so results stop arriving once the view is destroyed and the
        // binding is never touched without a view.
        viewModel.observeCarFiltersData(viewLifecycleOwner, Observer { onCarListResult(it) })
        initUi()
    }

    private fun onCarListResult(result: ManagerTransactionsFilterCarViewModel.UpdateTransactionsFiltersResult) {
        when (result) {
            is ManagerTransactionsFilterCarViewModel.UpdateTransactionsFiltersResult.Error -> {
                binding.progressBar.gone()
                binding.carRecyclerView.visible()
                // The list stays visible on error, so cars that were already loaded can still be
                // picked.
                errorUiResolver.resolveError(this, result.throwable)
            }
            ManagerTransactionsFilterCarViewModel.UpdateTransactionsFiltersResult.Progress -> {
                binding.progressBar.visible()
                binding.carRecyclerView.gone()
            }
            is ManagerTransactionsFilterCarViewModel.UpdateTransactionsFiltersResult.Success -> {
                binding.progressBar.gone()
                binding.carRecyclerView.visible()
                fillFilterViews(result.currentFilter, result.availableCarFilters)
            }
        }
    }

    private fun fillFilterViews(currentFilter: TransactionsFilter, availableCarFilters: List<Car>) {
        // This initial count comes from the filter's own car list, not from the adapter's
        // selection.
        binding.selectedFiltersCounterTextView.text =
            String.format(getString(R.string.cards_filters_counter), currentFilter.cars.itemList.size)

        // Cars replace what the adapter already holds, so a re-delivered Success result does not
        // add its list again.
        itemAdapter.set(availableCarFilters.map { ManagerFilterCarItem(it) })

        // Pre-select the cars already present in the current filter
        if (currentFilter.cars.itemList.isNotEmpty()) {
            // Matching is by id. For example, with available ids 1, 2, 3 and filter ids 2, 5, only
            // the row for car 2 is selected.
            itemAdapter.adapterItems.forEach { filterCard ->
                currentFilter.cars.itemList.forEach { car ->
                    if (filterCard.car.id == car.id) {
                        filterCard.isSelected = true
                    }
                }
            }
        }
    }

    private fun initUi() {
        with(binding) {
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            applyFiltersButton.setOnClickListener {
                // Only rows flagged as selected are sent, in adapter order, before the screen is
                // closed.
                viewModel.setSelectedCarFilters(itemAdapter.adapterItems
                    .filter { it.isSelected }
                    .map { it.car }
                )
                requireActivity().onBackPressed()
            }
            initRecycleView()
            clearFilterButton.setOnClickListener {
                // Clears every selection, so the recomputed counter reads 0.
                recyclerViewAdapter.getSelectExtension().deselect()
                selectedFiltersCounterTextView.text = String.format(
                    getString(R.string.cards_filters_counter),
                    recyclerViewAdapter.getSelectExtension().selectedItems.size
                )
            }
        }
    }

    private fun initRecycleView() {
        // With no item animator, rows rebound on a selection change are redrawn without an
        // animation.
        binding.carRecyclerView.itemAnimator = null
        binding.carRecyclerView.adapter = recyclerViewAdapter

        recyclerViewAdapter.getSelectExtension().apply {
            // These settings allow several cars at once, let a second tap unselect a car, and
            // rebind the row so its view shows the new state.
            multiSelect = true
            allowDeselection = true
            isSelectable = true
            selectWithItemUpdate = true
        }

        // Runs after the select extension has toggled the tapped item, so the count already
        // includes this tap. Returning true marks the click as handled.
        recyclerViewAdapter.onClickListener = { _, _, _, _ ->
            binding.selectedFiltersCounterTextView.text = String.format(
                getString(R.string.cards_filters_counter),
                recyclerViewAdapter.getSelectExtension().selectedItems.size
            )
            true
        }
    }

}
