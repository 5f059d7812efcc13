/*
 * Retrofit suspend endpoints for firm data. They list firms, post a choice to currentFirm, and
 * read details, balance, wallet, payment init data, network filters and address. Retrofit
 * generates the implementation, and each call suspends until the response is decoded into its
 * return type.
 */
package ru.evdenia.mobileapp.features.companies.model.data_source

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import ru.evdenia.mobileapp.features.companies.model.dto.HeadCompanyDto
import ru.evdenia.mobileapp.features.companies.model.dto.InitialPaymentDto
import ru.evdenia.mobileapp.features.companies.model.dto.RegisteredAddressDto
import ru.evdenia.mobileapp.manager.data.RequestObjects.ChangeCompanyRequest
import ru.evdenia.mobileapp.manager.data.entity.Balance
import ru.evdenia.mobileapp.manager.data.entity.CompanyDetails
import ru.evdenia.mobileapp.manager.data.entity.CompanyResponse
import ru.evdenia.mobileapp.manager.data.entity.Ek
import ru.evdenia.mobileapp.manager.data.entity.PosNetwork

interface ICompaniesApi {
    @GET("firms")
    suspend fun getCompanies(): List<CompanyResponse>

    @POST("currentFirm")
    suspend fun changeCompany(@Body changeCompanyRequest: ChangeCompanyRequest)

    @GET("firms/current/details")
    suspend fun getCompanyDetails(): CompanyDetails

    /**
     * The query string is fixed in the path, so every call sends refresh=true.
     */
    @GET("balance?refresh=true")
    suspend fun getBalance(): Balance

    @GET("cards/get_sum_value_json")
    suspend fun getDigitalWallet(): Ek

    /**
     * With a Unit return the body is ignored, so the caller only sees success or a thrown HTTP
     * error.
     */
    @POST("cards/get_ek?refresh=true")
    suspend fun getDigitalWalletCrutch()

    /**
     * This is the same firms endpoint as getCompanies, decoded into HeadCompanyDto instead of
     * CompanyResponse.
     */
    @GET("firms")
    suspend fun getHeadCompanies(): List<HeadCompanyDto>

    @GET("e2e/init-payment")
    suspend fun getInitPayment(): InitialPaymentDto

    @GET("network-list")
    suspend fun loadAvailableProductNetworkFilters(): List<PosNetwork>

    @GET("address")
    suspend fun getRegisteredAddress(): RegisteredAddressDto
}
