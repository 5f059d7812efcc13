/*
 * Describes the Retrofit calls for the station locator. They fetch fuel points by card, by ids or
 * by a large filter set, and also fetch services, wash catalogues, selected fuel prices and points
 * along a route. Several methods share the mobile/v1/points path and differ only in which query
 * parameters they send, since Retrofit omits any query argument passed as null.
 */
package ru.evdenia.mobileapp.driver.data.network.api

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.evdenia.mobileapp.driver.data.entity.AbilityWash
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.data.entity.RoutePointsResponse
import ru.evdenia.mobileapp.driver.data.entity.SelectedFuelPrice
import ru.evdenia.mobileapp.driver.data.entity.ServiceWithPrice
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service

interface PointsApi {

    @GET("mobile/v1/points")
    suspend fun getPointsByCard(@Query("card") cardNumber: String?): Response<List<Point>>

    /**
     * withTerminals defaults to true when the caller leaves it out. Kotlin fills that default in
     * on the calling side, so the request still carries withTerminals=true.
     */
    @GET("mobile/v1/points")
    suspend fun getPointsByIds(
        @Query("card") cardNumber: String?,
        @Query("ids") ids: String?,
        @Query("withTerminals") withTerminals: Boolean? = true
    ): Response<List<Point>>

    /**
     * Flags such as refuelAtTRKAvailable, PPAYAvailable and nearestPoints are Int rather than
     * Boolean and go out as numbers, while isWorkingNow is a Boolean sent as true or false. The
     * coordinate parameters x1, y1, x2, y2, x and y are separate Doubles, each dropped when null.
     * pointsWithAllSelectedFuel defaults to 0, so it is sent even when the caller omits it.
     */
    @GET("mobile/v1/points")
    suspend fun getPointsFiltered(
        @Query("card") cardNumber: String?,
        @Query("ids") ids: String?,
        @Query("product") product: Int?,
        @Query("brands") brands: String?,
        @Query("pointTypes") pointTypes: String?,
        @Query("addedPointTypes") addedPointTypes: String?,
        @Query("services") services: String?,
        @Query("countryCode") countryCode: String?,
        @Query("stationCode") stationCode: String?,
        @Query("washAbilities") washAbilities: String?,
        @Query("refuelAtTRKAvailable") refuelAtTRKAvailable: Int?,
        @Query("PPAYAvailable") pPayAvailable: Int?,
        @Query("minGateHeight") gateHeight: Int?,
        @Query("onlyWithManageCardSrv") onlyWithManageCardSrv: Int?,
        @Query("nearestPoints") nearestPoints: Int?,
        @Query("pointsWithAllSelectedFuel") pointsWithAllSelectedFuel: Int? = 0,
        @Query("pointsWithMinPrice") pointsWithMinPrice: Int?,
        @Query("minPrice") minPrice: String?,
        @Query("maxPrice") maxPrice: String?,
        @Query("x1") x1: Double?,
        @Query("y1") y1: Double?,
        @Query("x2") x2: Double?,
        @Query("y2") y2: Double?,
        @Query("x") x: Double?,
        @Query("y") y: Double?,
        @Query("isWorkingNow") isWorkingNow: Boolean?,
        @Query("washServices") washServices: String?,
        @Query("tireServices") tireServices: String?,
        @Query("tireTypes") tireTypes: String?,
        @Query("idCont") idCont: String?,
        @Query("showDisabledPoints") showDisabledPoints: String?
    ): Response<List<Point>>

    @GET("mobile/v1/services")
    suspend fun getLocatorServices(): Response<List<Service>>

    @GET("mobile/v1/services")
    suspend fun getLocatorServicesOnCard(@Query("card") cardNumber: String?): Response<List<Service>>

    /**
     * The body type is nullable, so even a successful reply may yield a null point.
     */
    @GET("web/v1/point")
    suspend fun getSinglePointById(
        @Query(value = "locale") locale: String?,
        @Query(value = "id") id: String?
    ): Response<Point?>

    @GET("web/v1/wash/services/list")
    suspend fun getWashServices(): Response<List<ServiceWithPrice>>

    @GET("web/v1/wash/abilities/list")
    suspend fun getWashAbilities(): Response<List<AbilityWash>>

    @GET("web/v1/prices/filtered")
    suspend fun getSelectedFuelPrice(
        @Query("ids") ids: String?
    ): Response<SelectedFuelPrice>

    /**
     * The RequestBody goes to OkHttp unchanged, with no converter, so the caller sets its content
     * and media type. The filters travel as query strings, most typed String here even where
     * getPointsFiltered uses Int, and pointsWithAllSelectedFuel again defaults to 0.
     */
    @POST("mobile/v1/route-points")
    suspend fun loadPointsRoute(
        @Body request: RequestBody,
        @Query("onRightSide") onRightSide: String?,
        @Query("onRoad") onRoad: String?,
        @Query("maxPrice") maxPrice: String?,
        @Query("minPrice") minPrice: String?,
        @Query("brands") brands: String?,
        @Query("services") services: String?,
        @Query("onlyWithManageCardSrv") onlyWithManageCardSrv: String?,
        @Query("startFuelVolume") startFuelVolume: String?,
        @Query("fuelTankVolume") fuelTankVolume: String?,
        @Query("consumption") consumption: String?,
        @Query("card") cardNumber: String?,
        @Query("washAbilities") washAbilities: String?,
        @Query("washServices") washServices: String?,
        @Query("onlyWithAbilityPPay") onlyWithAbilityPPay: Int?,
        @Query("onlyWithAbilityRefuelAtTrkPPay") onlyWithAbilityRefuelAtTrkPPay: Int?,
        @Query("pointsWithAllSelectedFuel") pointsWithAllSelectedFuel: Int? = 0
    ): Response<RoutePointsResponse>
}
