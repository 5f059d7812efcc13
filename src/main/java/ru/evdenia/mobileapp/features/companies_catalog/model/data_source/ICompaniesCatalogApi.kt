/*
 * Declares a Retrofit endpoint that posts a company search request and returns the matching
 * catalog companies as a list.
 */
package ru.evdenia.mobileapp.features.companies_catalog.model.data_source

import retrofit2.http.Body
import retrofit2.http.POST
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.CatalogCompanyInfoDto
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.CompaniesInfoRequestDto

interface ICompaniesCatalogApi {
    /**
     * As a suspend function it must be called from a coroutine, and a non-2xx response throws
     * instead of returning.
     */
    @POST("/mobile-api/mobile-ppr/organizations/search")
    suspend fun getCompaniesFromCatalog(@Body searchRequest: CompaniesInfoRequestDto): List<CatalogCompanyInfoDto>
}
