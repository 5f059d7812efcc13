/*
 * Declares a Retrofit endpoint that posts an address search request and returns the matching
 * catalog addresses.
 */
package ru.evdenia.mobileapp.features.companies_catalog.model.data_source

import retrofit2.http.Body
import retrofit2.http.POST
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressCatalogInfoDto
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressInfoRequestDto

interface IAddressCatalogApi {
    /**
     * The leading slash makes this path resolve from the base URL's host root, replacing any base
     * path.
     */
    @POST("/mobile-api/mobile-ppr/addresses/search")
    suspend fun getAddressesFromCatalog(@Body searchRequest: AddressInfoRequestDto): List<AddressCatalogInfoDto>
}
