/*
 * Shows a single-choice list of card status filters and sends the chosen status back to the view
 * model. The view model pushes results to onStatusListResult, and fillFilterViews fills the
 * adapter and marks the current status. The apply button reads the selection, passes it to
 * setSelectedStatusFilters and navigates back. The clear button resets the selection to the first
 * row. The injected viewModelFactory must be set before onCreate reads it.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension

import javax.inject.Inject

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentManagerCardsFilterStatusBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards.model.StatusCardFilter
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.item.ManagerFilterStatusItem
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerCardsFilterStatusViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment

class ManagerCardsFilterStatusFragment: BaseFragment(R.layout.fragment_manager_cards_filter_status) {
    companion object {
        fun createInstance() = ManagerCardsFilterStatusFragment()
    }

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory
    private lateinit var viewModel: ManagerCardsFilterStatusViewModel

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver
    private val binding: FragmentManagerCardsFilterStatusBinding by viewBinding(
        FragmentManagerCardsFilterStatusBinding::bind,
    )
    private val itemAdapter = ItemAdapter<ManagerFilterStatusItem>()
    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Accessing the lateinit viewModelFactory throws if initComponent has not injected it yet.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ManagerCardsFilterStatusViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeStatusFiltersData(viewLifecycleOwner, ::onStatusListResult)
        initUi()
    }

    /**
     * Only Success changes the screen; Error and Progress results are ignored.
     */
    private fun onStatusListResult(result: ManagerCardsFilterStatusViewModel.UpdateCardFiltersResult) = when (result) {
        is ManagerCardsFilterStatusViewModel.UpdateCardFiltersResult.Error -> {

        }
        ManagerCardsFilterStatusViewModel.UpdateCardFiltersResult.Progress -> {

        }
        is ManagerCardsFilterStatusViewModel.UpdateCardFiltersResult.Success -> fillFilterViews(result.currentFilter, result.availableStatusFilters)
    }

    /**
     * The adapter's contents are replaced before selecting, so positions match the new list.
     */
    private fun fillFilterViews(currentFilter: CardsFilter, availableStatusFilters: List<StatusCardFilter>) {
        val list = availableStatusFilters.map { ManagerFilterStatusItem(it) }
        itemAdapter.set(list)

        // For the AllExceptReturnedStatus id, position 0 is selected, whatever item sits there;
        // otherwise the item whose status id matches the current filter is selected by its adapter
        // position.
        if (currentFilter.status.statusValue.id != StatusCardFilter.AllExceptReturnedStatus().id) {
            list.forEach {
                if (it.status.id == currentFilter.status.statusValue.id) {
                    recyclerViewAdapter.getSelectExtension().select(recyclerViewAdapter.getPosition(it))
                }
            }
        } else {
            recyclerViewAdapter.getSelectExtension().select(0)
        }
    }

    private fun initUi() = binding.run {
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        applyFiltersButton.setOnClickListener {
            // With multiSelect off, selectedItems holds at most one item, so
            // setSelectedStatusFilters runs at most once per click.
            recyclerViewAdapter.getSelectExtension().selectedItems.forEach {
                viewModel.setSelectedStatusFilters(it.status)
            }
            requireActivity().onBackPressed()
        }
        initRecycleView()
        clearFilterButton.setOnClickListener {
            // Every item is cleared first, then the first row is selected again, so a selection
            // always remains.
            recyclerViewAdapter.getSelectExtension().deselect()
            recyclerViewAdapter.getSelectExtension().select(0)
        }
    }

    private fun initRecycleView() = with(binding) {
        // Removing the animator means selection-driven item updates redraw without change
        // animations.
        statusRecyclerView.itemAnimator = null
        statusRecyclerView.adapter = recyclerViewAdapter
        recyclerViewAdapter.getSelectExtension().run {
            // Single selection, with deselection blocked, means tapping the selected row cannot
            // leave the list empty.
            multiSelect = false
            allowDeselection = false
            isSelectable = true
            selectWithItemUpdate = true
        }
        recyclerViewAdapter.getSelectExtension().select(0)
    }

    /**
     * Gets or creates the shared CardsUiComponentApi component and injects viewModelFactory and
     * errorUiResolver.
     */
    override fun initComponent() = componentStorage.getOrCreateComponent(CardsUiComponentApi::class)
        .inject(this)

    override fun releaseComponent() = componentStorage.releaseComponent(CardsUiComponentApi::class)
}
