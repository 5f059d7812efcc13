/*
 * Lets the user search companies by name and pick one from a list. onCreate builds the view model
 * from the injected factory, so initComponent must have run before it. onViewCreated subscribes to
 * search results, then wires up the toolbar, the list and the search field. Each text edit goes to
 * viewModel.searchCompany, and the results come back through onSearchCompanyResult, which refills
 * the list and switches between the hint, the empty text and the progress bar. Tapping a company
 * hands it to selectCompany and leaves the screen.
 */
package ru.evdenia.mobileapp.features.companies_catalog_ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentCompaniesCatalogBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.CatalogCompanyInfoDto
import ru.evdenia.mobileapp.features.companies_catalog_ui.di.CompaniesCatalogUiComponent
import ru.evdenia.mobileapp.features.companies_catalog_ui.items.CompanyCatalogItem
import ru.evdenia.mobileapp.features.companies_catalog_ui.view_model.CompaniesCatalogViewModel
import ru.evdenia.mobileapp.features.companies_catalog_ui.view_model.factory.CatalogViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible

class CompaniesCatalogFragment : BaseFragment(R.layout.fragment_companies_catalog) {

    private val binding by viewBinding(FragmentCompaniesCatalogBinding::bind)

    @Inject lateinit var errorUiResolver: ErrorUiResolver

    @Inject lateinit var viewModelFactory: CatalogViewModelFactory

    private lateinit var viewModel: CompaniesCatalogViewModel

    /**
     * Holds the rows. The FastAdapter below wraps it and lives as long as the fragment, which can
     * outlast its view, so onDestroyView detaches it from the RecyclerView.
     */
    private val itemAdapter = ItemAdapter<CompanyCatalogItem>()
    private val adapter = FastAdapter.with(itemAdapter)

    override fun initComponent() {
        getComponentStorage()
            .getOrCreateComponent(CompaniesCatalogUiComponent::class)
            .inject(this)
    }

    override fun releaseComponent() =
        getComponentStorage().releaseComponent(
            CompaniesCatalogUiComponent::class
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(CompaniesCatalogViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The subscription is tied to viewLifecycleOwner, so results stop arriving once this view
        // is destroyed and do not reach binding afterwards.
        viewModel.observeSearchResult(viewLifecycleOwner, ::onSearchCompanyResult)
        initToolbar()
        initCompaniesRecyclerView()
        initSearchInput()
    }

    override fun onDestroyView() {
        // Not through binding: its delegate has already dropped this view's binding and would bind it again.
        view?.findViewById<RecyclerView>(R.id.cityRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    private fun onSearchCompanyResult(result: CompaniesCatalogViewModel.SearchCompanyResult) {
        when (result) {
            // An empty list here shows the enter-a-name hint rather than the no-results text,
            // which only a Success with an empty list shows.
            CompaniesCatalogViewModel.SearchCompanyResult.NoResult -> {
                fillCompaniesRecyclerView(listOf())
                binding.noResultTextView.gone()
                binding.tryEnterNameTextView.visible()
                binding.progressBar.gone()
            }

            is CompaniesCatalogViewModel.SearchCompanyResult.Success -> {
                fillCompaniesRecyclerView(result.companiesCatalogResultList)
                binding.tryEnterNameTextView.gone()
                binding.progressBar.gone()
                // The empty-results text depends only on the list size: a Success with zero
                // companies gets it, and one with three companies does not.
                binding.noResultTextView.resolveVisibility(
                    result.companiesCatalogResultList.isEmpty()
                )
            }

            // The previous rows stay in the list while loading, because only the text views and
            // the spinner change here.
            CompaniesCatalogViewModel.SearchCompanyResult.Progress -> {
                binding.noResultTextView.gone()
                binding.tryEnterNameTextView.gone()
                binding.progressBar.visible()
            }

            is CompaniesCatalogViewModel.SearchCompanyResult.Error -> {
                // How the error is shown is up to errorUiResolver. The list keeps whatever it
                // showed before.
                errorUiResolver.resolveError(this, result.throwable)
                binding.noResultTextView.gone()
                binding.tryEnterNameTextView.gone()
                binding.progressBar.gone()
            }
        }
    }

    private fun fillCompaniesRecyclerView(
        companiesInfoList: List<CatalogCompanyInfoDto>
    ) {
        // Replaces the whole content: the old rows are cleared and announced before the new ones
        // are added, so nothing from an earlier query remains.
        itemAdapter.clear()
        adapter.notifyAdapterDataSetChanged()
        itemAdapter.add(companiesInfoList.map { CompanyCatalogItem(it) })
    }

    private fun initSearchInput() {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit sends the full current text, including an empty string after clearing
                // the field. A null Editable would arrive as the text "null".
                viewModel.searchCompany(s.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The field is focused and the keyboard is shown so typing can start as soon as the screen
        // opens.
        binding.searchEditText.requestFocus()
        showKeyboard(binding.searchEditText)
    }

    private fun initCompaniesRecyclerView() {
        binding.cityRecyclerView.layoutManager =
            LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        binding.cityRecyclerView.adapter = adapter
        // The company is handed to the view model before navigating back, and returning true marks
        // the click as handled.
        adapter.onClickListener = { _, _, item, _ ->
            viewModel.selectCompany(item.company)
            requireActivity().onBackPressed()
            true
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    companion object {
        /**
         * Takes no arguments, since the fragment needs no extras to start.
         */
        fun createInstance(): CompaniesCatalogFragment {
            return CompaniesCatalogFragment()
        }
    }
}
