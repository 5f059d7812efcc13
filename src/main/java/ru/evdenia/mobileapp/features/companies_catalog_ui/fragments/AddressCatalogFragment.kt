/*
 * A screen for searching addresses as the user types and picking one from a list. Each text edit
 * goes to AddressCatalogViewModel.searchAddress, and the SearchAddressResult values it emits
 * decide what the list, progress bar and the two hint texts show. Tapping an item hands its
 * address to the view model and goes back. viewModelFactory is injected through initComponent,
 * which must have run before onCreate reads it, and onCreate must create the view model before
 * onViewCreated observes it.
 */
package ru.evdenia.mobileapp.features.companies_catalog_ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentAddressCatalogBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressCatalogInfoDto
import ru.evdenia.mobileapp.features.companies_catalog_ui.di.CompaniesCatalogUiComponent
import ru.evdenia.mobileapp.features.companies_catalog_ui.items.AddressCatalogItem
import ru.evdenia.mobileapp.features.companies_catalog_ui.view_model.AddressCatalogViewModel
import ru.evdenia.mobileapp.features.companies_catalog_ui.view_model.AddressCatalogViewModel.SearchAddressResult
import ru.evdenia.mobileapp.features.companies_catalog_ui.view_model.factory.CatalogViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment

class AddressCatalogFragment : BaseFragment(R.layout.fragment_address_catalog) {
    companion object {
        const val EXT_E2E_RESTORATION_ADDRESS = "EXT_E2E_RESTORATION_ADDRESS"
        
        /**
         * The address may be null. restoredAddress turns a missing value into an empty string, so
         * null and "" both mean the search field is not prefilled.
         */
        fun createInstance(address: String? = null): AddressCatalogFragment {
            val catalogFragment = AddressCatalogFragment()
            val bundle = Bundle()
            bundle.putString(EXT_E2E_RESTORATION_ADDRESS, address)

            catalogFragment.arguments = bundle
            return catalogFragment
        }
    }

    @Inject
    lateinit var viewModelFactory: CatalogViewModelFactory
    @Inject
    lateinit var errorUiResolver: ErrorUiResolver
    private lateinit var viewModel: AddressCatalogViewModel

    private val binding by viewBinding(FragmentAddressCatalogBinding::bind)
    private val restoredAddress by lazy { arguments?.getString(EXT_E2E_RESTORATION_ADDRESS).orEmpty() }
    private val itemAdapter: ItemAdapter<AddressCatalogItem>
    private val fastAdapter: FastAdapter<AddressCatalogItem>

    /**
     * The adapters are created once per fragment instance, so they outlive view recreation.
     * FastAdapter wraps itemAdapter, so items added to or removed from itemAdapter appear in the
     * RecyclerView.
     */
    init {
        itemAdapter = ItemAdapter()
        fastAdapter = FastAdapter.with(itemAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddressCatalogViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Results are observed with the view lifecycle owner, so the callback only touches binding
        // while the view exists.
        viewModel.observeSearchResult(viewLifecycleOwner, ::onSearchAddressesResult)

        initToolbar()
        initCompaniesRecyclerView()
        initSearchInput()
    }

    private fun onSearchAddressesResult(searchAddressResult: SearchAddressResult) {
        when (searchAddressResult) {
            is SearchAddressResult.Error -> {
                // On error the status views are hidden, but the list keeps whatever it showed
                // before.
                errorUiResolver.resolveError(this, searchAddressResult.throwable)
                binding.noResultTextView.gone()
                binding.tryEnterNameTextView.gone()
                binding.progressBar.gone()
            }
            SearchAddressResult.Progress -> {
                binding.noResultTextView.gone()
                binding.tryEnterNameTextView.gone()
                binding.progressBar.visible()
            }
            is SearchAddressResult.Success -> {
                fillAddressesRecyclerView(searchAddressResult.addressCatalogInfoDtoList)
                binding.tryEnterNameTextView.gone()
                binding.progressBar.gone()

                // The "no result" text is shown only for an empty successful search. For example,
                // an empty list clears the RecyclerView and makes noResultTextView visible.
                binding.noResultTextView.resolveVisibility(searchAddressResult.addressCatalogInfoDtoList.isEmpty())
            }
            SearchAddressResult.NoResult -> {
                // NoResult clears the list and shows the "try enter name" prompt instead of the
                // "no result" text.
                fillAddressesRecyclerView(emptyList())
                binding.noResultTextView.gone()
                binding.tryEnterNameTextView.visible()
                binding.progressBar.gone()
            }
            else -> Unit
        }
    }

    /**
     * The old items are cleared and the change is announced before the new DTOs are wrapped one by
     * one in AddressCatalogItem and added.
     */
    private fun fillAddressesRecyclerView(addresses: List<AddressCatalogInfoDto>) {
        itemAdapter.clear()
        fastAdapter.notifyAdapterDataSetChanged()
        itemAdapter.add(addresses.map(::AddressCatalogItem))
    }

    private fun initSearchInput() {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // This fires on every change, including the programmatic setText below, so each
            // keystroke starts a new search.
            override fun afterTextChanged(s: Editable?) {
                viewModel.searchAddress(s.toString())
            }

        })

        binding.searchEditText.requestFocus()
        showKeyboard(binding.searchEditText)

        // The text is set after the watcher is attached, so a restored address starts a search
        // right away.
        if (restoredAddress.isNotEmpty()) {
            binding.searchEditText.setText(restoredAddress)
        }
    }

    private fun initCompaniesRecyclerView() {
        binding.addressRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.addressRecyclerView.adapter = fastAdapter

        // Selecting an item passes its address to the view model and then goes back. Returning
        // true marks the click as handled.
        fastAdapter.onClickListener = setOnClickListener@{ _, _, item, _ ->
            viewModel.selectAddress(item.address)
            requireActivity().onBackPressed()

            return@setOnClickListener true
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    override fun initComponent() {
        getComponentStorage()
            .getOrCreateComponent(CompaniesCatalogUiComponent::class)
            .inject(this)
    }

    /**
     * Releases the component from the same storage that initComponent used.
     */
    override fun releaseComponent() {
        getComponentStorage()
            .releaseComponent(CompaniesCatalogUiComponent::class)
    }
}
