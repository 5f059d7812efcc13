/*
 * Shows a multi-select list of departments for filtering transactions and passes the chosen ones
 * back to the view model. viewModelFactory must be injected before onCreate reads it, or the
 * lateinit access throws. onViewCreated subscribes to the view model's results, which switch
 * between a progress bar and the list; on success the list is filled and departments already in
 * the current filter are pre-selected. FastAdapter's select extension holds the selection, and the
 * counter text is recomputed from it after clicks and clears.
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
import ru.evdenia.mobileapp.databinding.FragmentManagerTransactionsFilterDepartmentBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department
import ru.evdenia.mobileapp.features.cards_ui.item.ManagerFilterDepartmentItem
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFilterDepartmentViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory

class ManagerTransactionsFilterDepartmentFragment :
    BaseFragment(R.layout.fragment_manager_transactions_filter_department) {

    companion object {
        /**
         * Takes no arguments, so the fragment's state comes only from the shared view model.
         */
        fun createInstance() = ManagerTransactionsFilterDepartmentFragment()
    }

    @Inject
    lateinit var viewModelFactory: TransactionsViewModelFactory
    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private val binding by viewBinding(FragmentManagerTransactionsFilterDepartmentBinding::bind)
    private lateinit var viewModel: ManagerTransactionsFilterDepartmentViewModel

    private val itemAdapter = ItemAdapter<ManagerFilterDepartmentItem>()
    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same view model instance is returned
        // after a configuration change.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[ManagerTransactionsFilterDepartmentViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view lifecycle so results stop arriving once the view, and with it the binding,
        // is destroyed.
        viewModel.observeDepartmentFiltersData(viewLifecycleOwner, Observer(::onDepartmentListResult))
        initUi()
    }

    /**
     * Error shows the list again with whatever items it already held and leaves the message to
     * errorUiResolver. Progress hides the list until a later result arrives.
     */
    private fun onDepartmentListResult(result: ManagerTransactionsFilterDepartmentViewModel.UpdateTransactionsFiltersResult) = when (result)
    {
        is ManagerTransactionsFilterDepartmentViewModel.UpdateTransactionsFiltersResult.Error -> {
            binding.progressBar.gone()
            binding.departmentsRecyclerView.visible()
            errorUiResolver.resolveError(this, result.throwable)
        }
        ManagerTransactionsFilterDepartmentViewModel.UpdateTransactionsFiltersResult.Progress -> {
            binding.progressBar.visible()
            binding.departmentsRecyclerView.gone()
        }
        is ManagerTransactionsFilterDepartmentViewModel.UpdateTransactionsFiltersResult.Success -> {
            binding.progressBar.gone()
            binding.departmentsRecyclerView.visible()
            fillFilterViews(result.currentFilter, result.availableDepartmentFilters)
        }
    }

    private fun fillFilterViews(
        currentFilter: TransactionsFilter,
        availableDepartmentFilters: List<Department>,
    ) {
        // Fills the string's placeholder with the number of departments already in the filter. For
        // example, a filter with three departments gives 3.
        binding.selectedFiltersCounterTextView.text =
            getString(R.string.transactions_filters_counter)
                .format(currentFilter.departments.itemList.size)

        // set replaces every item, so a repeated Success rebuilds the list and drops any selection
        // not yet applied.
        itemAdapter.set(availableDepartmentFilters.map { ManagerFilterDepartmentItem(it) })

        // Mark items already chosen in the current filter as selected
        if (currentFilter.departments.itemList.isNotEmpty()) {
            // Matches by id rather than by object equality, checking every item against every
            // filtered department.
            itemAdapter.adapterItems.forEach {
                for (department in currentFilter.departments.itemList) {
                    if (it.department.id == department.id) {
                        it.isSelected = true
                    }
                }
            }
        }
    }

    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Collects every item whose isSelected flag is set, including ones pre-selected in
        // fillFilterViews, before navigating back.
        binding.applyFiltersButton.setOnClickListener {
            viewModel.setSelectedDepartmentFilters(
                itemAdapter.adapterItems
                    .filter { it.isSelected }
                    .map { it.department }
            )
            requireActivity().onBackPressed()
        }

        initRecycleView()

        binding.clearFilterButton.setOnClickListener {
            // The counter is read after deselecting, so it reflects the cleared state. Nothing
            // reaches the view model until apply is pressed.
            recyclerViewAdapter.getSelectExtension().deselect()
            binding.selectedFiltersCounterTextView.text =
                getString(R.string.transactions_filters_counter)
                    .format(
                        recyclerViewAdapter.getSelectExtension().selectedItems.size
                    )
        }
    }

    private fun initRecycleView() {
        // With selectWithItemUpdate, each toggle notifies an item change. Removing the animator
        // redraws those rows without a change animation.
        binding.departmentsRecyclerView.itemAnimator = null
        binding.departmentsRecyclerView.adapter = recyclerViewAdapter

        recyclerViewAdapter.getSelectExtension().apply {
            // Together these let each click toggle one item on or off independently of the others.
            isSelectable = true
            multiSelect = true
            allowDeselection = true
            selectWithItemUpdate = true
        }

        // Refresh the selected counter after each item click
        recyclerViewAdapter.onClickListener = { _, _, _, _ ->
            binding.selectedFiltersCounterTextView.text =
                getString(R.string.transactions_filters_counter)
                    .format(
                        recyclerViewAdapter.getSelectExtension().selectedItems.size
                    )
            true
        }
    }

    /**
     * getOrCreateComponent reuses a stored component if one exists and injects the factory and
     * resolver into this fragment.
     */
    override fun initComponent() {
        componentStorage.getOrCreateComponent(TransactionsUiComponentApi::class)
            .inject(this)
    }

    /**
     * Releases the same component type that initComponent obtained.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(TransactionsUiComponentApi::class)
    }
}
