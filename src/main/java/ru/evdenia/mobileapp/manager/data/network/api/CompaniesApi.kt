/*
 * Lists firms and posts a ChangeCompanyRequest to currentFirm. The firms/current paths used by
 * BalanceApi and BillsApi carry no firm id of their own.
 */
package ru.evdenia.mobileapp.manager.data.network.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import ru.evdenia.mobileapp.manager.data.RequestObjects.ChangeCompanyRequest
import ru.evdenia.mobileapp.manager.data.entity.CompanyResponse

interface CompaniesApi {
    @GET("firms")
    suspend fun getCompanies(): Response<List<CompanyResponse>>
    @POST("currentFirm")
    suspend fun changeCompany(@Body changeCompanyRequest: ChangeCompanyRequest): Response<Unit>
}
