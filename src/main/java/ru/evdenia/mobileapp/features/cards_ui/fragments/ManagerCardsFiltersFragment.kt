/*
 * Shows a summary of the manager card filters and lets the user change them. The fragment gets its
 * factory injected through initComponent, builds the view model in onCreate, then in onViewCreated
 * subscribes to filter results and wires the click and switch listeners. Each Success result
 * refreshes the counter text, the markers on the list filters and the four switch states. Row
 * clicks open a screen for each filter through flowNavigator, switches send their new values to
 * the view model, and the apply and clear buttons act on the view model's filter state.
 */
package ru.evdenia.mobileapp.features.cards_ui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.FragmentManagerCardsFiltersBinding
import ru.evdenia.mobileapp.driver.other.viewBinding
import ru.evdenia.mobileapp.features.cards.model.StatusCardFilter
import ru.evdenia.mobileapp.features.cards_ui.di.CardsUiComponentApi
import ru.evdenia.mobileapp.features.cards_ui.view_model.ManagerCardFiltersViewModel
import ru.evdenia.mobileapp.features.cards_ui.view_model.factory.CardsViewModelFactory
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment

class ManagerCardsFiltersFragment : BaseFragment(R.layout.fragment_manager_cards_filters) {

    /**
     * Filled by inject in initComponent; onCreate reads it, so injection must already have run by
     * then.
     */
    @Inject
    lateinit var viewModelFactory: CardsViewModelFactory
    private lateinit var viewModel: ManagerCardFiltersViewModel

    /**
     * Bound from the fragment's root view through the viewBinding helper, so it is read only from
     * view callbacks and the listeners those callbacks set.
     */
    private val binding: FragmentManagerCardsFiltersBinding by viewBinding(this) {
        FragmentManagerCardsFiltersBinding.bind(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping the provider to this fragment keeps one view model instance across configuration
        // changes and re-created views.
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            )[ManagerCardFiltersViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // renderFilterViews never touches a binding whose view is gone.
        viewModel.observeFiltersData(viewLifecycleOwner, ::renderFilterViews)

        initUi()
    }

    /**
     * Error and Progress leave every view unchanged; only Success redraws the screen.
     */
    private fun renderFilterViews(filters: ManagerCardFiltersViewModel.UpdateCardFiltersResult) {
        when (filters) {
            is ManagerCardFiltersViewModel.UpdateCardFiltersResult.Error -> {}

            ManagerCardFiltersViewModel.UpdateCardFiltersResult.Progress -> {

            }

            is ManagerCardFiltersViewModel.UpdateCardFiltersResult.Success -> {
                // The counter string is a format pattern, and filterCount fills its placeholder,
                // so a count of 3 puts 3 into the pattern.
                binding.selectedFiltersCounterTextView.text = ResourceManager
                    .getString(R.string.cards_filters_counter)
                    .format(filters.preparedFilters.filterCount)

                // A marker shows when its list has at least one item; the same rule holds for the
                // next four lists.
                binding.isDepartmentFilterSelectedIcon.resolveVisibility(
                    filters.preparedFilters.departments.itemList.isNotEmpty()
                )
                binding.isEmployeeFilterSelectedIcon.resolveVisibility(
                    filters.preparedFilters.employees.itemList.isNotEmpty()
                )
                binding.isCarsFilterSelectedIcon.resolveVisibility(
                    filters.preparedFilters.cars.itemList.isNotEmpty()
                )
                binding.isServiceFilterSelectedIcon.resolveVisibility(
                    filters.preparedFilters.services.itemList.isNotEmpty()
                )
                binding.isProductNameFilterSelectedIcon.resolveVisibility(
                    filters.preparedFilters.products.itemList.isNotEmpty()
                )
                // Status counts as set only when its id differs from the default
                // AllExceptReturnedStatus id; the new instance is created just to read that id.
                binding.isStatusFilterSelectedIcon.resolveVisibility(
                    filters.preparedFilters.status.statusValue.id != StatusCardFilter.AllExceptReturnedStatus().id
                )

                // Setting isChecked fires the listeners from initUi when the state changes, and
                // they pass the same value back to the view-model setters.
                binding.isVirtualCardSwitcher.isChecked =
                    filters.preparedFilters.isOnlyVirtualCards

                binding.isExpiredCardSwitcher.isChecked =
                    filters.preparedFilters.isCardExpired.value

                binding.isNoWorkTimeCardSwitcher.isChecked =
                    filters.preparedFilters.isNoWorkingTimeSet.value

                binding.isNoPhoneNumberAttachedSwitcher.isChecked =
                    filters.preparedFilters.isNoPhoneNumberAssigned.value
            }
        }
    }

    private fun initUi() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.departmentFilterLayout.setOnClickListener {
            // flowNavigator is nullable, so a click does nothing when no navigator is present.
            flowNavigator?.openFragment(ManagerCardsFilterDepartmentFragment.createInstance())
        }

        binding.employeeFilterLayout.setOnClickListener {
            flowNavigator?.openFragment(ManagerCardsFilterEmployeeFragment.createInstance())
        }

        binding.carsFilterLayout.setOnClickListener {
            flowNavigator?.openFragment(ManagerCardsFilterCarFragment.createInstance())
        }

        binding.serviceFilterLayout.setOnClickListener {
            flowNavigator?.openFragment(ManagerCardsFilterServiceFragment.createInstance())
        }

        binding.productNameFilterLayout.setOnClickListener {
            flowNavigator?.openFragment(ManagerCardsFilterProductFragment.createInstance())
        }

        binding.statusFilterLayout.setOnClickListener {
            flowNavigator?.openFragment(ManagerCardsFilterStatusFragment.createInstance())
        }

        // applyFilters runs before the back press, so the filters are applied before the screen
        // closes.
        binding.applyFiltersButton.setOnClickListener {
            viewModel.applyFilters()
            requireActivity().onBackPressed()
        }

        binding.isVirtualCardSwitcher.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setIsVirtualCardFilter(isChecked)
        }

        binding.isNoPhoneNumberAttachedSwitcher.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setIsNoPhoneNumberAttachedFilter(isChecked)
        }

        binding.isExpiredCardSwitcher.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setIsCardExpiredFilter(isChecked)
        }

        binding.isNoWorkTimeCardSwitcher.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setIsNoWorkTimeFilter(isChecked)
        }

        // Clearing does not touch the views directly; the switches and markers change only when
        // the view model emits a new Success.
        binding.clearFilterButton.setOnClickListener {
            viewModel.clearFilters()
        }
    }

    override fun initComponent() {
        // Reuses the component stored under the CardsUiComponentApi key, or creates it, and
        // injects this fragment's fields from it.
        componentStorage.getOrCreateComponent(CardsUiComponentApi::class).inject(this)
    }

    /**
     * Releases the component under the same key that initComponent used.
     */
    override fun releaseComponent() {
        componentStorage.releaseComponent(CardsUiComponentApi::class)
    }

    companion object {
        fun createInstance() = ManagerCardsFiltersFragment()
    }
}
