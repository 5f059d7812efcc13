/*
 * Shows the services a manager can filter transactions by and lets them pick several. onCreate
 * gets the view model from the injected factory. onViewCreated subscribes to the view model's
 * filter results and wires the buttons and the list. Each result switches between the progress bar
 * and the list, and a success rebuilds the rows and pre-selects those already in the current
 * filter. The apply button sends the selected services back to the view model and closes the
 * screen. The card number argument is passed to the DI component factory both when the fragment is
 * injected and when the component is released.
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
import ru.evdenia.mobileapp.databinding.FragmentManagerTransactionsFilterServiceBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards_ui.item.ManagerFilterServiceItem
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentFactory
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFilterServiceViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory

class ManagerTransactionsFilterServiceFragment :
    BaseFragment(R.layout.fragment_manager_transactions_filter_service) {
    /**
     * Filled by initComponent; onCreate reads viewModelFactory, so injection must be done before
     * onCreate runs or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: TransactionsViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver
    private lateinit var viewModel: ManagerTransactionsFilterServiceViewModel

    private val binding by viewBinding { FragmentManagerTransactionsFilterServiceBinding.bind(it) }

    /**
     * itemAdapter holds the service rows and recyclerViewAdapter wraps it. The wrapper's select
     * extension keeps each row's isSelected flag, which the apply and counter code read.
     */
    private val itemAdapter: ItemAdapter<ManagerFilterServiceItem> = ItemAdapter()
    private val recyclerViewAdapter: FastAdapter<ManagerFilterServiceItem> = FastAdapter.with(itemAdapter)

    /**
     * Read lazily on first use; requireArguments throws if no bundle was set, while a bundle
     * without the key yields an empty string.
     */
    private val cardNumber by lazy {
        requireArguments().getString(
            EXT_CARD_NUMBER, ""
        )
    }

    companion object {
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"

        /**
         * Stores cardNumber in the arguments bundle; left out, it defaults to an empty string.
         */
        fun createInstance(
            cardNumber: String = ""
        ): ManagerTransactionsFilterServiceFragment = ManagerTransactionsFilterServiceFragment().apply {
            arguments = bundleOf(
                EXT_CARD_NUMBER to cardNumber,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ManagerTransactionsFilterServiceViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes viewLifecycleOwner rather than the fragment, so result delivery is tied to the
        // view's lifetime, when binding is valid.
        viewModel.observeServiceFiltersData(viewLifecycleOwner) { onServiceListResult(it) }
        initUi()
    }

    private fun onServiceListResult(result: ManagerTransactionsFilterServiceViewModel.UpdateTransactionsFiltersResult) {
        // Progress hides the list. Error shows the list again with its existing rows and hands the
        // throwable to errorUiResolver. Success shows the list and rebuilds it.
        when (result) {
            is ManagerTransactionsFilterServiceViewModel.UpdateTransactionsFiltersResult.Error -> {
                binding.progressBar.gone()
                binding.serviceRecyclerView.visible()
                errorUiResolver.resolveError(this, result.throwable)
            }
            ManagerTransactionsFilterServiceViewModel.UpdateTransactionsFiltersResult.Progress -> {
                binding.progressBar.visible()
                binding.serviceRecyclerView.gone()
            }
            is ManagerTransactionsFilterServiceViewModel.UpdateTransactionsFiltersResult.Success -> {
                binding.progressBar.gone()
                binding.serviceRecyclerView.visible()
                fillFilterViews(
                    currentFilter = result.currentFilter,
                    availableServiceFilters = result.availableServiceFilters
                )
            }
        }
    }

    private fun fillFilterViews(
        currentFilter: TransactionsFilter,
        availableServiceFilters: List<Service>
    ) {
        // On success the counter comes from the filter's own list, not from the adapter's
        // selection; a null managerItemList shows 0.
        binding.selectedFiltersCounterTextView.text = String.format(
            getString(R.string.transactions_filters_counter),
            currentFilter.services.managerItemList?.size ?: 0
        )
        // Replaces every row with new items built from the available services.
        itemAdapter.set(availableServiceFilters.map { ManagerFilterServiceItem(service = it) })
        // Pre-select the services already present in the current filter
        if (!currentFilter.services.managerItemList.isNullOrEmpty()) {
            for (serviceItem in itemAdapter.adapterItems) {
                for (service in currentFilter.services.managerItemList) {
                    if (serviceItem.service.id == service.id) serviceItem.isSelected = true
                }
            }
        }
    }

    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.applyFiltersButton.setOnClickListener {
            // Sends the selected services in adapter order, or an empty list when none is
            // selected, then closes the screen.
            viewModel.setSelectedServiceFilters(
                itemAdapter.adapterItems.filter { it.isSelected }.map { it.service }
            )
            requireActivity().onBackPressed()
        }

        initRecycleView()

        binding.clearFilterButton.setOnClickListener {
            // Clears every selection, so the count read right after is 0.
            recyclerViewAdapter.getSelectExtension().deselect()
            binding.selectedFiltersCounterTextView.text = String.format(
                getString(R.string.transactions_filters_counter),
                recyclerViewAdapter.getSelectExtension().selectedItems.size
            )
        }
    }

    private fun initRecycleView() {
        // With the animator removed, rows redrawn after a selection change update without a change
        // animation.
        binding.serviceRecyclerView.itemAnimator = null
        binding.serviceRecyclerView.adapter = recyclerViewAdapter

        val selectExtension = recyclerViewAdapter.getSelectExtension()
        // multiSelect with allowDeselection lets each tap toggle a row independently.
        // selectWithItemUpdate notifies the adapter about the item, so its view is redrawn with
        // the new state.
        selectExtension.multiSelect = true

        selectExtension.allowDeselection = true
        selectExtension.isSelectable = true
        selectExtension.selectWithItemUpdate = true

        // The listener only refreshes the counter from the extension's selected items. Returning
        // true reports the click as handled.
        recyclerViewAdapter.onClickListener = setOnClickListener@{ _, _, _, _ ->
            binding.selectedFiltersCounterTextView.text = String.format(
                getString(R.string.transactions_filters_counter),
                recyclerViewAdapter.getSelectExtension().selectedItems.size
            )
            true
        }
    }

    /**
     * Builds the factory from the same cardNumber as releaseComponent, so both calls name the
     * component by the same card number.
     */
    override fun initComponent() {
        (
            getComponentStorage().getOrCreateComponent(
                TransactionsUiComponentFactory(cardNumber = cardNumber)
            ) as TransactionsUiComponentApi
            )
            .inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(
            TransactionsUiComponentFactory(cardNumber = cardNumber)
        )
    }
}
