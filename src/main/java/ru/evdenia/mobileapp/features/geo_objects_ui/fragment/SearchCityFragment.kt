/*
 * Screen that searches cities as the user types and returns the chosen one by going back. Each
 * edit of the search field goes to SearchCityViewModel together with the target read from the
 * arguments. Results come back through onSearchCityResult, which swaps the list contents and
 * toggles the progress, hint and no-result views. Tapping a row hands the city to the view model
 * and closes the screen.
 */
package ru.evdenia.mobileapp.features.geo_objects_ui.fragment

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
import ru.evdenia.mobileapp.databinding.FragmentSearchCityBinding
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.geo_objects.di.GeoObjectsComponentApi
import ru.evdenia.mobileapp.features.geo_objects.model.SearchCityResult
import ru.evdenia.mobileapp.features.geo_objects.model.repository.SearchTarget
import ru.evdenia.mobileapp.features.geo_objects_ui.di.GeoObjectsUiComponent
import ru.evdenia.mobileapp.features.geo_objects_ui.item.CityGeoObjectItem
import ru.evdenia.mobileapp.features.geo_objects_ui.view_model.SearchCityViewModel
import ru.evdenia.mobileapp.features.geo_objects_ui.view_model.factory.GeoObjectsViewModelFactory
import ru.evdenia.mobileapp.legacy_port.ILegacyFragmentPort

class SearchCityFragment : BaseFragment(R.layout.fragment_search_city), ILegacyFragmentPort {

  companion object {

    private const val EXT_SEARCH_TARGET = "EXT_SEARCH_TARGET"

    /**
     * Stores the target as a serializable argument, so it stays with the fragment when it is
     * recreated and is read lazily by searchTarget.
     */
    fun createInstance(searchTarget: SearchTarget) = SearchCityFragment().apply {
      setBundleExtras { putSerializable(EXT_SEARCH_TARGET, searchTarget) }
    }

  }

  private val itemAdapter = ItemAdapter<CityGeoObjectItem>()

  private val adapter = FastAdapter.with(itemAdapter)

  private val searchTarget: SearchTarget by lazy {
    // A missing argument, or one that is not a SearchTarget, falls back to CARGO, so a fragment
    // built without createInstance still searches.
    arguments?.getSerializable(EXT_SEARCH_TARGET) as? SearchTarget ?: SearchTarget.CARGO
  }

  @Inject
  lateinit var errorUiResolver: ErrorUiResolver

  @Inject
  lateinit var viewModelFactory: GeoObjectsViewModelFactory

  private lateinit var viewModel: SearchCityViewModel

  private var _binding: FragmentSearchCityBinding? = null

  /**
   * Valid only between onViewCreated and onDestroyView; outside that window the !! throws.
   */
  private val binding: FragmentSearchCityBinding
    get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super<BaseFragment>.onCreate(savedInstanceState)
    // Needs viewModelFactory to be injected by now, or the lateinit access throws. The provider
    // keeps one view model per fragment across configuration changes.
    viewModel = ViewModelProvider(this, viewModelFactory)[SearchCityViewModel::class.java]
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    _binding = FragmentSearchCityBinding.bind(view)
    // Tied to viewLifecycleOwner rather than to the fragment, matching the lifetime of the
    // binding.
    viewModel.observeSearchResult(viewLifecycleOwner, ::onSearchCityResult)
    initToolbar()
    initCityRecyclerView()
    initSearchInput()
  }

  private fun onSearchCityResult(result: SearchCityViewModel.SearchCityResult) {
    when (result) {
      is SearchCityViewModel.SearchCityResult.Progress -> {
        binding.noResultTextView.gone()
        binding.tryEnterNameTextView.gone()
        binding.progressBar.visible()
      }
      is SearchCityViewModel.SearchCityResult.Success -> {
        fillCitiesRecyclerView(result.geoObjectList)
        binding.tryEnterNameTextView.gone()
        binding.progressBar.gone()
        // For example, an empty result list shows the no-result text, while a list of three cities
        // hides it.
        binding.noResultTextView.resolveVisibility(result.geoObjectList.isEmpty())
      }
      is SearchCityViewModel.SearchCityResult.NoResult -> {
        // Clears the list and shows the hint to type a name instead of the no-result message.
        fillCitiesRecyclerView(emptyList())
        binding.noResultTextView.gone()
        binding.tryEnterNameTextView.visible()
        binding.progressBar.gone()
      }
      is SearchCityViewModel.SearchCityResult.Error -> {
        // Showing the error is left to the resolver, and the current list is kept.
        errorUiResolver.resolveError(this, result.throwable)
        binding.noResultTextView.gone()
        binding.tryEnterNameTextView.gone()
        binding.progressBar.gone()
      }
    }
  }

  /**
   * Replaces the whole list: it clears the adapter, notifies it of the cleared data, then adds one
   * item per result.
   */
  private fun fillCitiesRecyclerView(geoObjectList: List<SearchCityResult>) {
    itemAdapter.clear()
    adapter.notifyAdapterDataSetChanged()
    itemAdapter.add(geoObjectList.map { CityGeoObjectItem(it) })
  }

  override fun onDestroyView() {
    super<BaseFragment>.onDestroyView()
    _binding = null
  }

  override fun onFragmentDestroyed() {}

  override fun onBackPressed(): Boolean = false

  private fun initSearchInput() {
    binding.searchEditText.addTextChangedListener(object : TextWatcher {

      override fun afterTextChanged(s: Editable?) {
        // Runs on every edit with the full current text, so each keystroke starts a search for the
        // target.
        viewModel.searchCity(s.toString(), searchTarget)
      }

      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

    })
    binding.searchEditText.requestFocus()
    showKeyboard(binding.searchEditText)
  }

  private fun initCityRecyclerView() {
    binding.cityRecyclerView.layoutManager =
      LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    binding.cityRecyclerView.adapter = adapter
    // Selecting a row passes its result to the view model, then leaves the screen through back
    // navigation. Returning true marks the click as handled.
    adapter.onClickListener = { _, _, item, _ ->
      viewModel.selectCity(item.searchCityResult)
      requireActivity().onBackPressed()
      true
    }
  }

  private fun initToolbar() {
    binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
  }

  override fun initComponent() {
    componentStorage.getOrCreateComponent(GeoObjectsUiComponent::class).inject(this)
  }

  override fun releaseComponent() {
    componentStorage.releaseComponent(GeoObjectsComponentApi::class)
  }

}
