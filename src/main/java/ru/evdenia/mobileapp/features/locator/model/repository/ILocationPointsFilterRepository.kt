package ru.evdenia.mobileapp.features.locator.model.repository

import ru.evdenia.mobileapp.features.locator.model.BrandFilterData
import ru.evdenia.mobileapp.features.locator.model.CarWashAbilityFilterData
import ru.evdenia.mobileapp.features.locator.model.CarWashServiceFilterData
import ru.evdenia.mobileapp.features.locator.model.FuelFilterData
import ru.evdenia.mobileapp.features.locator.model.ProductNetworkFilterData

/**
 * Fuel and brand filters depend on the card number, while the car wash and product network lists
 * take no input.
 */
interface ILocationPointsFilterRepository {
    suspend fun getAvailableFuelFilters(cardNumber: String): List<FuelFilterData>
    suspend fun loadAvailableBrandFilters(cardNumber: String): List<BrandFilterData>
    suspend fun loadAvailableCarWashAbilityFilters(): List<CarWashAbilityFilterData>
    suspend fun loadAvailableCarWashServiceFilters(): List<CarWashServiceFilterData>
    suspend fun loadAvailableProductNetworkFilters(): List<ProductNetworkFilterData>
}
