/*
 * Runs the locator's extended filter screen. It gets its view model from an injected factory,
 * binds the inflated layout and observes filter-data results for as long as the view exists. Each
 * Success result rebuilds every chip group from the current filter and the list of available
 * options. Each chip's click listener sends its new state to the view model, and the apply button
 * commits the changes and closes the screen. The binding is the state the handlers share, and it
 * is valid only between onViewCreated and onDestroyView.
 */
package ru.evdenia.mobileapp.features.home_ui.locator

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import javax.inject.Inject
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.FragmentLocatorExtendedFiltersBinding
import ru.evdenia.mobileapp.databinding.LayoutFilterChipBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.fragment.BaseFragment
import ru.evdenia.mobileapp.features.home_ui.locator.di.LocatorUiComponentApi
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.LocatorExtendedFiltersViewModel
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.LocatorExtendedFiltersViewModel.LoadFilterDataResult
import ru.evdenia.mobileapp.features.home_ui.locator.view_model.factory.LocatorViewModelFactory
import ru.evdenia.mobileapp.features.locator.model.BrandFilterData
import ru.evdenia.mobileapp.features.locator.model.CarWashAbilityFilterData
import ru.evdenia.mobileapp.features.locator.model.CarWashServiceFilterData
import ru.evdenia.mobileapp.features.locator.model.FuelFilterData
import ru.evdenia.mobileapp.features.locator.model.SearchPointFilter

class LocatorExtendedFiltersFragment : BaseFragment(R.layout.fragment_locator_extended_filters) {

    /**
     * Backing field for the view binding. onViewCreated sets it and onDestroyView clears it, so
     * the fragment does not hold the view tree after the view is gone.
     */
    private var _binding: FragmentLocatorExtendedFiltersBinding? = null
    /**
     * Non-null accessor. It throws if read outside the view's lifetime, for example from a
     * callback that runs after onDestroyView.
     */
    private val binding: FragmentLocatorExtendedFiltersBinding get() = _binding!!

    private lateinit var viewModel: LocatorExtendedFiltersViewModel

