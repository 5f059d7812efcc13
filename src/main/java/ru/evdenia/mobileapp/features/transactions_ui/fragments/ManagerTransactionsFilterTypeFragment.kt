/*
 * Shows a selectable list of transaction types so the user can choose which types filter the
 * transaction list. The view model pushes results to onTransactionTypeListResult: Progress hides
 * the list behind a progress bar, Error shows the list again and hands the throwable to the error
 * resolver, and Success rebuilds the items and preselects those already in the current filter. The
 * FastAdapter select extension tracks selection, and the counter text is recomputed after item
 * clicks and after clearing. The apply button sends the chosen types to the view model, then
 * navigates back.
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
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.databinding.FragmentManagerTransactionsFilterTypeBinding
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.transactions.model.TransactionTypeData
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentFactory
import ru.evdenia.mobileapp.features.transactions_ui.item.ManagerFilterTypeItem
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFilterTypeViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory

class ManagerTransactionsFilterTypeFragment : BaseFragment(R.layout.fragment_manager_transactions_filter_type) {

    private val binding by viewBinding(FragmentManagerTransactionsFilterTypeBinding::bind)

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private lateinit var viewModel: ManagerTransactionsFilterTypeViewModel

    @Inject
    lateinit var viewModelFactory: TransactionsViewModelFactory

    private val itemAdapter = ItemAdapter<ManagerFilterTypeItem>()
    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)

    /**
     * Read lazily from the arguments written by createInstance, falling back to an empty string
     * when the key is absent; both initComponent and releaseComponent build their factory from
     * this value.
     */
    private val cardNumber: String by lazy { requireArguments().getString(EXT_CARD_NUMBER, "") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory is a lateinit field, so it must already be injected here or this access
        // throws.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ManagerTransactionsFilterTypeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so results stop arriving once the view is destroyed and are
        // delivered again to a recreated view.
        viewModel.observeTypeFiltersData(viewLifecycleOwner, Observer(::onTransactionTypeListResult))
        initUi()
    }

    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.applyFiltersButton.setOnClickListener {
            // Collects only items whose isSelected flag is set, in adapter order; with nothing
            // selected an empty list is passed on.
            val selectedTransactionTypeFilters = itemAdapter.adapterItems.filter(ManagerFilterTypeItem::isSelected)
                .map { it.transactionType }
            viewModel.setSelectedTransactionTypesFilters(selectedTransactionTypeFilters)
            requireActivity().onBackPressed()
        }

        initRecycleView()
        binding.clearFilterButton.setOnClickListener {
            // Clears every selection in the extension; the counter is then recounted from the
            // extension's selected set rather than reset by hand.
            recyclerViewAdapter.getSelectExtension().deselect()
            binding.selectedFiltersCounterTextView.text = String.format(
                getString(R.string.cards_filters_counter),
                recyclerViewAdapter.getSelectExtension().selectedItems.size
            )
        }
    }

    private fun initRecycleView() {
        binding.transactionTypeRecyclerView.apply {
            // No animator, so redraws caused by selectWithItemUpdate are not animated.
            itemAnimator = null
            adapter = recyclerViewAdapter
        }
        recyclerViewAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = true
            // Each selection change also updates the affected item so its checked state redraws.
            selectWithItemUpdate = true
            allowDeselection = true
        }
        // Recounts the extension's selected items on each click and returns true.
        recyclerViewAdapter.onClickListener = { _, _, _, _ ->
            binding.selectedFiltersCounterTextView.text = String.format(
                getString(R.string.cards_filters_counter),
                recyclerViewAdapter.getSelectExtension().selectedItems.size
            )
            true
        }
    }

    private fun onTransactionTypeListResult(result: ManagerTransactionsFilterTypeViewModel.UpdateTypeFiltersResult) {
        when (result) {
            is ManagerTransactionsFilterTypeViewModel.UpdateTypeFiltersResult.Error -> {
                binding.progressBar.gone()
                binding.transactionTypeRecyclerView.visible()
                errorUiResolver.resolveError(this, result.throwable)
            }
            ManagerTransactionsFilterTypeViewModel.UpdateTypeFiltersResult.Progress -> {
                binding.progressBar.visible()
                binding.transactionTypeRecyclerView.gone()
            }
            is ManagerTransactionsFilterTypeViewModel.UpdateTypeFiltersResult.Success -> {
                binding.progressBar.gone()
                binding.transactionTypeRecyclerView.visible()
                fillFilterViews(result.currentFilter, result.availableCarFilters)
            }
        }
    }

    private fun fillFilterViews(
        currentFilter: TransactionsFilter,
        availableTypeFilters: List<TransactionTypeData>,
    ) {
        // The initial count comes from the current filter's list size, set before the items are
        // built.
        binding.selectedFiltersCounterTextView.text =
            String.format(getString(R.string.cards_filters_counter), currentFilter.transactionsType.itemList.size)

        val items = availableTypeFilters.map { ManagerFilterTypeItem(it) }
        itemAdapter.set(items)
        // Mark items already chosen in the current filter as selected
        if (currentFilter.transactionsType.itemList.isNotEmpty()) {
            // Marks an item selected when any entry of the current filter has the same id; with
            // available ids 1, 2 and 3 and filter ids 2 and 3, items 2 and 3 end up selected.
            itemAdapter.adapterItems.onEach { item ->
                currentFilter.transactionsType.itemList.forEach { selectedItem ->
                    if (item.transactionType.id == selectedItem.id)
                        item.isSelected = true
                }
            }
        }
    }

    /**
     * Gets or creates the component for a factory keyed by cardNumber, casts it to the UI
     * component API and injects this fragment's fields.
     */
    override fun initComponent() {
        (componentStorage.getOrCreateComponent(TransactionsUiComponentFactory(cardNumber)) as TransactionsUiComponentApi)
            .inject(this)
    }

    override fun releaseComponent() {
        // Uses a factory built from the same cardNumber as initComponent.
        componentStorage.releaseComponent(TransactionsUiComponentFactory(cardNumber))
    }

    companion object {
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"

        /**
         * The card number is stored in the arguments bundle under EXT_CARD_NUMBER, defaulting to
         * an empty string.
         */
        fun createInstance(cardNumber: String = ""): ManagerTransactionsFilterTypeFragment {
            val fragment = ManagerTransactionsFilterTypeFragment()
            fragment.arguments = bundleOf(EXT_CARD_NUMBER to cardNumber)
            return fragment
        }
    }

}
