/*
 * Shows a multi-select list of departments for filtering cards and sends the chosen ones back to
 * the view model. The view model is built in onCreate from the injected factory. onViewCreated
 * then subscribes to the view model's result and wires the buttons and list. Progress hides the
 * list behind a spinner. Error brings the list back and hands the throwable to the error resolver.
 * Success rebuilds the list items and marks those already in the current filter. The counter text
 * is refreshed after a fill, a row click or a clear.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentManagerCardsFilterDepartmentBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.item.ManagerFilterDepartmentItem
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerCardsFilterDepartmentViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import javax.inject.Inject

class ManagerCardsFilterDepartmentFragment :
    BaseFragment(R.layout.fragment_manager_cards_filter_department) {

    companion object {
        fun createInstance(): ManagerCardsFilterDepartmentFragment =
            ManagerCardsFilterDepartmentFragment()
    }

    private val binding by viewBinding(FragmentManagerCardsFilterDepartmentBinding::bind)

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: ManagerCardsFilterDepartmentViewModel

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory is lateinit, so injection must already have happened by this point or
        // this access throws.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(ManagerCardsFilterDepartmentViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops results from reaching binding once the view is
        // destroyed.
        viewModel.observeDepartmentFiltersData(viewLifecycleOwner) { onDepartmentListResult(it) }
        initUi()
    }

    private fun onDepartmentListResult(result: ManagerCardsFilterDepartmentViewModel.UpdateCardFiltersResult) {
        when (result) {
            is ManagerCardsFilterDepartmentViewModel.UpdateCardFiltersResult.Error -> {
                binding.progressBar.gone()
                binding.departmentsRecyclerView.visible()
                errorUiResolver.resolveError(this, result.throwable)
            }
            is ManagerCardsFilterDepartmentViewModel.UpdateCardFiltersResult.Progress -> {
                binding.progressBar.visible()
                binding.departmentsRecyclerView.gone()
            }
            is ManagerCardsFilterDepartmentViewModel.UpdateCardFiltersResult.Success -> {
                binding.progressBar.gone()
                binding.departmentsRecyclerView.visible()
                fillFilterViews(
                    currentFilter = result.currentFilter,
                    availableDepartmentFilters = result.availableDepartmentFilters,
                )
            }
        }
    }

    private fun fillFilterViews(
        currentFilter: CardsFilter,
        availableDepartmentFilters: List<Department>,
    ) {
        // The counter starts from the current filter's size, not from the marked rows. For
        // example, a filter holding 2 departments formats 2 into the string even if only 1 of them
        // appears in the available list.
        binding.selectedFiltersCounterTextView.text = getString(R.string.cards_filters_counter).format(currentFilter.departments.itemList.size)
        itemAdapter.set(availableDepartmentFilters.map { ManagerFilterDepartmentItem(it) })
        // Pre-select items that are already part of the current filter
        if (currentFilter.departments.itemList.isNotEmpty()) {
            // Matching is by department id only. Filter entries whose id is not among the
            // available departments mark nothing.
            itemAdapter.adapterItems.forEach { item -> currentFilter.departments.itemList.forEach { if (item.department.id == it.id) item.isSelected = true } }
        }
    }

    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.applyFiltersButton.setOnClickListener {
            // isSelected on each item reflects both the pre-selection from fillFilterViews and
            // later clicks handled by the select extension.
            val selectedDepartment = itemAdapter.adapterItems.filter { it.isSelected }
                .map { it.department }
            // The selection goes to the view model before navigating back.
            viewModel.setSelectedDepartmentFilters(selectedDepartment)
            requireActivity().onBackPressed()
        }
        initRecycleView()
        binding.clearFilterButton.setOnClickListener {
            // deselect() with no arguments clears every selection, so the counter that follows
            // reads 0.
            recyclerViewAdapter.getSelectExtension().deselect()
            binding.selectedFiltersCounterTextView.text = getString(R.string.cards_filters_counter).format(recyclerViewAdapter.getSelectExtension().selectedItems.size)
        }
    }

    private fun initRecycleView() {
        // Without an animator, rows redrawn by selectWithItemUpdate change in place with no change
        // animation.
        binding.departmentsRecyclerView.itemAnimator = null
        binding.departmentsRecyclerView.adapter = recyclerViewAdapter
        // These settings let several departments be chosen, and let a selected one be unselected
        // by a second tap.
        recyclerViewAdapter.getSelectExtension().multiSelect = true
        recyclerViewAdapter.getSelectExtension().allowDeselection = true
        recyclerViewAdapter.getSelectExtension().isSelectable = true
        recyclerViewAdapter.getSelectExtension().selectWithItemUpdate = true
        // On every row click the selected items are counted again. Returning true marks the click
        // as handled.
        recyclerViewAdapter.onClickListener = { _, _, _, _ ->
            binding.selectedFiltersCounterTextView.text = getString(R.string.cards_filters_counter).format(recyclerViewAdapter.getSelectExtension().selectedItems.size)
            true
        }
    }

    /**
     * Property initializers run when the fragment is constructed, so both adapters exist before
     * onViewCreated uses them.
     */
    private val itemAdapter = ItemAdapter<ManagerFilterDepartmentItem>()
    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)

    override fun initComponent() {
        // Injects errorUiResolver and viewModelFactory from the shared cards UI component.
        getComponentStorage().getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        // Releases the same component class that initComponent obtained.
        getComponentStorage().releaseComponent(CardsUiComponentApi::class)
    }
}
