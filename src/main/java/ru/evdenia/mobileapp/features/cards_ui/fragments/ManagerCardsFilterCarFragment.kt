/*
 * A screen where the user picks which cars to filter cards by. The view model comes from the
 * injected factory in onCreate, so initComponent must inject the fields before then. Once the view
 * exists, the fragment subscribes to car filter results and wires up the buttons. Progress hides
 * the list, and an error shows the list with an error message. A success fills the list and
 * pre-selects cars already in the current filter. Selection lives on the items and in
 * FastAdapter's select extension: apply passes the selected cars to the view model and goes back,
 * and clear deselects every car.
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
import ru.evdenia.mobileapp.databinding.FragmentManagerCardsFilterCarBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Car
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.item.ManagerFilterCarItem
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerCardsFilterCarViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible

class ManagerCardsFilterCarFragment : BaseFragment(R.layout.fragment_manager_cards_filter_car) {

    companion object {

        fun createInstance() = ManagerCardsFilterCarFragment()

    }

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    private val binding by viewBinding(FragmentManagerCardsFilterCarBinding::bind)

    private lateinit var viewModel: ManagerCardsFilterCarViewModel

    private val itemAdapter = ItemAdapter<ManagerFilterCarItem>()

    private val recyclerViewAdapter = FastAdapter.with(itemAdapter)

    override fun initComponent() {
        // Fills both lateinit fields from the shared component, and releaseComponent releases that
        // same component.
        componentStorage.getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the provider returns the same view model instance for as
        // long as the fragment's ViewModelStore lives.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ManagerCardsFilterCarViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // callback never touches a binding that no longer exists.
        viewModel.observeCarFiltersData(viewLifecycleOwner, ::onCarListResult)
        initUi()
    }

    private fun onCarListResult(result: ManagerCardsFilterCarViewModel.UpdateCardFiltersResult) {
        when (result) {
            is ManagerCardsFilterCarViewModel.UpdateCardFiltersResult.Error -> {
                binding.progressBar.gone()
                binding.carRecyclerView.visible()
                // The list is shown again before the error is handled, so any cars loaded earlier
                // stay visible.
                errorUiResolver.resolveError(this, result.throwable)
            }
            ManagerCardsFilterCarViewModel.UpdateCardFiltersResult.Progress -> {
                binding.progressBar.visible()
                binding.carRecyclerView.gone()
            }
            is ManagerCardsFilterCarViewModel.UpdateCardFiltersResult.Success -> {
                binding.progressBar.gone()
                binding.carRecyclerView.visible()
                fillFilterViews(result.currentFilter, result.availableCarFilters)
            }
        }
    }

    private fun fillFilterViews(currentFilter: CardsFilter, availableCarFilters: List<Car>) {
        // The counter uses the size of the current filter, not the visible selection. For example,
        // a filter of 3 cars shows 3 even if only 2 of them are in the available list.
        binding.selectedFiltersCounterTextView.text = String.format(
            getString(R.string.cards_filters_counter),
            currentFilter.cars.itemList.size
        )
        // Replacing all items drops every earlier selection, and the block below selects items
        // again.
        itemAdapter.set(availableCarFilters.map {
            ManagerFilterCarItem(car = it)
        })
        // Mark cars already present in the current filter as selected
        if (currentFilter.cars.itemList.isNotEmpty()) {
            // Cars are matched by id, so a filter car that is a different object with the same id
            // still counts. This loop is nested, so its cost grows with list size times filter
            // size.
            itemAdapter.adapterItems.forEach {
                currentFilter.cars.itemList.forEach { car ->
                    if (it.car.id == car.id) {
                        it.isSelected = true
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
            // Only cars in the current list can enter the filter. If nothing is selected, an empty
            // list is passed.
            viewModel.setSelectedCarFilters(
                itemAdapter.adapterItems.filter { it.isSelected }
                    .map { it.car }
            )
            requireActivity().onBackPressed()
        }
        initRecycleView()
        binding.clearFilterButton.setOnClickListener {
            // Clears every selection through the extension, so the recount below shows 0.
            recyclerViewAdapter.getSelectExtension().deselect()
            binding.selectedFiltersCounterTextView.text = String.format(
                getString(R.string.cards_filters_counter),
                recyclerViewAdapter.getSelectExtension().selectedItems.size
            )
        }
    }

    private fun initRecycleView() {
        // Turns off item animations, which would otherwise run each time an item is rebound after
        // its selection changes.
        binding.carRecyclerView.itemAnimator = null
        binding.carRecyclerView.adapter = recyclerViewAdapter
        recyclerViewAdapter.getSelectExtension().apply {
            multiSelect = true
            allowDeselection = true
            isSelectable = true
            // Each selection change also updates that item, so its view redraws in its new
            // selected state.
            selectWithItemUpdate = true
            // Runs on every item click and recounts the extension's selected items, so the counter
            // follows each toggle. Returning true marks the click as handled.
            recyclerViewAdapter.onClickListener = { _, _, _, _ ->
                binding.selectedFiltersCounterTextView.text = String.format(
                    getString(R.string.cards_filters_counter),
                    recyclerViewAdapter.getSelectExtension().selectedItems.size
                )
                true
            }
        }
    }
}
