/*
 * Shows the summary screen of the employee transaction filters and sends the user to the service,
 * brand and card sub-filter screens. The view model is obtained and initialized once in onCreate.
 * Its filter results are observed for each view, from onViewCreated until onDestroyView, and drawn
 * by renderFilterViews. The clear and apply buttons call the view model, and apply also navigates
 * back. The optional card number passed in the arguments decides whether the card filter row is
 * offered at all.
 */
package ru.evdenia.mobileapp.features.transactions_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.FragmentEmployeeTransactionFilterBinding
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.transactions_ui.di.TransactionsUiComponentApi
import ru.evdenia.mobileapp.features.transactions_ui.view_model.EmployeeTransactionFilterViewModel
import ru.evdenia.mobileapp.features.transactions_ui.view_model.factory.TransactionsViewModelFactory
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort

class EmployeeTransactionFilterFragment : BaseFragment(
    R.layout.fragment_employee_transaction_filter
), ILegacyFragmentPort {

    @Inject
    lateinit var viewModelFactory: TransactionsViewModelFactory

    private lateinit var viewModel: EmployeeTransactionFilterViewModel

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private var _binding: FragmentEmployeeTransactionFilterBinding? = null
    /**
     * Non-null access to _binding, valid only between onViewCreated and onDestroyView; reading it
     * outside that window throws a NullPointerException.
     */
    private val binding: FragmentEmployeeTransactionFilterBinding
        get() = _binding!!
    /**
     * Read lazily from the arguments written by createInstance; it is null when no card number was
     * passed.
     */
    private val cardNumber: String? by lazy { arguments?.getString(EXT_CARD_NUMBER, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs viewModelFactory to be injected already, or the lateinit access throws; scoping
        // the provider to this fragment keeps the same view model across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(EmployeeTransactionFilterViewModel::class.java)
        viewModel.initialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentEmployeeTransactionFilterBinding.bind(view)
        // Passes viewLifecycleOwner rather than the fragment, so the observer is tied to the view
        // lifetime that also bounds the binding.
        viewModel.observeFiltersData(viewLifecycleOwner, Observer(::renderFilterViews))

        initUI()
    }

    private fun initUI() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.clearFilterButton.setOnClickListener { viewModel.clearFilters() }
        binding.applyFiltersButton.setOnClickListener {
            // The filters are applied before navigating back, so the view model receives the
            // change while this screen is still attached.
            viewModel.applyFilters()
            requireActivity().onBackPressed()
        }

        binding.serviceFilterLayout.setOnClickListener {
            // flowNavigator is nullable; when it is null the click does nothing.
            flowNavigator?.openFragment(EmployeeTransactionsFilterServiceFragment.createInstance())
        }

        binding.brandFilterLayout.setOnClickListener {
            flowNavigator?.openFragment(EmployeeTransactionsFilterBrandFragment.createInstance())
        }

        // The card filter is only offered when the flow is not bound to a specific card
        binding.cardFilterLayout.resolveVisibility(cardNumber.isNullOrEmpty())
        binding.cardFilterLayout.setOnClickListener {
            flowNavigator?.openFragment(EmployeeTransactionsFilterCardFragment.createInstance())
        }
    }

    private fun renderFilterViews(filters: EmployeeTransactionFilterViewModel.UpdateTransactionsFiltersResult) {
        when (filters) {
            is EmployeeTransactionFilterViewModel.UpdateTransactionsFiltersResult.Error -> {

            }
            EmployeeTransactionFilterViewModel.UpdateTransactionsFiltersResult.Progress -> {

            }
            is EmployeeTransactionFilterViewModel.UpdateTransactionsFiltersResult.Success -> {
                // Substitutes filterCount into the counter string resource; for example, a count
                // of 3 fills its placeholder with 3.
                binding.selectedFiltersCounterTextView.text = String.format(
                    ResourceManager.getString(R.string.cards_filters_counter),
                    filters.preparedFilters.filterCount
                )

                // The services list may be null, so both null and empty hide the marker; the brand
                // and card lists below are checked with isNotEmpty only.
                binding.isServiceFilterSelectedIcon
                    .resolveVisibility(!filters.preparedFilters.services.employeeItemList.isNullOrEmpty())

                binding.isBrandFilterSelectedIcon
                    .resolveVisibility(filters.preparedFilters.brands.itemList.isNotEmpty())

                binding.isCardFilterSelectedIcon
                    .resolveVisibility(filters.preparedFilters.cards.itemList.isNotEmpty())
            }
        }
    }

    override fun initComponent() {
        componentStorage.getOrCreateComponent<TransactionsUiComponentApi>()
            .inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent<TransactionsUiComponentApi>()
    }

    override fun onBackPressed(): Boolean = false

    companion object {
        private const val EXT_CARD_NUMBER = "EXT_CARD_NUMBER"

        /**
         * The card number may be null; it is stored under EXT_CARD_NUMBER and read back by the
         * cardNumber delegate.
         */
        fun createInstance(cardNumber: String?) = EmployeeTransactionFilterFragment().apply {
            arguments = Bundle().apply {
                putString(EXT_CARD_NUMBER, cardNumber)
            }
        }
    }

    override fun onFragmentDestroyed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
