/*
 * Retrofit description of the OSAGO endpoints: search the car list, fetch one car's offers, start
 * an offer search for a car, and request registration of an offer.
 */
package ru.evdenia.mobileapp.features.insurance.model.data_source.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.OsagoOfferResponse
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.SearchOfferRequest
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response.GetCarListResponse
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response.RegisterOsagoOfferResponse
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoCarDto

interface IOsagoInsuranceApi {
    /**
     * The fixed query parameters always go out; Retrofit appends the others. A null searchText
     * omits "q", so loadCarList(null) asks for offset=0 and limit=1000 under those fixed sort
     * settings.
     */
    @GET("cars?refresh=1&sortBy=OSAGO_STATUS&sortOrder=ASC")
    suspend fun loadCarList(
        @Query("q") searchText: String?,
        @Query("offset") offset: Long = 0,
        @Query("limit") limit: Long = 1000
    ): GetCarListResponse

    @GET("cars/{carId}")
    suspend fun getCarOffersRequest(@Path("carId") carId: String): OsagoCarDto

    /**
     * osagoData is serialized as the request body by the Retrofit converter; carId is URL-encoded
     * into the path.
     */
    @POST("cars/{carId}/osago-offers/search")
    suspend fun createOffersRequest(
        @Path("carId") carId: String,
        @Body osagoData: SearchOfferRequest
    ): OsagoOfferResponse

    @POST("osago-offer-request/{offerId}")
    suspend fun createRegistrationRequest(
        @Path("offerId") offerId: String
    ): RegisterOsagoOfferResponse
}
