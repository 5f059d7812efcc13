/*
 * Contract for the locator's filter state and for loading filter options. Two StateFlows hold an
 * applied filter and a draft that is being edited. applyPreparedFilter changes only the draft,
 * applyFilter commits a filter to both, and prepareFilter resets the draft from the applied
 * filter. The load methods fetch option lists, and some of them are narrowed by card number.
 */
package ru.evdenia.mobileapp.features.locator.model.interactor

import kotlinx.coroutines.flow.StateFlow
import ru.evdenia.mobileapp.features.locator.model.BrandFilterData
import ru.evdenia.mobileapp.features.locator.model.CarWashAbilityFilterData
import ru.evdenia.mobileapp.features.locator.model.CarWashServiceFilterData
import ru.evdenia.mobileapp.features.locator.model.FuelFilterData
import ru.evdenia.mobileapp.features.locator.model.ProductNetworkFilterData
import ru.evdenia.mobileapp.features.locator.model.SearchPointFilter

interface ILocationPointsFilterInteractor {
    val filterPublisher: StateFlow<SearchPointFilter>
    val preparedFilterPublisher: StateFlow<SearchPointFilter>
    suspend fun loadAvailableFuelFilters(cardNumber: String): List<FuelFilterData>
    suspend fun loadAvailableBrandFilters(cardNumber: String): List<BrandFilterData>
    suspend fun loadAvailableCarWashServiceFilters(): List<CarWashServiceFilterData>
    suspend fun loadAvailableCarWashAbilityFilters(): List<CarWashAbilityFilterData>
    suspend fun loadAvailableProductNetworkFilters(): List<ProductNetworkFilterData>
    suspend fun applyFilter(filter: SearchPointFilter)
    suspend fun applyPreparedFilter(filter: SearchPointFilter)
    suspend fun prepareFilter()
}
