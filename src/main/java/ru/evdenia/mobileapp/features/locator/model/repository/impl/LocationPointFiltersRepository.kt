/*
 * Supplies the locator's filter options, fetching each list from a remote API on its first request
 * and reusing it afterwards. Service and brand lists are cached per card number in maps, while the
 * car wash service, car wash ability and product network lists each have one shared nullable
 * field. Nothing here clears a cache, so a loaded list lasts as long as the repository instance.
 * Each method turns raw DTOs into the screen-facing filter data types and applies its own
 * filtering and defaults on every call.
 */
package ru.evdenia.mobileapp.features.locator.model.repository.impl

import ru.evdenia.mobileapp.features.companies.model.data_source.ICompaniesApi
import ru.evdenia.mobileapp.features.locator.model.BrandFilterData
import ru.evdenia.mobileapp.features.locator.model.BrandFilterDto
import ru.evdenia.mobileapp.features.locator.model.CarWashAbilityFilterData
import ru.evdenia.mobileapp.features.locator.model.CarWashAbilityFilterDto
import ru.evdenia.mobileapp.features.locator.model.CarWashServiceFilterData
import ru.evdenia.mobileapp.features.locator.model.CarWashServiceFilterDto
import ru.evdenia.mobileapp.features.locator.model.FuelFilterData
import ru.evdenia.mobileapp.features.locator.model.ProductNetworkFilterData
import ru.evdenia.mobileapp.features.locator.model.ServiceFilterDto
import ru.evdenia.mobileapp.features.locator.model.data_source.remote.ILocationPointFiltersApi
import ru.evdenia.mobileapp.features.locator.model.repository.ILocationPointsFilterRepository
import ru.evdenia.mobileapp.manager.data.entity.PosNetwork

class LocationPointFiltersRepository(
    private val locationPointFiltersApi: ILocationPointFiltersApi,
    private val companiesApi: ICompaniesApi
) : ILocationPointsFilterRepository {

    /**
     * Keyed by card number, these maps hold the raw lists as received, so repeated calls re-filter
     * the cached list rather than requesting it again.
     */
    private val serviceFiltersCache = mutableMapOf<String, List<ServiceFilterDto>>()
    private val brandFilterCache = mutableMapOf<String, List<BrandFilterDto>>()

    /**
     * Null means the list has not been loaded yet; once set, these fields are never reset here.
     */
    private var carWashServiceFilterCache: List<CarWashServiceFilterDto>? = null
    private var carWashAbilityFilterCache: List<CarWashAbilityFilterDto>? = null
    private var productNetworkFilterCache: List<PosNetwork>? = null

    override suspend fun getAvailableFuelFilters(cardNumber: String): List<FuelFilterData> {
        // Any stored list, even an empty one, counts as a hit, so only a card number with no entry
        // triggers a request.
        val serviceFilters = if (serviceFiltersCache[cardNumber] != null) {
            serviceFiltersCache[cardNumber]
        } else {
            locationPointFiltersApi.getAvailableServiceFilters(cardNumber).also { receivedFilters ->
                serviceFiltersCache[cardNumber] = receivedFilters
            }
        }
        // Only entries flagged as fuel survive. For example, three received services with one fuel
        // entry give a one-element list of id and name pairs.
        return serviceFilters
            ?.filter { it.isFuel }
            ?.map { FuelFilterData(it.id, it.name) }
            ?: listOf()
    }

    override suspend fun loadAvailableBrandFilters(cardNumber: String): List<BrandFilterData> {
        val brandFilters = if (brandFilterCache[cardNumber] != null) {
            brandFilterCache[cardNumber]
        } else {
            locationPointFiltersApi.loadAvailableBrandFilters(cardNumber).also { receivedFilters ->
                this.brandFilterCache[cardNumber] = receivedFilters
            }
        }
        // Brands with blank names are dropped, and a missing topOrder becomes -1.
        return brandFilters
            ?.filterNot { it.name.isBlank() }
            ?.map { BrandFilterData(it.name, it.id, it.topOrder ?: -1) }
            ?: listOf()
    }

    override suspend fun loadAvailableCarWashServiceFilters(): List<CarWashServiceFilterData> {
        val serviceFilters = if (carWashServiceFilterCache != null) {
            carWashServiceFilterCache
        } else {
            locationPointFiltersApi.loadAvailableCarWashServiceFilters().also {
                carWashServiceFilterCache = it
            }
        }
        return serviceFilters
            ?.map { CarWashServiceFilterData(it.id, it.name) }
            ?: listOf()
    }

    override suspend fun loadAvailableCarWashAbilityFilters(): List<CarWashAbilityFilterData> {
        val abilityFilters = if (carWashAbilityFilterCache != null) {
            carWashAbilityFilterCache
        } else {
            locationPointFiltersApi.loadAvailableCarWashAbilityFilters().also {
                carWashAbilityFilterCache = it
            }
        }
        return abilityFilters
            ?.map { CarWashAbilityFilterData(it.id, it.name) }
            ?: listOf()
    }

    override suspend fun loadAvailableProductNetworkFilters(): List<ProductNetworkFilterData> {
        // Unlike the other filters, this list comes from the companies API, and the stored
        // PosNetwork objects are mapped on every call.
        if (productNetworkFilterCache == null) {
            productNetworkFilterCache = companiesApi.loadAvailableProductNetworkFilters()
        }
        return productNetworkFilterCache
            ?.map { ProductNetworkFilterData.mapFrom(it) }
            .orEmpty()
    }
}
