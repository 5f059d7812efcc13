/*
 * Shows a manager's transaction filter screen. It observes the view model's filter results and
 * shows them as a counter, switches and "selected" icons, and sends taps on each filter row to its
 * own sub-screen. The card number from the arguments sets the scope. When it is empty, the
 * department, employee and car rows are shown and clickable. When it is set, those rows are hidden
 * and the other sub-screens receive the card number. The dependency component is also built from
 * the card number, and the injected factory must be set before onCreate builds the view model.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.FragmentManagerTransactionsFiltersBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentFactory
import ru.evdenia.mobileapp.features.transactions_ui.view_model.ManagerTransactionsFiltersViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory

class ManagerTransactionsFiltersFragment :
    BaseFragment(R.layout.fragment_manager_transactions_filters) {

    companion object {
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"

        /**
         * An empty card number, the default, opens the screen for all cards rather than for one
         * card.
         */
        fun createInstance(cardNumber: String = ""): ManagerTransactionsFiltersFragment {
            return ManagerTransactionsFiltersFragment().apply {
                arguments = Bundle().apply {
                    putString(EXT_CARD_NUMBER, cardNumber)
                }
            }
        }
    }

    private val binding by viewBinding(FragmentManagerTransactionsFiltersBinding::bind)
    private val cardNumber: String by lazy {
        // A missing key falls back to "", and the elvis guards against a null from the platform
        // call. Either way the screen runs in all-cards mode.
        requireArguments().getString(EXT_CARD_NUMBER, "") ?: ""
    }
    private lateinit var viewModel: ManagerTransactionsFiltersViewModel

    @Inject
    lateinit var viewModelFactory: TransactionsViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model survives configuration changes. It reads
        // viewModelFactory, which must already be injected at this point.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ManagerTransactionsFiltersViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed and never touch a
        // stale binding.
        viewModel.observeFiltersData(viewLifecycleOwner) {
            renderFilterViews(it)
        }
        initUi()
    }

    private fun renderFilterViews(filters: ManagerTransactionsFiltersViewModel.UpdateTransactionsFiltersResult) {
        // Only Success changes the views. Error and Progress leave whatever the last Success
        // rendered.
        when (filters) {
            is ManagerTransactionsFiltersViewModel.UpdateTransactionsFiltersResult.Error -> {
                // nothing to render
            }
            ManagerTransactionsFiltersViewModel.UpdateTransactionsFiltersResult.Progress -> {
                // nothing to render
            }
            is ManagerTransactionsFiltersViewModel.UpdateTransactionsFiltersResult.Success -> {
                // The counter string resource is used as a format pattern and filled with
                // filterCount.
                binding.selectedFiltersCounterTextView.text = ResourceManager.getString(
                    R.string.cards_filters_counter
                ).format(filters.preparedFilters.filterCount)
                binding.isTransactionTypeFilterSelectedIcon.resolveVisibility(
                    filters.preparedFilters.transactionsType.itemList.isNotEmpty()
                )
                // Setting isChecked here calls the change listener from initUi whenever the value
                // differs. That listener passes the same value back to setIsSuspiciousFilter.
                binding.isSuspiciousTransactionSwitcher.isChecked =
                    filters.preparedFilters.isOnlySuspiciousTransactions.isSuspicious
                binding.isVirtualCardSwitcher.isChecked =
                    filters.preparedFilters.isOnlyVirtualCards
                binding.isDepartmentFilterSelectedIcon.resolveVisibility(
                    filters.preparedFilters.departments.itemList.isNotEmpty()
                )
                binding.isEmployeeFilterSelectedIcon.resolveVisibility(
                    filters.preparedFilters.employees.itemList.isNotEmpty()
                )
                binding.isCarsFilterSelectedIcon.resolveVisibility(
                    filters.preparedFilters.cars.itemList.isNotEmpty()
                )
                // The service list is nullable, unlike the other lists, so both null and empty
                // leave the icon hidden.
                binding.isServiceFilterSelectedIcon.resolveVisibility(
                    !filters.preparedFilters.services.managerItemList.isNullOrEmpty()
                )
                binding.isBrandFilterSelectedIcon.resolveVisibility(
                    filters.preparedFilters.brands.itemList.isNotEmpty()
                )
                binding.isServiceRegionFilterSelectedIcon.resolveVisibility(
                    filters.preparedFilters.regionsOfService.itemList.isNotEmpty()
                )
            }
        }
    }

    @Suppress("LongMethod")
    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // These three filters only apply across all cards, so they are hidden when a card number
        // is present.
        binding.employeeFilterLayout.resolveVisibility(cardNumber.isEmpty())
        binding.departmentFilterLayout.resolveVisibility(cardNumber.isEmpty())
        binding.carsFilterLayout.resolveVisibility(cardNumber.isEmpty())

        // Click listeners are attached only in all-cards mode, matching the visibility set just
        // above.
        if (cardNumber.isEmpty()) {
            binding.departmentFilterLayout.setOnClickListener {
                flowNavigator?.openFragment(
                    ManagerTransactionsFilterDepartmentFragment.createInstance()
                )
            }
            binding.employeeFilterLayout.setOnClickListener {
                flowNavigator?.openFragment(
                    ManagerTransactionsFilterEmployeeFragment.createInstance()
                )
            }
            binding.carsFilterLayout.setOnClickListener {
                flowNavigator?.openFragment(
                    ManagerTransactionsFilterCarFragment.createInstance()
                )
            }
        }
        // These sub-screens get the card number, which is "" in all-cards mode, so they can scope
        // their choices to one card.
        binding.transactionTypeFilterLayout.setOnClickListener {
            flowNavigator?.openFragment(
                ManagerTransactionsFilterTypeFragment.createInstance(cardNumber)
            )
        }
        binding.serviceFilterLayout.setOnClickListener {
            flowNavigator?.openFragment(
                ManagerTransactionsFilterServiceFragment.createInstance(cardNumber)
            )
        }
        binding.brandFilterLayout.setOnClickListener {
            flowNavigator?.openFragment(
                ManagerTransactionsFilterBrandFragment.createInstance(cardNumber)
            )
        }
        binding.serviceRegionFilterLayout.setOnClickListener {
            flowNavigator?.openFragment(
                ManagerTransactionsFilterRegionFragment.createInstance(cardNumber)
            )
        }

        binding.isSuspiciousTransactionSwitcher.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setIsSuspiciousFilter(isChecked)
        }

        binding.clearFilterButton.setOnClickListener {
            viewModel.clearFilters()
        }
        // Filters are applied before leaving, so the previous screen sees the applied state when
        // it returns.
        binding.applyFiltersButton.setOnClickListener {
            viewModel.applyFilters()
            requireActivity().onBackPressed()
        }
    }

    override fun initComponent() {
        // The component is keyed by a factory built from cardNumber. releaseComponent builds it
        // from the same value so that it releases the matching component.
        componentStorage.getOrCreateComponent(TransactionsUiComponentFactory(cardNumber))
            .inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(TransactionsUiComponentFactory(cardNumber))
    }
}
