/*
 * Keeps the locator's applied filter and a draft filter in memory and publishes each of them
 * through a StateFlow. It also loads filter options from the repository on a background
 * dispatcher. Screens edit the draft with applyPreparedFilter and commit it with applyFilter,
 * which republishes both filters. prepareFilter throws away draft edits by rebuilding the draft
 * from the applied filter.
 */
package ru.evdenia.mobileapp.features.locator.model.interactor.impl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ru.evdenia.mobileapp.features.locator.model.BrandFilterData
import ru.evdenia.mobileapp.features.locator.model.CarWashAbilityFilterData
import ru.evdenia.mobileapp.features.locator.model.CarWashServiceFilterData
import ru.evdenia.mobileapp.features.locator.model.FuelFilterData
import ru.evdenia.mobileapp.features.locator.model.ProductNetworkFilterData
import ru.evdenia.mobileapp.features.locator.model.SearchPointFilter
import ru.evdenia.mobileapp.features.locator.model.interactor.ILocationPointsFilterInteractor
import ru.evdenia.mobileapp.features.locator.model.repository.ILocationPointsFilterRepository

internal class LocationPointsFilterInteractor(
    private val locationPointsFilterRepository: ILocationPointsFilterRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
): ILocationPointsFilterInteractor {

    /**
     * Starts as a filter built with no current card, and the applied filter begins as this same
     * instance.
     */
    private var preparedFilter: SearchPointFilter = SearchPointFilter.Builder()
        .setCurrentCard(null)
        .build()
    private var currentFilter: SearchPointFilter = preparedFilter
    override val filterPublisher = MutableStateFlow<SearchPointFilter>(currentFilter)
    override val preparedFilterPublisher = MutableStateFlow(preparedFilter)

    /**
     * Commits the filter and replaces the draft with a rebuilt instance, so later draft edits go
     * to a separate object. The draft is emitted before the applied filter. StateFlow skips a
     * value equal to its current one, so re-applying an equal filter notifies no collector.
     */
    override suspend fun applyFilter(filter: SearchPointFilter) {
        currentFilter = filter
        preparedFilter = filter.newBuilder().build()
        preparedFilterPublisher.emit(preparedFilter)
        filterPublisher.emit(currentFilter)
    }

    /**
     * Changes only the draft; currentFilter and filterPublisher stay as they are until applyFilter
     * is called.
     */
    override suspend fun applyPreparedFilter(filter: SearchPointFilter) {
        preparedFilter = filter
        preparedFilterPublisher.emit(filter)
    }

    /**
     * Создание и установка нового preparedFilter из currentFilter.
     */
    override suspend fun prepareFilter() {
        preparedFilter = currentFilter.newBuilder().build()
        preparedFilterPublisher.emit(preparedFilter)
    }

    /**
     * Each loader runs its repository call on defaultDispatcher, which is Dispatchers.IO unless
     * another dispatcher is injected. Any exception from the repository reaches the caller.
     */
    override suspend fun loadAvailableFuelFilters(cardNumber: String): List<FuelFilterData> {
        return withContext(defaultDispatcher) {
            locationPointsFilterRepository.getAvailableFuelFilters(cardNumber)
        }
    }

    override suspend fun loadAvailableBrandFilters(cardNumber: String): List<BrandFilterData> {
        return withContext(defaultDispatcher) {
            locationPointsFilterRepository.loadAvailableBrandFilters(cardNumber)
        }
    }

    override suspend fun loadAvailableCarWashServiceFilters(): List<CarWashServiceFilterData> {
        return withContext(defaultDispatcher) {
            locationPointsFilterRepository.loadAvailableCarWashServiceFilters()
        }
    }

    override suspend fun loadAvailableCarWashAbilityFilters(): List<CarWashAbilityFilterData> {
        return withContext(defaultDispatcher) {
            locationPointsFilterRepository.loadAvailableCarWashAbilityFilters()
        }
    }

    override suspend fun loadAvailableProductNetworkFilters(): List<ProductNetworkFilterData> {
        return withContext(defaultDispatcher) {
            locationPointsFilterRepository.loadAvailableProductNetworkFilters()
        }
    }

}
