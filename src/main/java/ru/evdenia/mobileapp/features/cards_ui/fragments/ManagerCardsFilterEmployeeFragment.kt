/*
 * Shows the employees a manager can filter cards by and lets them pick several. On view creation
 * it observes the view model's filter result, which switches between a progress bar and the list
 * and, on success, fills a FastAdapter list with every available employee, pre-selecting those
 * already in the current filter. The adapter's select extension handles multi-selection, and the
 * counter text is recomputed after each click and after clearing. Applying hands the selected
 * employees to the view model and navigates back.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.item.ManagerFilterEmployeeItem
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerCardsFilterEmployeeViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.databinding.FragmentManagerCardsFilterEmployeeBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import javax.inject.Inject

class ManagerCardsFilterEmployeeFragment :
    BaseFragment(R.layout.fragment_manager_cards_filter_employee) {

    private val binding by viewBinding(FragmentManagerCardsFilterEmployeeBinding::bind)

    /**
     * Holds the employee items; recyclerViewAdapter wraps it and supplies the select extension
     * used for selection and counting.
     */
    private val itemAdapter: ItemAdapter<ManagerFilterEmployeeItem> = ItemAdapter.items()
    private val recyclerViewAdapter: FastAdapter<ManagerFilterEmployeeItem> =
        FastAdapter.with(itemAdapter)

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: ManagerCardsFilterEmployeeViewModel

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment, so the view model survives view recreation; this needs
        // viewModelFactory to be injected before onCreate runs.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory,
        ).get(ManagerCardsFilterEmployeeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so binding
        // is never touched without a view.
        viewModel.observeEmployeeFiltersData(viewLifecycleOwner, ::onEmployeeListResult)
        initUi()
    }

    private fun onEmployeeListResult(
            result: ManagerCardsFilterEmployeeViewModel.UpdateCardFiltersResult,
    ) {
        when (result) {
            is ManagerCardsFilterEmployeeViewModel.UpdateCardFiltersResult.Error -> {
                binding.progressBar.gone()
                binding.employeeRecyclerView.visible()

                errorUiResolver.resolveError(this, result.throwable)
            }
            ManagerCardsFilterEmployeeViewModel.UpdateCardFiltersResult.Progress -> {
                binding.progressBar.visible()
                binding.employeeRecyclerView.gone()
            }
            is ManagerCardsFilterEmployeeViewModel.UpdateCardFiltersResult.Success -> {
                binding.progressBar.gone()
                binding.employeeRecyclerView.visible()

                fillFilterViews(result.currentFilter, result.availableEmployeeFilters)
            }
        }
    }

    private fun fillFilterViews(
        currentFilter: CardsFilter,
        availableEmployeeFilters: List<Employee>
    ) {
        // The counter uses the filter's employee count, not the number of matched items. If the
        // filter has 3 employees but only 2 appear in the available list, it shows 3 while 2 rows
        // are selected.
        binding.selectedFiltersCounterTextView.text = String.format(
            getString(R.string.cards_filters_counter),
            currentFilter.employees.itemList.size
        )

        // Replaces all items, so any earlier selection state is discarded before pre-selection.
        itemAdapter.set(availableEmployeeFilters.map { ManagerFilterEmployeeItem(it) })
        // Mark employees that are already in the current filter as selected
        if (currentFilter.employees.itemList.isNotEmpty()) {
            // Matches by id. An employee in the filter that is not in the available list is simply
            // not shown.
            itemAdapter.adapterItems.forEach { item ->
                currentFilter.employees.itemList.forEach {
                    if (item.employee.id == it.id) item.isSelected = true
                }
            }
        }
    }

    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.applyFiltersButton.setOnClickListener {
            // Reads each item's isSelected flag, so the result follows list order.
            val list = itemAdapter.adapterItems.filter { it.isSelected }.map { it.employee }
            viewModel.setSelectedEmployeeFilters(list)
            requireActivity().onBackPressed()
        }

        initRecycleView()

        binding.clearFilterButton.setOnClickListener {
            // Only clears the on-screen selection. The view model's filter changes only when apply
            // is pressed.
            recyclerViewAdapter.getSelectExtension().deselect()
            binding.selectedFiltersCounterTextView.text = String.format(
                getString(R.string.cards_filters_counter),
                recyclerViewAdapter.getSelectExtension().selectedItems.size
            )
        }
    }

    private fun initRecycleView() {
        // With no item animator, each selection toggle rebinds the row without a change animation.
        binding.employeeRecyclerView.itemAnimator = null
        binding.employeeRecyclerView.adapter = recyclerViewAdapter

        recyclerViewAdapter.getSelectExtension().multiSelect = true
        recyclerViewAdapter.getSelectExtension().allowDeselection = true
        recyclerViewAdapter.getSelectExtension().isSelectable = true
        // Makes the select extension notify the row of the change, so its selected state is
        // redrawn.
        recyclerViewAdapter.getSelectExtension().selectWithItemUpdate = true

        // Recomputes the counter from the select extension's selected items after each click.
        recyclerViewAdapter.onClickListener = { _, _, _, _ ->
            binding.selectedFiltersCounterTextView.text = String.format(
                getString(R.string.cards_filters_counter),
                recyclerViewAdapter.getSelectExtension().selectedItems.size
            )
            true
        }
    }

    override fun initComponent() {
        // Gets or creates the shared cards UI component and injects errorUiResolver and
        // viewModelFactory from it.
        componentStorage.getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        // Releases the same component type that initComponent obtained.
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }

    companion object {
        fun createInstance(): ManagerCardsFilterEmployeeFragment {
            return ManagerCardsFilterEmployeeFragment()
        }
    }
}
