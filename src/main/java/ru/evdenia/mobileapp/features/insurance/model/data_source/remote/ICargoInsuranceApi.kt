/*
 * Retrofit description of the cargo waybill endpoints: list tariffs, list policies, fetch a policy
 * file URL, create a waybill, then register it by id. Paths have no leading slash, so they resolve
 * relative to the base URL. Every call is a suspend function; a non-2xx reply surfaces as an
 * exception instead of a returned body.
 */
package ru.evdenia.mobileapp.features.insurance.model.data_source.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.MakeCargoInsuranceWayBillRequest
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request.RegisterCargoInsuranceWayBillRequest
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response.GetCargoInsurancePoliceFileUrlResponse
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response.GetCargoInsurancePoliceListResponse
import ru.evdenia.mobileapp.features.insurance.model.data_source.remote.response.MakeCargoInsuranceWayBillResponse
import ru.evdenia.mobileapp.features.insurance.model.dto.CargoInsuranceTariffDto

interface ICargoInsuranceApi {
    @GET("cargo/waybills/tariffs")
    suspend fun getAvailableInsuranceTariffList(): List<CargoInsuranceTariffDto>

    @GET("cargo/waybills")
    suspend fun getInsurancePoliceList(): GetCargoInsurancePoliceListResponse

    /**
     * policeId fills {id} and is URL-encoded, since the path is not marked encoded.
     */
    @GET("cargo/waybills/{id}/policy")
    suspend fun getInsurancePoliceFileUrl(
        @Path("id") policeId: String
    ): GetCargoInsurancePoliceFileUrlResponse

    @POST("cargo/waybills")
    suspend fun makeInsuranceWayBill(
        @Body request: MakeCargoInsuranceWayBillRequest
    ): MakeCargoInsuranceWayBillResponse

    /**
     * Returns Unit, so Retrofit drops any response body; only the status counts.
     */
    @POST("cargo/waybills/{id}/register")
    suspend fun registerInsuranceWayBill(
        @Path("id") insuranceId: String,
        @Body request: RegisterCargoInsuranceWayBillRequest
    )
}
