/*
 * Backs the extended locator filter screen by keeping a draft filter in the interactor's prepared
 * filter and loading the option lists the screen shows. Construction calls prepareFilter, reads
 * the draft, fetches the four option lists in parallel and publishes them through filterLiveData
 * as Progress and then Success. Each setter reads the current draft from preparedFilterPublisher,
 * changes it through newBuilder, and stores the built result with applyPreparedFilter. The draft
 * reaches the actual search only when applyFilters passes it to applyFilter. resetFilters also
 * pushes the reset draft back into the published Success state.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.locator.model.BrandFilterData
import ru.evdenia.mobileapp.features.locator.model.CarWashAbilityFilterData
import ru.evdenia.mobileapp.features.locator.model.CarWashServiceFilterData
import ru.evdenia.mobileapp.features.locator.model.FuelFilterData
import ru.evdenia.mobileapp.features.locator.model.SearchPointFilter
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsInteractor

class LocatorExtendedFiltersViewModel(
    private val locationPointsInteractor: ILocationPointsInteractor,
    internal val locationPointsFilterInteractor: ILocationPointsFilterInteractor,
) : ViewModel() {

    /**
     * Holds no value until prepareFilter returns, then Progress, then Success. After loading, only
     * resetFilters writes it again.
     */
    private val filterLiveData = MutableLiveData<LoadFilterDataResult>()

    /**
     * Loading starts at construction, so a view that subscribes later through observeFilterData
     * still gets the latest state from the LiveData.
     */
    init {
        loadCurrentFilterData()
    }

    private fun loadCurrentFilterData() {
        viewModelScope.launch {
            // This must finish before preparedFilterPublisher is read below.
            locationPointsFilterInteractor.prepareFilter()
            // Progress is posted only after prepareFilter returns, so observers see no state at
            // all while the draft is being prepared.
            filterLiveData.value = LoadFilterDataResult.Progress
            // Without a card, the fuel and brand lookups get an empty card number.
            val currentCardNumber =
                locationPointsFilterInteractor.preparedFilterPublisher.value.currentCard?.cardNumber
            // The four lookups run concurrently on the IO dispatcher. Only the fuel and brand
            // lookups depend on the card number read above.
            val fuelFilters = async(Dispatchers.IO) { loadAvailableFuelFilters(this@LocatorExtendedFiltersViewModel, currentCardNumber.orEmpty()) }
            val brandFilters = async(Dispatchers.IO) { loadAvailableBrandFilters(this@LocatorExtendedFiltersViewModel, currentCardNumber.orEmpty()) }
            val carWashFilters = async(Dispatchers.IO) { loadAvailableCarWashServiceFilters(this@LocatorExtendedFiltersViewModel) }
            val carWashAbilities = async(Dispatchers.IO) { loadAvailableCarWashAbilityFilters(this@LocatorExtendedFiltersViewModel) }
            // A failed lookup shows up as an empty list of options
            val filterData = FilterData(
                locationPointsFilterInteractor.preparedFilterPublisher.value,
                fuelFilters.await().getOrDefault(emptyList()),
                brandFilters.await().getOrDefault(emptyList()),
                carWashFilters.await().getOrDefault(emptyList()),
                carWashAbilities.await().getOrDefault(emptyList())
            )
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here once all four awaits have returned.
            filterLiveData.value =
                LoadFilterDataResult.Success(filterData)
        }
    }

    /**
     * Only the write-changes-on-card flag changes. Each setter of this kind reads the draft when
     * its coroutine runs and stores a rebuilt copy, leaving every other field as it was.
     */
    fun setWriteChangesOnCardFilter(checked: Boolean) {
        viewModelScope.launch {
            val builder =
                locationPointsFilterInteractor.preparedFilterPublisher.value.newBuilder()
                    .setWriteChangesOnCard(checked)
            val filter = builder.build()
            locationPointsFilterInteractor.applyPreparedFilter(filter)
        }
    }

    /**
     * Changes only the coupon flag of the draft. The search itself is unchanged until applyFilters
     * runs.
     */
    fun setCouponFilter(checked: Boolean) {
        viewModelScope.launch {
            val builder =
                locationPointsFilterInteractor.preparedFilterPublisher.value.newBuilder()
                    .setHasCoupon(checked)
            val filter = builder.build()
            locationPointsFilterInteractor.applyPreparedFilter(filter)
        }
    }

    /**
     * Changes only the bar-code payment flag of the draft.
     */
    fun setBarCodePayFilter(checked: Boolean) {
        viewModelScope.launch {
            val builder =
                locationPointsFilterInteractor.preparedFilterPublisher.value.newBuilder()
                    .setBarCodePay(checked)
            val filter = builder.build()
            locationPointsFilterInteractor.applyPreparedFilter(filter)
        }
    }

    /**
     * Changes only the pay-from-car flag of the draft, through setPprCarPay.
     */
    fun setPaymentFromCarChip(checked: Boolean) {
        viewModelScope.launch {
            val builder =
                locationPointsFilterInteractor.preparedFilterPublisher.value.newBuilder()
                    .setPprCarPay(checked)
            val filter = builder.build()
            locationPointsFilterInteractor.applyPreparedFilter(filter)
        }
    }

    /**
     * Treats the fuel ids as a set. An id is added only if absent and removed only if present, and
     * in any other case nothing is applied. Example: with ids ["a"], ("b", true) gives ["a","b"],
     * ("a", false) gives [], and ("a", true) makes no call.
     */
    fun setFuelFilter(fuelFilterId: String, isAdd: Boolean) {
        viewModelScope.launch {
            val filter =
                locationPointsFilterInteractor.preparedFilterPublisher.value
            val builder = filter.newBuilder()
            val ids = filter.fuelFilterIds
            // The list is copied before editing, so the draft's own list is never modified in
            // place.
            val mutableIds = ids.toMutableList()
            if (isAdd && !ids.contains(fuelFilterId)) {
                mutableIds.add(fuelFilterId)
                builder.setFuelFilterIds(mutableIds)
                val filter = builder.build()
                locationPointsFilterInteractor.applyPreparedFilter(filter)
            } else if (!isAdd && ids.contains(fuelFilterId)) {
                mutableIds.remove(fuelFilterId)
                builder.setFuelFilterIds(mutableIds)
                val filter = builder.build()
                locationPointsFilterInteractor.applyPreparedFilter(filter)
            }
        }
    }

    /**
     * Uses the same add-if-absent and remove-if-present rule as setFuelFilter, applied to the
     * brand ids.
     */
    fun setBrandFilter(brandFilterId: String, isAdd: Boolean) {
        viewModelScope.launch {
            val filter =
                locationPointsFilterInteractor.preparedFilterPublisher.value
            val builder = filter.newBuilder()
            val ids = filter.brandFilterIds
            val mutableIds = ids.toMutableList()
            if (isAdd && !ids.contains(brandFilterId)) {
                mutableIds.add(brandFilterId)
                builder.setBrandFilterIds(mutableIds)
                val filter = builder.build()
                locationPointsFilterInteractor.applyPreparedFilter(filter)
            } else if (!isAdd && ids.contains(brandFilterId)) {
                mutableIds.remove(brandFilterId)
                builder.setBrandFilterIds(mutableIds)
                val filter = builder.build()
                locationPointsFilterInteractor.applyPreparedFilter(filter)
            }
        }
    }

    /**
     * Changes only the passenger-car tire flag. setTireFilter(false) clears this flag together
     * with the other tire flags.
     */
    fun setTireTypePassengerCarFilter(checked: Boolean) {
        viewModelScope.launch {
            val builder =
                locationPointsFilterInteractor.preparedFilterPublisher.value.newBuilder()
                    .setTireTypePassengerCar(checked)
            val filter = builder.build()
            locationPointsFilterInteractor.applyPreparedFilter(filter)
        }
    }

    /**
     * Changes only the truck tire flag of the draft.
     */
    fun setTireTypeTruckFilter(checked: Boolean) {
        viewModelScope.launch {
            val builder =
                locationPointsFilterInteractor.preparedFilterPublisher.value.newBuilder()
                    .setTireTypeTruck(checked)
            val filter = builder.build()
            locationPointsFilterInteractor.applyPreparedFilter(filter)
        }
    }

    /**
     * Changes only the special-equipment tire flag of the draft.
     */
    fun setTireTypeSpecialEquipmentFilter(checked: Boolean) {
        viewModelScope.launch {
            val builder =
                locationPointsFilterInteractor.preparedFilterPublisher.value.newBuilder()
                    .setTireTypeSpecialEquipment(checked)
            val filter = builder.build()
            locationPointsFilterInteractor.applyPreparedFilter(filter)
        }
    }

    /**
     * Changes only the seasonal-storage flag. setTireFilter(false) clears it as well.
     */
    fun setTireServiceSeasonStorageFilter(checked: Boolean) {
        viewModelScope.launch {
            val builder =
                locationPointsFilterInteractor.preparedFilterPublisher.value.newBuilder()
                    .setTireServiceSeasonStorage(checked)
            val filter = builder.build()
            locationPointsFilterInteractor.applyPreparedFilter(filter)
        }
    }

    /**
     * Commits the draft as the active search filter. All the setters above change only the
     * prepared draft.
     */
    fun applyFilters() {
        viewModelScope.launch {
            val newFilter =
                locationPointsFilterInteractor.preparedFilterPublisher.value
            locationPointsFilterInteractor.applyFilter(newFilter)
        }
    }

    /**
     * The observer is bound to the owner's lifecycle. It gets the current Progress or Success
     * value right away if one has already been posted.
     */
    fun observeFilterData(
        owner: LifecycleOwner,
        observer: Observer<LoadFilterDataResult>
    ) {
        filterLiveData.observe(owner, observer)
    }

    /**
     * Uses the same set-like add and remove rule, applied to the car wash service ids.
     * setCarWahFilter(false) empties this list.
     */
    fun setCarWashServiceFilter(carWashServiceFilterId: String, isAdd: Boolean) {
        viewModelScope.launch {
            val filter =
                locationPointsFilterInteractor.preparedFilterPublisher.value
            val builder = filter.newBuilder()
            val ids = filter.carWashServiceFilterIds
            val mutableIds = ids.toMutableList()
            if (isAdd && !ids.contains(carWashServiceFilterId)) {
                mutableIds.add(carWashServiceFilterId)
                builder.setCarWashServiceFilterIds(mutableIds)
                val filter = builder.build()
                locationPointsFilterInteractor.applyPreparedFilter(filter)
            } else if (!isAdd && ids.contains(carWashServiceFilterId)) {
                mutableIds.remove(carWashServiceFilterId)
                builder.setCarWashServiceFilterIds(mutableIds)
                val filter = builder.build()
                locationPointsFilterInteractor.applyPreparedFilter(filter)
            }
        }
    }

    /**
     * Uses the same set-like rule, applied to the car wash ability ids, which
     * setCarWahFilter(false) also empties.
     */
    fun setCarWashAbilityFilter(carWashAbilityFilterId: String, isAdd: Boolean) {
        viewModelScope.launch {
            val filter =
                locationPointsFilterInteractor.preparedFilterPublisher.value
            val builder = filter.newBuilder()
            val ids = filter.carWashAbilityFilterIds
            val mutableIds = ids.toMutableList()
            if (isAdd && !ids.contains(carWashAbilityFilterId)) {
                mutableIds.add(carWashAbilityFilterId)
                builder.setCarWashAbilityFilterIds(mutableIds)
                val filter = builder.build()
                locationPointsFilterInteractor.applyPreparedFilter(filter)
            } else if (!isAdd && ids.contains(carWashAbilityFilterId)) {
                mutableIds.remove(carWashAbilityFilterId)
                builder.setCarWashAbilityFilterIds(mutableIds)
                val filter = builder.build()
                locationPointsFilterInteractor.applyPreparedFilter(filter)
            }

        }
    }

    /**
     * Sets the working-now flag directly, whatever its current value. setCarWahFilter(false)
     * forces it back to false.
     */
    fun setIsWorkingNow(isWorkingNow: Boolean) {
        viewModelScope.launch {
            val filter =
                locationPointsFilterInteractor.preparedFilterPublisher.value
            val builder = filter.newBuilder()
            builder.setIsWorkingNow(isWorkingNow)
            val newFilter = builder.build()
            locationPointsFilterInteractor.applyPreparedFilter(newFilter)
        }
    }

    /**
     * A null id clears the minimum gate height. setCarWahFilter(false) passes null here for the
     * same effect.
     */
    fun setMinHeightFilter(minHeightFilterId: Int?) {
        viewModelScope.launch {
            val filter =
                locationPointsFilterInteractor.preparedFilterPublisher.value
            val builder = filter.newBuilder()
            builder.setMinGateHeightId(minHeightFilterId)
            val newFilter = builder.build()
            locationPointsFilterInteractor.applyPreparedFilter(newFilter)
        }
    }

    /**
     * Unchecking car wash also clears its dependent options: the service and ability ids,
     * working-now and the gate height. Checking it leaves those options as they were, so nothing
     * that was chosen earlier comes back after an uncheck.
     */
    fun setCarWahFilter(checked: Boolean) {
        viewModelScope.launch {
            val filter =
                locationPointsFilterInteractor.preparedFilterPublisher.value
            val builder = filter.newBuilder()
            builder.setCarWash(checked)
            if (!checked) {
                builder.setCarWashServiceFilterIds(listOf())
                builder.setCarWashAbilityFilterIds(listOf())
                builder.setIsWorkingNow(false)
                builder.setMinGateHeightId(null)
            }

            val newFilter = builder.build()
            locationPointsFilterInteractor.applyPreparedFilter(newFilter)
        }
    }

    /**
     * Unchecking the station category empties the fuel ids. The brand ids are not touched.
     */
    fun setAzsGazStationFilterFilter(checked: Boolean) {
        viewModelScope.launch {
            val filter =
                locationPointsFilterInteractor.preparedFilterPublisher.value
            val builder = filter.newBuilder()
            builder.setAzsGazStation(checked)
            if (!checked) {
                builder.setFuelFilterIds(listOf())
            }
            val newFilter = builder.build()
            locationPointsFilterInteractor.applyPreparedFilter(newFilter)
        }
    }

    /**
     * Unchecking tire service turns off all four tire sub-flags. Checking it leaves them
     * unchanged.
     */
    fun setTireFilter(checked: Boolean) {
        viewModelScope.launch {
            val filter =
                locationPointsFilterInteractor.preparedFilterPublisher.value
            val builder = filter.newBuilder()
            builder.setTireService(checked)
            if (!checked) {
                builder.setTireTypeTruck(false)
                builder.setTireTypePassengerCar(false)
                builder.setTireTypeSpecialEquipment(false)
                builder.setTireServiceSeasonStorage(false)
            }
            val newFilter = builder.build()
            locationPointsFilterInteractor.applyPreparedFilter(newFilter)
        }
    }

    /**
     * Resets the draft through the builder and stores it. It then republishes the Success state so
     * the screen shows the cleared selections.
     */
    fun resetFilters() {
        viewModelScope.launch {
            val builder =
                locationPointsFilterInteractor.preparedFilterPublisher.value.newBuilder()
            builder.reset()
            val filter = builder.build()
            locationPointsFilterInteractor.applyPreparedFilter(filter)
            // Reads the draft again rather than reusing the built filter. This assumes
            // applyPreparedFilter has updated the publisher by the time it returns.
            val updatedeFilter =
                locationPointsFilterInteractor.preparedFilterPublisher.value
            // value can be null or Progress here. In both cases the `is` check skips the update,
            // so a reset made before loading finishes is not posted to observers.
            filterLiveData.value.let {
                if (it is LoadFilterDataResult.Success)
                    // copy keeps the four option lists that were already loaded and replaces only
                    // the current filter.
                    filterLiveData.value = LoadFilterDataResult.Success(
                        it.filterData.copy(
                            currentFilter = updatedeFilter
                        )
                    )
            }
        }
    }

    /**
     * Combines the draft filter with the option lists the screen can offer. Being a data class, it
     * provides the copy that resetFilters uses.
     */
    data class FilterData(
        val currentFilter: SearchPointFilter,
        val availableFuelFilters: List<FuelFilterData>,
        val availableBrandFilters: List<BrandFilterData>,
        val availableCarWashServiceFilters: List<CarWashServiceFilterData>,
        val availableCarWashAbilityFilters: List<CarWashAbilityFilterData>
    )

    /**
     * There is no failure state: a lookup that fails only leaves its option list empty inside
     * Success.
     */
    sealed class LoadFilterDataResult {
        class Success(
            val filterData: FilterData,
        ) : LoadFilterDataResult()

        object Progress : LoadFilterDataResult()
    }
}
