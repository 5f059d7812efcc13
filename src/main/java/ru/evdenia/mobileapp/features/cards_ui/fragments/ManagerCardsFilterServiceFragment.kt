/*
 * Shows the list of available services as a multi-select list so the user can choose which
 * services to filter cards by. After the view is created, the fragment observes the view model's
 * filter state. It toggles the progress bar and the list for each state, and on success it
 * rebuilds the items and preselects the services already in the current filter. A counter label
 * tracks how many services are selected. The apply button passes the selected services back to the
 * view model and closes the screen.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.FragmentManagerCardsFilterServiceBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.item.ManagerFilterServiceItem
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerCardsFilterServiceViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerCardsFilterServiceViewModel.UpdateCardFiltersResult
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible

class ManagerCardsFilterServiceFragment : BaseFragment(R.layout.fragment_manager_cards_filter_service) {

    companion object {
        fun createInstance(): ManagerCardsFilterServiceFragment {
            return ManagerCardsFilterServiceFragment()
        }
    }

    /**
     * Must be injected before onCreate reaches the ViewModelProvider call, otherwise reading this
     * lateinit property throws.
     */
    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    /**
     * The binding is created from the fragment's root view, so it is only valid while that view
     * exists.
     */
    private val binding: FragmentManagerCardsFilterServiceBinding by viewBinding {
        FragmentManagerCardsFilterServiceBinding.bind(it)
    }

    private lateinit var viewModel: ManagerCardsFilterServiceViewModel

    private val itemAdapter = ItemAdapter<ManagerFilterServiceItem>()
    /**
     * Wraps itemAdapter: whatever is set into itemAdapter is what the recycler view displays and
     * what the select extension tracks.
     */
    private val recyclerViewAdapter =
        FastAdapter.with(itemAdapter)

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ManagerCardsFilterServiceViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // callbacks never touch a stale binding.
        viewModel
            .observeServiceFiltersData(viewLifecycleOwner, Observer { onServiceListResult(it) })

        initUi()
    }

    private fun onServiceListResult(result: UpdateCardFiltersResult) {
        when (result) {
            UpdateCardFiltersResult.Progress -> {
                binding.progressBar.visible()
                binding.serviceRecyclerView.gone()
            }
            is UpdateCardFiltersResult.Success -> {
                binding.progressBar.gone()
                binding.serviceRecyclerView.visible()
                fillFilterViews(result.currentFilter, result.availableServiceFilters)
            }
            is UpdateCardFiltersResult.Error -> {
                binding.progressBar.gone()
                binding.serviceRecyclerView.visible()
                errorUiResolver.resolveError(this, result.throwable)
            }
        }
    }

    private fun fillFilterViews(currentFilter: CardsFilter, availableServiceFilters: List<Service>) {
        // This first count comes from the current filter, not from the list selection. Later
        // updates come from the select extension.
        binding.selectedFiltersCounterTextView.text = String.format(
            ResourceManager.getString(R.string.cards_filters_counter), currentFilter.services.itemList.size
        )

        // Replaces every item, so any selection made before this result arrives is discarded.
        itemAdapter.set(availableServiceFilters.map { ManagerFilterServiceItem(it) })

        // Preselect the services already present in the current filter
        if (currentFilter.services.itemList.isNotEmpty()) {
            // Matches items to filter entries by service id. For example, with available ids 1, 2
            // and 3 and a filter holding id 2, only item 2 is marked selected and the counter
            // shows 1.
            itemAdapter.adapterItems.forEach { serviceItem ->
                currentFilter.services.itemList.forEach { service ->
                    if (serviceItem.service.id == service.id) {
                        serviceItem.isSelected = true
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
            // An empty selection sends an empty list. The view model is updated before the screen
            // is closed.
            viewModel.setSelectedServiceFilters(itemAdapter.adapterItems
                .filter { it.isSelected }
                .map { it.service }
            )
            requireActivity().onBackPressed()
        }

        initRecycleView()

        // Clears the selection in the list only. The view model is not changed until the apply
        // button is pressed.
        binding.clearFilterButton.setOnClickListener {
            recyclerViewAdapter.getSelectExtension().apply {
                deselect()
            }
            // Right after deselect() this recount gives zero.
            binding.selectedFiltersCounterTextView.text = String.format(
                ResourceManager.getString(R.string.cards_filters_counter),
                recyclerViewAdapter.getSelectExtension().selectedItems.size
            )
        }
    }

    private fun initRecycleView() {
        // With no item animator, the item refreshes caused by selection changes redraw without a
        // change animation.
        binding.serviceRecyclerView.itemAnimator = null

        binding.serviceRecyclerView.adapter = recyclerViewAdapter

        recyclerViewAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = true
            // allowDeselection lets a second tap unselect an item. selectWithItemUpdate rebinds
            // the item so its selected state is redrawn.
            allowDeselection = true
            selectWithItemUpdate = true
        }

        // Recomputes the counter from the select extension on every item click. Returning true
        // marks the click as handled.
        recyclerViewAdapter.onClickListener = { _, _, _, _ ->
            binding.selectedFiltersCounterTextView.text = String.format(
                ResourceManager.getString(R.string.cards_filters_counter),
                recyclerViewAdapter.getSelectExtension().selectedItems.size
            )
            true
        }
    }

    override fun initComponent() {
        // Gets the shared cards UI component, creating it if needed, and injects the fields marked
        // @Inject.
        componentStorage.getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    /**
     * Releases the same component that initComponent obtained.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }
}
