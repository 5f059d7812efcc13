/*
 * Declares Retrofit suspend endpoints that return the filter option lists for the point locator.
 * Services and brands are narrowed by a card number sent as the cardNumber query parameter.
 */
package ru.evdenia.mobileapp.features.locator.model.data_source.remote

import retrofit2.http.GET
import retrofit2.http.Query
import ru.evdenia.mobileapp.features.locator.model.BrandFilterDto
import ru.evdenia.mobileapp.features.locator.model.CarWashAbilityFilterDto
import ru.evdenia.mobileapp.features.locator.model.CarWashServiceFilterDto
import ru.evdenia.mobileapp.features.locator.model.ServiceFilterDto

interface ILocationPointFiltersApi {
    @GET("mobile/v1/services")
    suspend fun getAvailableServiceFilters(@Query("cardNumber") cardNumber: String): List<ServiceFilterDto>
    @GET("mobile/v1/brand/list")
    suspend fun loadAvailableBrandFilters(@Query("cardNumber") cardNumber: String): List<BrandFilterDto>
    /**
     * The car wash lists use web/v1 paths instead of mobile/v1 and send no parameters.
     */
    @GET("web/v1/wash/services/list")
    suspend fun loadAvailableCarWashServiceFilters(): List<CarWashServiceFilterDto>
    @GET("web/v1/wash/abilities/list")
    suspend fun loadAvailableCarWashAbilityFilters(): List<CarWashAbilityFilterDto>
}
