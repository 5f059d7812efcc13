/*
 * Shows a brand picker for the transactions filter and writes the chosen brands back. The view
 * model is created in onCreate and observed in onViewCreated. Each result switches between the
 * progress bar and the brand list. A success loads the available brands into a multi-select
 * FastAdapter and marks those already in the current filter. Clicks and the clear button refresh
 * the selected-count label. The apply button hands the selected brands to the view model and
 * navigates back. The dependency component is looked up by the card number taken from the
 * arguments, so initComponent and releaseComponent both build their factory from that value.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentEmployeeTransactionsFilterBrandBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.home_ui.employee.item.EmployeeFilterBrandItem
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentFactory
import ru.evdenia.mobileapp.features.transactions_ui.view_model.EmployeeTransactionsFilterBrandViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory

class EmployeeTransactionsFilterBrandFragment(
    
) : BaseFragment(R.layout.fragment_employee_transactions_filter_brand) {
    
    companion object {
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"
        /**
         * Puts the card number into the arguments bundle, so the value is still there when the
         * system recreates the fragment without calling this factory. Callers that pass nothing
         * get an empty string.
         */
        fun createInstance(
            cardNumber: String = ""
        ): EmployeeTransactionsFilterBrandFragment =
                EmployeeTransactionsFilterBrandFragment().apply {
                    arguments = bundleOf(
                        EXT_CARD_NUMBER to cardNumber
                    )
                    
                }
    }
    
    @Inject lateinit var errorUiResolver   : ErrorUiResolver
    @Inject lateinit var viewModelFactory  : TransactionsViewModelFactory
    
    private lateinit var viewModel          : EmployeeTransactionsFilterBrandViewModel
    
    private val binding by viewBinding(FragmentEmployeeTransactionsFilterBrandBinding::bind)
    
    private val itemAdapter             = ItemAdapter<EmployeeFilterBrandItem>()
    private val recyclerViewAdapter     = FastAdapter.with(itemAdapter)
    
    /**
     * Read lazily from the arguments. requireArguments throws when the fragment has no arguments
     * at all, and a missing key falls back to an empty string.
     */
    private val cardNumber by lazy {
        requireArguments().getString(EXT_CARD_NUMBER, "")
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment. viewModelFactory is lateinit, so it must
        // already be injected here or this line throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(EmployeeTransactionsFilterBrandViewModel::class.java)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // onBrandListResult never touches a dead binding.
        viewModel.observeBrandFiltersData(viewLifecycleOwner, Observer { onBrandListResult(it) })
        
        initUi()
    }
    
    /**
     * Progress hides the list. Error and Success both hide the progress bar and show the list
     * again; Error also passes the throwable to errorUiResolver.
     */
    private fun onBrandListResult(result: EmployeeTransactionsFilterBrandViewModel.UpdateTransactionsFiltersResult) {
        when (result) {
            is EmployeeTransactionsFilterBrandViewModel.UpdateTransactionsFiltersResult.Error -> {
                binding.progressBar.gone()
                binding.brandRecyclerView.visible()
                errorUiResolver.resolveError(this, result.throwable)
            }
            
            EmployeeTransactionsFilterBrandViewModel.UpdateTransactionsFiltersResult.Progress -> {
                binding.progressBar.visible()
                binding.brandRecyclerView.gone()
            }
            
            is EmployeeTransactionsFilterBrandViewModel.UpdateTransactionsFiltersResult.Success -> {
                binding.progressBar.gone()
                binding.brandRecyclerView.visible()
                
                with(result) {
                    fillFilterViews(currentFilter, availableBrandFilters)
                }
            }
        }
    }
    
    /**
     * The counter is set from the number of brands in the current filter, not from the adapter's
     * selection.
     */
    private fun fillFilterViews(currentFilter: TransactionsFilter, availableBrandFilters: List<Brand>) {
        
        binding.selectedFiltersCounterTextView.text =
                String.format(getString(R.string.transactions_filters_counter), currentFilter.brands.itemList.size)
    
        // set replaces what the adapter already holds.
        itemAdapter.set(availableBrandFilters.map { EmployeeFilterBrandItem(it) })
        
        // Mark brands already present in the current filter as selected
        if(currentFilter.brands.itemList.isNotEmpty()) {
            // Matches items to filter brands by id with a nested loop. For example, filter ids {2,
            // 5} over items with ids 1, 2, 3 marks only the item with id 2; id 5 matches nothing.
            itemAdapter.adapterItems.forEach {
                currentFilter.brands.itemList.forEach { brand ->
                    if(it.brand.id == brand.id) {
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
        
        binding.applyFiltersButton.setOnClickListener {
            // Collects the brands of the selected items, in adapter order.
            with(itemAdapter.adapterItems.filter { it.isSelected }.map { it.brand }) {
                viewModel.setSelectedBrandFilters(this)
            }
    
    
            // Navigates back right after handing over the selection, so the screen never shows the
            // applied state itself.
            requireActivity().onBackPressed()
        }
    
        initRecycleView()
        
        binding.clearFilterButton.setOnClickListener {
            
            // Clears the selection on every item; the counter below is then recomputed from the
            // select extension.
            recyclerViewAdapter.getSelectExtension().deselect()
            
            binding.selectedFiltersCounterTextView.text =
                    String.format(getString(R.string.transactions_filters_counter), recyclerViewAdapter.getSelectExtension().selectedItems.size)
        }
    }
    
    private fun initRecycleView() {
        // With no item animator, selection redraws happen without change animations.
        binding.brandRecyclerView.itemAnimator = null
        binding.brandRecyclerView.adapter = recyclerViewAdapter
    
        // Several brands can be selected at once. Tapping a selected brand unselects it, and the
        // item is updated so its selected look is redrawn.
        recyclerViewAdapter.getSelectExtension().apply {
            multiSelect = true
            allowDeselection = true
            isSelectable = true
            selectWithItemUpdate = true
        }
        
        // On each click the counter is recomputed from the select extension. Returning true marks
        // the click as handled.
        recyclerViewAdapter.onClickListener = { _, _, _, _ ->
            binding.selectedFiltersCounterTextView.text =
                String.format(getString(R.string.transactions_filters_counter), recyclerViewAdapter.getSelectExtension().selectedItems.size)
            
            true
        }
    }
    
    override fun initComponent() {
        (componentStorage.getOrCreateComponent(TransactionsUiComponentFactory(cardNumber)) as TransactionsUiComponentApi).inject(this)
    }
    
    override fun releaseComponent() {
        // Builds its factory from the same card number as initComponent.
        componentStorage.releaseComponent(TransactionsUiComponentFactory(cardNumber))
    }
}
