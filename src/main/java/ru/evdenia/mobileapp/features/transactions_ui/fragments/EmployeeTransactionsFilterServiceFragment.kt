/*
 * Shows the services available for filtering transactions as a multi-select list, ticks those
 * already in the current filter, and on apply hands the ticked services to the view model and goes
 * back. The view model pushes UpdateTransactionsFiltersResult values into onServiceListResult,
 * which swaps the progress bar and list and fills the adapter. The counter text is recomputed on
 * every row click and on clear. Fields are injected through a component keyed by the card number,
 * and onCreate builds the view model from the injected factory, so injection has to come first.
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
import ru.evdenia.mobileapp.databinding.FragmentEmployeeTransactionsFilterServiceBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.home_ui.employee.item.EmployeeFilterServiceItem
import ru.evdenia.mobileapp.features.transactions.model.TransactionsFilter
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentFactory
import ru.evdenia.mobileapp.features.transactions_ui.view_model.EmployeeTransactionsFilterServiceViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.EmployeeTransactionsFilterServiceViewModel.UpdateTransactionsFiltersResult
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory

class EmployeeTransactionsFilterServiceFragment : BaseFragment(R.layout.fragment_employee_transactions_filter_service) {
    private val binding: FragmentEmployeeTransactionsFilterServiceBinding by viewBinding { FragmentEmployeeTransactionsFilterServiceBinding.bind(it) }
    private val itemAdapter = ItemAdapter<EmployeeFilterServiceItem>()
    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)
    /**
     * Falls back to an empty string when the key is absent; lazy keeps the value fixed so
     * initComponent and releaseComponent use the same key.
     */
    private val cardNumber: String by lazy { requireArguments().getString(EXT_CARD_NUMBER, "") }

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: TransactionsViewModelFactory

    private lateinit var viewModel: EmployeeTransactionsFilterServiceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment; reading viewModelFactory here throws if injection has not run
        // yet.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(EmployeeTransactionsFilterServiceViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying observation to viewLifecycleOwner rather than the fragment keeps callbacks to the
        // lifetime of the view that binding refers to.
        viewModel.observeServiceFiltersData(viewLifecycleOwner, ::onServiceListResult)

        initUi()
    }

    private fun onServiceListResult(result: UpdateTransactionsFiltersResult) {
        when (result) {
            is UpdateTransactionsFiltersResult.Error -> {
                binding.progressBar.gone()
                binding.serviceRecyclerView.visible()

                // The list is shown again with whatever items it already held before the error.
                errorUiResolver.resolveError(this, result.throwable)
            }

            UpdateTransactionsFiltersResult.Progress -> {
                binding.progressBar.visible()
                binding.serviceRecyclerView.gone()
            }

            is UpdateTransactionsFiltersResult.Success -> {
                binding.progressBar.gone()
                binding.serviceRecyclerView.visible()

                fillFilterViews(result.currentFilter, result.availableServiceFilters)
            }
        }
    }

    private fun fillFilterViews(currentFilter: TransactionsFilter, availableServiceFilters: List<Service>) {
        // Counts services in the current filter, with 0 when the list is null; three chosen
        // services give the string formatted with 3.
        binding.selectedFiltersCounterTextView.text = getString(R.string.transactions_filters_counter)
            .format(currentFilter.services.employeeItemList?.size ?: 0)

        // Replaces every row, so selection state starts over before the matching below.
        itemAdapter.set(availableServiceFilters.map { EmployeeFilterServiceItem(it) })

        // Mark services already chosen in the current filter as selected
        currentFilter.services.employeeItemList?.let {
            // A row is ticked when its serviceId equals that of any filter entry; duplicates in
            // the filter only set true again.
            if (it.isNotEmpty()) {
                itemAdapter.adapterItems.forEach { item ->
                    it.forEach { service ->
                        if (item.service.serviceId == service.serviceId) {
                            item.isSelected = true
                        }
                    }
                }
            }
        }
    }

    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.applyFiltersButton.setOnClickListener {
            // Selection is read from each item's isSelected flag, and services keep adapter order.
            viewModel.setSelectedServiceFilters(itemAdapter.adapterItems.filter { it.isSelected }
                .map { it.service })
            requireActivity().onBackPressed()
        }
        initRecycleView()

        binding.clearFilterButton.setOnClickListener {
            // Clears every selection, so the counter below is computed from the extension's
            // now-cleared selection.
            recyclerViewAdapter.getSelectExtension().deselect()

            binding.selectedFiltersCounterTextView.text =
                getString(R.string.transactions_filters_counter)
                    .format(recyclerViewAdapter.getSelectExtension().selectedItems.size)
        }
    }

    private fun initRecycleView() {
        // Rows are redrawn without animation when their selection changes.
        binding.serviceRecyclerView.itemAnimator = null
        binding.serviceRecyclerView.adapter = recyclerViewAdapter
        // Several rows may be ticked, tapping a ticked row unticks it, and selectWithItemUpdate
        // notifies the row so it rebinds with its new state.
        recyclerViewAdapter.getSelectExtension().apply {
            multiSelect = true
            allowDeselection = true
            isSelectable = true
            selectWithItemUpdate = true
        }

        // The select extension handles the click before this listener, so the count already
        // includes the toggled row; returning true marks the click as consumed.
        recyclerViewAdapter.onClickListener = { _, _, _, _ ->
            binding.selectedFiltersCounterTextView.text =
                getString(R.string.transactions_filters_counter)
                    .format(recyclerViewAdapter.getSelectExtension().selectedItems.size)

            true
        }
    }

    override fun initComponent() {
        (getComponentStorage().getOrCreateComponent(TransactionsUiComponentFactory(cardNumber)) as TransactionsUiComponentApi).inject(
            this
        )
    }

    override fun releaseComponent() {
        // Built from the same card number as in initComponent so the same component is released.
        getComponentStorage().releaseComponent(TransactionsUiComponentFactory(cardNumber))
    }

    companion object {
        /**
         * An empty card number is stored when none is given.
         */
        fun createInstance(cardNumber: String = ""): EmployeeTransactionsFilterServiceFragment {
            return EmployeeTransactionsFilterServiceFragment().apply {
                arguments = bundleOf(
                    EXT_CARD_NUMBER to cardNumber
                )
            }
        }

        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"
    }
}
