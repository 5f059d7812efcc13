/*
 * Shows a multi-select list of products used to filter cards. The list is fed by the view model's
 * filter results, which are observed for the lifetime of the view. A progress result hides the
 * list behind a progress bar, and an error result is passed to the injected resolver. A success
 * result rebuilds the items and pre-checks those whose product id matches one already in the
 * current filter. FastAdapter's select extension tracks checks, a counter text is recomputed on
 * each click or clear, and applying hands the checked products back to the view model before going
 * back.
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
import ru.evdenia.mobileapp.databinding.FragmentManagerCardsFilterProductBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Product
import ru.evdenia.mobileapp.features.cards.model.CardsFilter
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.item.ManagerFilterProductItem
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerCardsFilterProductViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.error.ErrorUiResolver
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible

class ManagerCardsFilterProductFragment : BaseFragment(R.layout.fragment_manager_cards_filter_product) {

    private val binding by viewBinding(FragmentManagerCardsFilterProductBinding::bind)

    @Inject
    lateinit var errorUiResolver: ErrorUiResolver

    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory

    private lateinit var viewModel: ManagerCardsFilterProductViewModel

    /**
     * Both adapters are fields, so the same instances are reused if the view is recreated;
     * recyclerViewAdapter wraps itemAdapter and owns the select extension.
     */
    private val itemAdapter = ItemAdapter<ManagerFilterProductItem>()
    private val recyclerViewAdapter =
        FastAdapter.with(itemAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment and built with the injected factory, so
        // viewModelFactory must already be injected here.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            ManagerCardsFilterProductViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is touched only while it exists.
        viewModel.observeProductFiltersData(viewLifecycleOwner) {
            onProductListResult(result = it)
        }
        initUi()
    }

    private fun onProductListResult(result: ManagerCardsFilterProductViewModel.UpdateCardFiltersResult) {
        when (result) {
            is ManagerCardsFilterProductViewModel.UpdateCardFiltersResult.Error -> {
                // On error the list is shown again, so any items already loaded stay usable.
                binding.progressBar.gone()
                binding.productRecyclerView.visible()
                errorUiResolver.resolveError(this, result.throwable)
            }
            ManagerCardsFilterProductViewModel.UpdateCardFiltersResult.Progress -> {
                binding.progressBar.visible()
                binding.productRecyclerView.gone()
            }
            is ManagerCardsFilterProductViewModel.UpdateCardFiltersResult.Success -> {
                binding.progressBar.gone()
                binding.productRecyclerView.visible()
                fillFilterViews(
                    currentFilter = result.currentFilter,
                    availableProductFilters = result.availableProductFilters
                )
            }
        }
    }

    private fun fillFilterViews(
        currentFilter: CardsFilter,
        availableProductFilters: List<Product>
    ) = with(binding) {
        // The count comes from the products in the current filter, whether or not they appear
        // among the available products.
        selectedFiltersCounterTextView.text =
            getString(R.string.cards_filters_counter)
                .format(currentFilter.products.itemList.size)

        // set replaces every item, so checks made before a new success result are dropped and
        // rebuilt from the filter.
        itemAdapter.set(
            availableProductFilters.map {
                ManagerFilterProductItem(it)
            }
        )

        // В ItemAdapter проставляем чекбоксы возле выбранных фильтров
        if (currentFilter.products.itemList.isNotEmpty()) {
            // Each item is compared by id against every selected product; a duplicate in the
            // filter just sets the same flag again.
            itemAdapter.adapterItems.forEach {
                for (selectedProduct in currentFilter.products.itemList) {
                    if (it.product.id == selectedProduct.id) {
                        it.isSelected = true
                    }
                }
            }
        }
    }

    private fun initUi() = with(binding) {

        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // По нажатию на кнопку, сетим выбранные фильтры и закрываем фрагмент
        applyFiltersButton.setOnClickListener {
            // Only items flagged as selected are sent, in list order, as plain products.
            viewModel.setSelectedProductFilters(
                selectedFilters = itemAdapter.adapterItems.filter { it.isSelected }.map { it.product }
            )
            requireActivity().onBackPressed()
        }
        initRecycleView()

        // Сбрасываем выбранные фильтры по кнопке
        clearFilterButton.setOnClickListener {
            // Clears every selection, so the counter read just after shows zero.
            recyclerViewAdapter.getSelectExtension().deselect()
            selectedFiltersCounterTextView.text =
                getString(R.string.cards_filters_counter)
                    .format(recyclerViewAdapter.getSelectExtension().selectedItems.size)
        }
    }

    private fun initRecycleView() = with(binding) {
        // With no animator, items rebound after a selection change redraw without a change
        // animation.
        productRecyclerView.itemAnimator = null
        productRecyclerView.adapter = recyclerViewAdapter

        // Allows several checked items at once, lets a second tap uncheck, and updates the item on
        // each change so its checkbox redraws.
        recyclerViewAdapter.getSelectExtension().apply {
            isSelectable = true
            multiSelect = true
            allowDeselection = true
            selectWithItemUpdate = true
        }

        // After any click the counter is recomputed from the select extension's current selection
        // rather than from the filter.
        recyclerViewAdapter.onClickListener = { _, _, _, _ ->
            binding.selectedFiltersCounterTextView.text =
                getString(R.string.cards_filters_counter)
                    .format(recyclerViewAdapter.getSelectExtension().selectedItems.size)
            true
        }
    }

    override fun initComponent() {
        // Injects errorUiResolver and viewModelFactory from the shared component, which is later
        // released in releaseComponent.
        componentStorage.getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }

    companion object {
        /**
         * No arguments are set, so the screen's data comes only from the view model.
         */
        fun createInstance(): ManagerCardsFilterProductFragment {
            return ManagerCardsFilterProductFragment()
        }
    }
}
