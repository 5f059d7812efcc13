/*
 * Shows a place search screen: each edit of the search field asks the view model to search with
 * the typed text and an optional target point taken from the fragment arguments. Results return
 * through an observer that switches which of the progress bar, result list and hint texts are
 * visible. viewModelFactory must be injected through initComponent before onCreate reads it, or
 * the lateinit access throws. Tapping a result passes it to the view model and then goes back.
 */
package ru.evdenia.mobileapp.features.home_ui.common.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.itemanimators.AlphaInAnimator
import com.mikepenz.itemanimators.DefaultAnimator
import java.io.Serializable
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentSearchPlacesBinding
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.domain.SearchPlaceData
import ru.evdenia.mobileapp.features.domain.SearchTargetPoint
import ru.evdenia.mobileapp.features.geo_objects_ui.di.GeoObjectsUiComponent
import ru.evdenia.mobileapp.features.geo_objects_ui.item.SearchPlaceItem
import ru.evdenia.mobileapp.features.geo_objects_ui.view_model.SearchPlacesViewModel
import ru.evdenia.mobileapp.features.geo_objects_ui.view_model.factory.GeoObjectsViewModelFactory

class SearchPlacesFragment : BaseFragment(R.layout.fragment_search_places) {

    @Inject
    lateinit var viewModelFactory: GeoObjectsViewModelFactory
    private lateinit var viewModel: SearchPlacesViewModel

    private var _binding: FragmentSearchPlacesBinding? = null
    /**
     * Throws if read before onViewCreated sets _binding or after onDestroyView clears it.
     */
    private val binding: FragmentSearchPlacesBinding
        get() = _binding!!

    /**
     * Read once on first access; it is null when there are no arguments or the stored value is not
     * a SearchTargetPoint.
     */
    private val point: SearchTargetPoint? by lazy {
        arguments?.getSerializable(EXT_POINT) as?
                SearchTargetPoint
    }

    private val itemAdapter = ItemAdapter<SearchPlaceItem>()
    /**
     * The list is changed only through itemAdapter; this wrapper is what the RecyclerView and the
     * click listener use.
     */
    private val adapter: FastAdapter<SearchPlaceItem> = FastAdapter.with(itemAdapter)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(SearchPlacesViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentSearchPlacesBinding.bind(view)
        // Observation is tied to the view's lifecycle owner rather than the fragment, matching the
        // lifetime of the binding the callback writes to.
        viewModel.observeSearchResult(viewLifecycleOwner, ::onSearchPlacesResult)
        initPlacesRecyclerView()
        initToolbar()
        initSearchInput()
    }

    private fun onSearchPlacesResult(searchResult: SearchPlacesViewModel.SearchPlacesResult) {
        when (searchResult) {
            is SearchPlacesViewModel.SearchPlacesResult.Error -> {
                // Unlike the other states, Error leaves placesRecyclerView as it was, so earlier
                // results stay on screen.
                binding.tryAnotherRequestTextView.gone()
                binding.tryEnterNameTextView.gone()
                binding.progressBar.gone()
            }
            SearchPlacesViewModel.SearchPlacesResult.Progress -> {
                binding.tryEnterNameTextView.gone()
                binding.tryAnotherRequestTextView.gone()
                binding.progressBar.visible()
                binding.placesRecyclerView.gone()
            }
            is SearchPlacesViewModel.SearchPlacesResult.Success -> {
                binding.tryEnterNameTextView.gone()
                binding.tryAnotherRequestTextView.gone()
                binding.progressBar.gone()
                binding.placesRecyclerView.visible()

                fillPlacesRecyclerView(searchResult.searchPlaceList)
            }
            // Shows only the "try another request" hint and hides the list.
            SearchPlacesViewModel.SearchPlacesResult.NoResult -> {
                binding.progressBar.gone()
                binding.tryEnterNameTextView.gone()
                binding.placesRecyclerView.gone()
                binding.tryAnotherRequestTextView.visible()
            }
        }
    }

    private fun fillPlacesRecyclerView(geoObjectList: List<SearchPlaceData>) {
        // Clearing before adding replaces the whole list on each result; an empty list leaves the
        // RecyclerView empty.
        itemAdapter.clear()
        itemAdapter.add(geoObjectList.map { SearchPlaceItem(it) })
    }

    private fun initSearchInput() {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Called after every change, including deletions down to an empty field, so each
                // keystroke triggers its own search.
                viewModel.searchPlaces(s.toString(), point)
            }
        })
        // Focus and keyboard are requested at once so the user can start typing as soon as the
        // screen opens.
        binding.searchEditText.requestFocus()
        showKeyboard(binding.searchEditText)
    }

    private fun initPlacesRecyclerView() {
        // Removed items disappear without animation
        binding.placesRecyclerView.itemAnimator = object : DefaultAnimator<AlphaInAnimator>() {
            // Every Success result clears the list and refills it, so a zero removal time keeps
            // old rows from fading out beside the new ones.
            override fun getRemoveDuration(): Long = 0L
        }
        binding.placesRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.placesRecyclerView.adapter = adapter
        // The choice is passed to the view model before going back; returning true marks the click
        // as handled.
        adapter.onClickListener = { _, _, item, _ ->
            val placeData = item.placeData
            viewModel.selectPlace(placeData)
            requireActivity().onBackPressed()
            true
        }
    }

    private fun initToolbar() {
        binding.toolbar.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding destroyed views while it stays
        // on the back stack.
        _binding = null
    }

    override fun initComponent() {
        getComponentStorage().getOrCreateComponent(GeoObjectsUiComponent::class).inject(this)
    }

    override fun releaseComponent() {
        getComponentStorage().releaseComponent(GeoObjectsUiComponent::class)
    }

    companion object {

        private const val EXT_POINT = "EXT_POINT"

        fun createInstance(point: SearchTargetPoint?): SearchPlacesFragment {
            return SearchPlacesFragment().apply {
                val bundle = Bundle()
                // A point that is not Serializable is stored as null, so the search then runs
                // without a target point.
                bundle.putSerializable(EXT_POINT, point as? Serializable)
                arguments = bundle
            }
        }

    }
}
