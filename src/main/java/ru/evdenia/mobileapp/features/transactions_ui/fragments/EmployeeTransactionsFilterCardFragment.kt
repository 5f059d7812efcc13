/*
 * Shows the cards available for filtering transactions as a multi-select list and sends the chosen
 * cards back to the view model. After the view is created, the fragment observes the view model's
 * card filter results. A progress result hides the list behind a spinner, an error result shows
 * the list again and passes the throwable to the error resolver, and a success result fills the
 * list and pre-selects cards already in the current filter. The apply button collects the selected
 * items' cards, hands them to the view model and navigates back. The card number argument is used
 * to build the DI component factory in both initComponent and releaseComponent.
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
import ru.evdenia.mobileapp.databinding.FragmentEmployeeTransactionsFilterCardBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.home_ui.employee.item.EmployeeFilterCardItem
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentFactory
import ru.evdenia.mobileapp.features.transactions_ui.view_model.EmployeeTransactionsFilterCardViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card

class EmployeeTransactionsFilterCardFragment :
    BaseFragment(R.layout.fragment_employee_transactions_filter_card) {

    companion object {

        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"

        /**
         * The card number is stored in the arguments bundle so it survives fragment recreation,
         * and the lazy cardNumber reads it back.
         */
        fun createInstance(cardNumber: String = ""): EmployeeTransactionsFilterCardFragment {
            return EmployeeTransactionsFilterCardFragment().apply {
                arguments = bundleOf(
                    EXT_CARD_NUMBER to cardNumber
                )
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: TransactionsViewModelFactory
    private val binding by viewBinding(FragmentEmployeeTransactionsFilterCardBinding::bind)
    private lateinit var viewModel: EmployeeTransactionsFilterCardViewModel
    private val itemAdapter = ItemAdapter<EmployeeFilterCardItem>()
    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)
    /**
     * requireArguments throws if no arguments were set; a missing key falls back to an empty
     * string.
     */
    private val cardNumber: String by lazy {
        requireArguments().getString(EXT_CARD_NUMBER, "")
    }

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected at this point, otherwise the lateinit access
        // throws; the view model is scoped to this fragment.
        viewModel = ViewModelProvider(this, viewModelFactory)[EmployeeTransactionsFilterCardViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not get duplicate observers.
        viewModel.observeCardFiltersData(viewLifecycleOwner, Observer { result ->
            onCardListResult(result)
        })

        initUi()
    }

    private fun onCardListResult(result: EmployeeTransactionsFilterCardViewModel.UpdateTransactionsFiltersResult) {
        when (result) {
            is EmployeeTransactionsFilterCardViewModel.UpdateTransactionsFiltersResult.Error -> {
                binding.progressBar.gone()
                binding.cardRecyclerView.visible()
                errorUiResolver.resolveError(this, result.throwable)
            }
            is EmployeeTransactionsFilterCardViewModel.UpdateTransactionsFiltersResult.Progress -> {
                binding.progressBar.visible()
                binding.cardRecyclerView.gone()
            }
            is EmployeeTransactionsFilterCardViewModel.UpdateTransactionsFiltersResult.Success -> {
                binding.progressBar.gone()
                binding.cardRecyclerView.visible()
                fillFilterViews(result.currentFilter, result.availableCardFilters)
            }
        }
    }

    /**
     * The counter shows how many cards are in the current filter, not how many list items are
     * selected. The list is replaced, then any item whose card number matches a filter card is
     * marked selected. For example, if cards A, B and C are available and the filter holds B, only
     * B is pre-selected and the counter shows 1.
     */
    private fun fillFilterViews(currentFilter: TransactionsFilter, availableServiceFilters: List<Card>) {
        binding.selectedFiltersCounterTextView.text = String.format(getString(R.string.transactions_filters_counter), currentFilter.cards.itemList.size)
        itemAdapter.set(availableServiceFilters.map { EmployeeFilterCardItem(it) })
        // An empty filter leaves every item unselected.
        if (currentFilter.cards.itemList.isNotEmpty()) {
            itemAdapter.adapterItems.forEach { itemCard ->
                currentFilter.cards.itemList.forEach {
                    if (itemCard.card.cardNumber == it.cardNumber) {
                        itemCard.isSelected = true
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
            // isSelected is kept current by the select extension as items are tapped, so reading
            // it from the adapter items gives the current selection.
            val selectedCardFilters = itemAdapter.adapterItems.filter { it.isSelected } .map { it.card }
            viewModel.setSelectedCardFilters(selectedCardFilters)
            requireActivity().onBackPressed()
        }
        initRecycleView()

        binding.clearFilterButton.setOnClickListener {
            // After all items are deselected, the counter is recomputed from the extension so it
            // matches what is on screen.
            recyclerViewAdapter.getSelectExtension().deselect()
            binding.selectedFiltersCounterTextView.text =
                String.format(getString(R.string.transactions_filters_counter),
                    recyclerViewAdapter.getSelectExtension().selectedItems.size)
        }
    }

    private fun initRecycleView() {
        // Without an item animator, the item refreshes triggered by selection changes are not
        // animated.
        binding.cardRecyclerView.itemAnimator = null
        binding.cardRecyclerView.adapter = recyclerViewAdapter

        recyclerViewAdapter.getSelectExtension().run {
            isSelectable = true
            multiSelect = true
            // selectWithItemUpdate notifies the adapter for each toggled item, so its view is
            // redrawn with the new selection state.
            selectWithItemUpdate = true
            allowDeselection = true
        }

        // This listener runs after the select extension has handled the click, so the selected
        // count already includes the tapped item; returning true marks the click as consumed.
        recyclerViewAdapter.onClickListener = setOnClickListener@{ _, _, _, _ ->
            binding.selectedFiltersCounterTextView.text =
                String.format(getString(R.string.transactions_filters_counter),
                    recyclerViewAdapter.getSelectExtension().selectedItems.size)
            return@setOnClickListener true
        }
    }

    override fun initComponent() {
        // Получаем компонент обновления списка транзакций
        val transactionsUiComponent =
            componentStorage.getOrCreateComponent(TransactionsUiComponentFactory(cardNumber))
        // This cast throws if the stored component does not implement TransactionsUiComponentApi.
        val component = transactionsUiComponent as TransactionsUiComponentApi
        component.inject(this)
    }

    /**
     * The factory is built from the same cardNumber as in initComponent, so the matching component
     * is released.
     */
    override fun releaseComponent() {
        // Освобожаем компонент обновления списка транзакций
        componentStorage.releaseComponent(TransactionsUiComponentFactory(cardNumber))
    }
}