    /**
     * Filled by the inject call in initComponent. It must be set before onCreate reads it, or the
     * lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: LocatorViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so the same view model instance is returned
        // again after a configuration change instead of being rebuilt.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[LocatorExtendedFiltersViewModel::class.java]
    }

    override fun initComponent() {
        // Gets the locator UI component from the shared component storage and injects this
        // fragment's fields, which supplies viewModelFactory.
        componentStorage.getOrCreateComponent(LocatorUiComponentApi::class).inject(this)
    }

    override fun releaseComponent() {
        // Counterpart of initComponent: hands the same component class back to the storage.
        componentStorage.releaseComponent(LocatorUiComponentApi::class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applySystemBarsInsets(view)
        // The layout is already inflated through the layout id passed to BaseFragment, so here it
        // is only bound.
        _binding = FragmentLocatorExtendedFiltersBinding.bind(view)

        // The observer is tied to viewLifecycleOwner, so results stop arriving once the view is
        // destroyed and every handler reads binding only while it is set.
        viewModel.observeFilterData(viewLifecycleOwner, ::onFilterDataChanges)
        initUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initUI() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // applyFilters runs before the back press, so the chosen filters are committed before this
        // screen closes.
        binding.applyFiltersButton.setOnClickListener {
            viewModel.applyFilters()
            requireActivity().onBackPressed()
        }
    }

    private fun onFilterDataChanges(filterData: LoadFilterDataResult) {
        // Progress shows the spinner and Success hides it and rebuilds everything. Any other
        // result falls to else and changes nothing, so the spinner keeps its last state.
        when (filterData) {
            is LoadFilterDataResult.Progress -> {
                binding.progressBar.visible()
            }

            is LoadFilterDataResult.Success -> {
                binding.progressBar.gone()

                // Every initializer reads the same currentFilter snapshot. The dynamic groups
                // clear their children first, so a repeated Success replaces chips instead of
                // appending duplicates.
                initCommonFilters(filterData.filterData.currentFilter)
                initFuelFilters(
                    filterData.filterData.availableFuelFilters,
                    filterData.filterData.currentFilter
                )
                initBrandFilters(
                    filterData.filterData.availableBrandFilters,
                    filterData.filterData.currentFilter
                )
                initSearchBrandEditText()
                initTireFilterParameters(filterData.filterData.currentFilter)
                initTireAdditionalServiceFilters(filterData.filterData.currentFilter)
                initCarWashServiceFilters(
                    filterData.filterData.availableCarWashServiceFilters,
                    filterData.filterData.currentFilter
                )
                initCarWashAbilityFilters(
                    filterData.filterData.availableCarWashAbilityFilters,
                    filterData.filterData.currentFilter
                )
                initMinGateFilters(filterData.filterData.currentFilter)
                initIsWorkingNowFilters(filterData.filterData.currentFilter)

                initServiceTypeChips(filterData.filterData.currentFilter)
                // The fragment does not reset any chips itself. The screen changes only when a
                // later result reaches onFilterDataChanges.
                initResetButton()
            }

            else -> Unit
        }
    }

    private fun initResetButton() {
        binding.resetFiltersButton.setOnClickListener {
            viewModel.resetFilters()
        }
    }

    private fun initIsWorkingNowFilters(currentFilter: SearchPointFilter) {
        // The state is set with isChecked while the view model is told only through a click
        // listener, so setting the chip in code sends nothing back.
        binding.isWorkingNowGroupChip.isChecked = currentFilter.isWorkingNow

        binding.isWorkingNowGroupChip.setOnClickListener {
            viewModel.setIsWorkingNow(binding.isWorkingNowGroupChip.isChecked)
        }
    }


    private fun initMinGateFilters(currentFilter: SearchPointFilter) {
        // Each chip is checked only when minGateHeightId equals 0, 3 or 4 exactly. Any other
        // value, including null, leaves all three unchecked.
        binding.minGateHeightPassengerCarChip.isChecked = currentFilter.minGateHeightId == 0
        binding.minGateHeightWagonChip.isChecked = currentFilter.minGateHeightId == 3
        binding.minGateHeightTruckChip.isChecked = currentFilter.minGateHeightId == 4

        // If checkedChipId is -1 (nothing checked, such as when the selected chip is tapped off),
        // null is sent. Otherwise the chip id maps to a height id, so tapping the wagon chip sends
        // 3.
        binding.carWashMinGateHeightFilterChipGroup.setOnCheckedChangeListener { _, i ->
            if (binding.carWashMinGateHeightFilterChipGroup.checkedChipId == -1) {
                viewModel.setMinHeightFilter(null)
            } else when (i) {
                R.id.minGateHeightPassengerCarChip -> {
                    viewModel.setMinHeightFilter(0)
                }
                R.id.minGateHeightWagonChip -> viewModel.setMinHeightFilter(3)
                R.id.minGateHeightTruckChip -> viewModel.setMinHeightFilter(4)
            }
        }
    }

    private fun initCarWashAbilityFilters(
        availableCarWashAbilityFilters: List<CarWashAbilityFilterData>,
        currentFilter: SearchPointFilter
    ) {
        // Inflating with attachToParent set to true adds each chip to the group directly, in the
        // order of the available list.
        binding.carWashAbilityFilterChipGroup.removeAllViews()
        availableCarWashAbilityFilters.forEach { filter ->
            val chipBinding = LayoutFilterChipBinding.inflate(
                layoutInflater,
                binding.carWashAbilityFilterChipGroup,
                true
            )

            chipBinding.root.text = filter.name
            // Ids are compared as strings: filter.id is converted with toString before it is
            // looked up in the current filter's ids.
            chipBinding.root.isChecked =
                currentFilter.carWashAbilityFilterIds.contains(filter.id.toString())
            // A Chip toggles itself before its click listener runs, so isChecked here is the new
            // state being sent.
            chipBinding.root.setOnClickListener {
                viewModel.setCarWashAbilityFilter(filter.id.toString(), chipBinding.root.isChecked)
            }
        }
    }

    private fun initCarWashServiceFilters(
        availableCarWashServiceFilters: List<CarWashServiceFilterData>,
        currentFilter: SearchPointFilter
    ) {
        // Same rebuild as the ability group: clear the group, inflate one chip per option, check
        // it from the current ids and send toggles as string ids.
        binding.carWashServiceFilterChipGroup.removeAllViews()
        availableCarWashServiceFilters.forEach { filter ->
            val chipBinding = LayoutFilterChipBinding.inflate(
                layoutInflater,
                binding.carWashServiceFilterChipGroup,
                true
            )

            chipBinding.root.text = filter.name
            chipBinding.root.isChecked =
                currentFilter.carWashServiceFilterIds.contains(filter.id.toString())
            chipBinding.root.setOnClickListener {
                viewModel.setCarWashServiceFilter(filter.id.toString(), chipBinding.root.isChecked)
            }
        }
    }

    private fun initServiceTypeChips(currentFilter: SearchPointFilter) {
        // Each group chip shows or hides its section's container and updates the matching
        // service-type flag in the view model, passing the same boolean to both.
        binding.showAzsAgzsGroupChip.setOnClickListener {
            binding.fuelFiltersContainer.resolveVisibility(binding.showAzsAgzsGroupChip.isChecked)
            viewModel.setAzsGazStationFilterFilter(binding.showAzsAgzsGroupChip.isChecked)
        }
        binding.showTireGroupChip.setOnClickListener {
            binding.tireFiltersContainer.resolveVisibility(binding.showTireGroupChip.isChecked)
            viewModel.setTireFilter(binding.showTireGroupChip.isChecked)
        }
        binding.showCarWashGroupChip.setOnClickListener {
            binding.carWahFiltersContainer.resolveVisibility(binding.showCarWashGroupChip.isChecked)
            viewModel.setCarWahFilter(binding.showCarWashGroupChip.isChecked)
        }

        // Containers receive the same flags as the group chips below, so on every rebuild a
        // section's visibility matches its chip.
        binding.fuelFiltersContainer.resolveVisibility(currentFilter.azsGazStation)
        binding.tireFiltersContainer.resolveVisibility(currentFilter.tireService)
        binding.carWahFiltersContainer.resolveVisibility(currentFilter.carWash)

        binding.showAzsAgzsGroupChip.isChecked = currentFilter.azsGazStation
        binding.showTireGroupChip.isChecked = currentFilter.tireService
        binding.showCarWashGroupChip.isChecked = currentFilter.carWash
    }

    private fun initTireAdditionalServiceFilters(currentFilter: SearchPointFilter) {
        binding.tireServiceSeasonStorageChip.isChecked = currentFilter.tireServiceSeasonStorage
        binding.tireServiceSeasonStorageChip.setOnClickListener {
            viewModel.setTireServiceSeasonStorageFilter(binding.tireServiceSeasonStorageChip.isChecked)
        }
    }

    private fun initTireFilterParameters(currentFilter: SearchPointFilter) {
        // The three tire types are independent flags, so any combination, including none, can be
        // checked.
        binding.tireTypePassengerCarChip.isChecked = currentFilter.tireTypePassengerCar
        binding.tireTypeTruckChip.isChecked = currentFilter.tireTypeTruck
        binding.tireTypeSpecialEquipmentChip.isChecked = currentFilter.tireTypeSpecialEquipment
        binding.tireTypePassengerCarChip.setOnClickListener {
            viewModel.setTireTypePassengerCarFilter(binding.tireTypePassengerCarChip.isChecked)
        }
        binding.tireTypeTruckChip.setOnClickListener {
            viewModel.setTireTypeTruckFilter(binding.tireTypeTruckChip.isChecked)
        }
        binding.tireTypeSpecialEquipmentChip.setOnClickListener {
            viewModel.setTireTypeSpecialEquipmentFilter(binding.tireTypeSpecialEquipmentChip.isChecked)
        }
    }

    private fun initSearchBrandEditText() {
        binding.brandSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //ignore
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //ignore
            }

            override fun afterTextChanged(text: Editable?) {
                // Non-Chip children are skipped by the safe cast, so only brand chips are
                // filtered.
                val chips = binding.brandFilterChipGroup.children.mapNotNull {
                    it as? Chip
                }
                val text = text.toString()
                chips.forEach {
                    // The tag is the BrandFilterData stored by initBrandFilters. Without it the
                    // chip is never treated as a top brand.
                    val data = it.tag as? BrandFilterData
                    // A chip matches when the query is not blank and appears in the chip text,
                    // ignoring case. Matching and checked chips stay visible. Unchecked
                    // non-matching chips show only for a blank query with topOrder not -1.
                    // Example: with query "al", an unchecked "Alpha" shows and an unchecked "Beta"
                    // with topOrder 2 hides until the query is cleared.
                    val satisfied = text.isNotBlank() && it.text.contains(text, true)

                    if (satisfied) {
                        it.visible()
                    } else if (!it.isChecked) {
                        if (text.isBlank() && data != null && data.topOrder != -1) {
                            it.visible()
                        } else {
                            it.gone()
                        }
                    } else {
                        it.visible()
                    }
                }
            }
        })
    }

    private fun initBrandFilters(
        availableBrandFilters: List<BrandFilterData>,
        currentFilter: SearchPointFilter
    ) {
        binding.brandFilterChipGroup.removeAllViews()
        // The current query is read so that a rebuild keeps the visibility the search watcher
        // would give.
        val text = binding.brandSearchEditText.text.toString()
        availableBrandFilters.forEach { filter ->
            val chipBinding = LayoutFilterChipBinding.inflate(
                layoutInflater,
                binding.brandFilterChipGroup,
                true
            )
            // The chip starts hidden, and the when below decides whether it is shown.
            chipBinding.root.gone()
            chipBinding.root.text = filter.name
            chipBinding.root.isChecked =
                currentFilter.brandFilterIds.contains(filter.id.toString())

            // With an empty query, top brands (topOrder not -1) are shown. An unchecked chip is
            // hidden when the query is blank or its name does not contain the query (ignoring
            // case). A checked chip is always shown.
            when {
                text.isEmpty() && filter.topOrder != -1 -> chipBinding.root.visible()
                !chipBinding.root.isChecked &&
                        (text.isBlank() || !filter.name.contains(text, true)) -> {
                    chipBinding.root.gone()
                }
                else -> chipBinding.root.visible()
            }

            // Stored for the search watcher, which reads topOrder from it when the query changes.
            chipBinding.root.tag = filter
            chipBinding.root.setOnClickListener {
                viewModel.setBrandFilter(filter.id.toString(), chipBinding.root.isChecked)
            }
        }
    }

    private fun initFuelFilters(
        fuelFilters: List<FuelFilterData>,
        currentFilter: SearchPointFilter
    ) {
        // The fuel chips follow the same clear-and-inflate pattern, keyed by the string form of
        // each fuel id.
        binding.fuelFilterChipGroup.removeAllViews()
        fuelFilters.forEach { filter ->
            val chipBinding =
                LayoutFilterChipBinding.inflate(layoutInflater, binding.fuelFilterChipGroup, true)

            chipBinding.root.text = filter.name
            chipBinding.root.isChecked = currentFilter.fuelFilterIds.contains(filter.id.toString())
            chipBinding.root.setOnClickListener {
                viewModel.setFuelFilter(filter.id.toString(), chipBinding.root.isChecked)
            }
        }
    }

    private fun initCommonFilters(currentFilter: SearchPointFilter) {
        // The four payment and option chips are set from the filter before their click listeners
        // are attached, so this setup sends nothing to the view model.
        binding.couponChip.isChecked = currentFilter.hasCoupon
        binding.writeChangesOnCardChip.isChecked = currentFilter.writeChangesOnCard
        binding.paymentFromCarChip.isChecked = currentFilter.pprCarPay
        binding.barCodePayChip.isChecked = currentFilter.barCodePay

        binding.writeChangesOnCardChip.setOnClickListener {
            viewModel.setWriteChangesOnCardFilter(binding.writeChangesOnCardChip.isChecked)
        }
        binding.couponChip.setOnClickListener {
            viewModel.setCouponFilter(binding.couponChip.isChecked)
        }
        binding.barCodePayChip.setOnClickListener {
            viewModel.setBarCodePayFilter(binding.barCodePayChip.isChecked)
        }
        binding.paymentFromCarChip.setOnClickListener {
            viewModel.setPaymentFromCarChip(binding.paymentFromCarChip.isChecked)
        }
    }

    enum class FilterType {
        TIRE, AZS, CAR_WASH
    }

    companion object {

        /**
         * Builds the fragment with no arguments. Its filter state comes from the view model, not
         * from a bundle.
         */
        fun createInstance(): LocatorExtendedFiltersFragment {
            return LocatorExtendedFiltersFragment()
        }
    }
}
