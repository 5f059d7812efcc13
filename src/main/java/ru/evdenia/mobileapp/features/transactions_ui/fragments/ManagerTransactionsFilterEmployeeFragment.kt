/*
 * Screen where a manager picks employees to filter transactions by. The view model sends progress,
 * error or success results to onEmployeeListResult, which switches between the progress bar and
 * the list. On success it fills the adapter with the available employees and marks those already
 * in the current filter as selected. Selection state lives in FastAdapter's select extension, and
 * the counter text is recomputed from it on each item click and on clear. The apply button hands
 * the selected employees back to the view model and closes the screen with a back press.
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
import ru.evdenia.mobileapp.databinding.FragmentManagerTransactionsFilterEmployeeBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards_ui.item.ManagerFilterEmployeeItem
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFilterEmployeeViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory

/**
 * viewModelFactory and errorUiResolver are lateinit, so initComponent must inject them before
 * onCreate reads the factory, or an UninitializedPropertyAccessException is thrown.
 */
class ManagerTransactionsFilterEmployeeFragment : BaseFragment(R.layout.fragment_manager_transactions_filter_employee) {

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: TransactionsViewModelFactory
    private val binding by viewBinding(FragmentManagerTransactionsFilterEmployeeBinding::bind)
    private lateinit var viewModel: ManagerTransactionsFilterEmployeeViewModel
    /**
     * itemAdapter holds the employee items, and recyclerViewAdapter wraps it to add click handling
     * and the select extension; both refer to the same item list.
     */
    private val itemAdapter = ItemAdapter<ManagerFilterEmployeeItem>()
    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)

    companion object {

        fun createInstance() = ManagerTransactionsFilterEmployeeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment, so it is only created on the first call and
        // is kept across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ManagerTransactionsFilterEmployeeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and attaches
        // a fresh observer each time the view is recreated.
        viewModel.observeEmployeeFiltersData(
            viewLifecycleOwner,
            Observer {
                onEmployeeListResult(it)
            }
        )
        initUi()
    }

    private fun onEmployeeListResult(result: ManagerTransactionsFilterEmployeeViewModel.UpdateTransactionsFiltersResult) {
        when (result) {
            is ManagerTransactionsFilterEmployeeViewModel.UpdateTransactionsFiltersResult.Error -> {
                binding.progressBar.gone()
                binding.employeeRecyclerView.visible()
                errorUiResolver.resolveError(this, result.throwable)
            }
            ManagerTransactionsFilterEmployeeViewModel.UpdateTransactionsFiltersResult.Progress -> {
                binding.progressBar.visible()
                binding.employeeRecyclerView.gone()
            }
            is ManagerTransactionsFilterEmployeeViewModel.UpdateTransactionsFiltersResult.Success -> {
                binding.progressBar.gone()
                binding.employeeRecyclerView.visible()
                fillFilterViews(result.currentFilter, result.availableEmployeeFilters)
            }
        }
    }

    private fun fillFilterViews(
        currentFilter: TransactionsFilter,
        availableEmployeeFilters: List<Employee>
    ) {
        // The counter starts from the saved filter. For example, two employees in
        // currentFilter.employees format the string with 2, before the user touches anything.
        binding.selectedFiltersCounterTextView.text =
            String.format(
                getString(R.string.transactions_filters_counter),
                currentFilter.employees.itemList.size
            )
        val items = availableEmployeeFilters.map {
            ManagerFilterEmployeeItem(it)
        }
        // Items replace what the adapter already holds, so a re-delivered result shows them once.
        itemAdapter.set(items)
        // Preselection matches by id rather than by object identity, comparing every adapter item
        // with every filtered employee. Employees in the filter but missing from the available
        // list are simply not marked.
        if (currentFilter.employees.itemList.isNotEmpty()) {
            itemAdapter.adapterItems.forEach { employeeItem ->
                currentFilter.employees.itemList.forEach { employee ->
                    if (employeeItem.employee.id == employee.id) {
                        employeeItem.isSelected = true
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
            // Only items flagged isSelected are sent, so applying with nothing selected passes an
            // empty list.
            viewModel.setSelectedEmployeeFilters(itemAdapter.adapterItems.filter { it.isSelected }
                .map { it.employee })
            requireActivity().onBackPressed()
        }
        initRecycleView()
        binding.clearFilterButton.setOnClickListener {
            // After deselecting everything, the counter is read back from the extension rather
            // than set to a fixed value.
            recyclerViewAdapter.getSelectExtension().deselect()
            binding.selectedFiltersCounterTextView.text =
                String.format(
                    getString(R.string.transactions_filters_counter),
                    recyclerViewAdapter.getSelectExtension().selectedItems.size
                )
        }
    }

    private fun initRecycleView() {
        // With the animator removed, item updates triggered by selection redraw without a change
        // animation.
        binding.employeeRecyclerView.itemAnimator = null
        binding.employeeRecyclerView.adapter = recyclerViewAdapter
        // The extension allows several selected employees, lets a click unselect an item, and
        // notifies an item update so its view shows the new state.
        recyclerViewAdapter.getSelectExtension().apply {
            multiSelect = true
            allowDeselection = true
            isSelectable = true
            selectWithItemUpdate = true
        }
        // The counter is recomputed from the extension's selected items on every click. Returning
        // true marks the click as handled.
        recyclerViewAdapter.onClickListener = { _, _, _, _ ->
            binding.selectedFiltersCounterTextView.text =
                String.format(
                    getString(R.string.transactions_filters_counter),
                    recyclerViewAdapter.getSelectExtension().selectedItems.size
                )
            true
        }
    }

    override fun initComponent() {
        // Gets the shared transactions UI component, creating it if absent, and injects this
        // fragment's fields.
        componentStorage.getOrCreateComponent(TransactionsUiComponentApi::class)
            .inject(this)
    }

    override fun releaseComponent() {
        // Pairs with initComponent by releasing the same component type from the storage.
        componentStorage.releaseComponent(TransactionsUiComponentApi::class)
    }
}
