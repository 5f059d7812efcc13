/*
 * Declares the Retrofit endpoints for fines: a paged and filtered list, the photo list of one
 * fine, and setting a fine's auto-pay state. Every function suspends, so it must be called from a
 * coroutine, and Retrofit builds the implementation from these annotations.
 */
package ru.evdenia.ecosystem.features.fines.data_source.remote

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.evdenia.ecosystem.features.fines.model.FinesListResponse
import ru.evdenia.ecosystem.features.fines.model.FinesResponse

interface IFinesApi {

    /**
     * Both path segments come from the arguments, with the auto-pay state sent as its integer id.
     */
    @POST("fines/{idFine}/auto-pay-state/{autoPayStateId}")
    suspend fun setAutoPayStateToFine(
        @Path("idFine") idFine: String,
        @Path("autoPayStateId") autoPayStateId: Int
    ): FinesResponse

    /**
     * Retrofit leaves out any query parameter whose value is null, so the offense dates and the
     * amount bounds are optional. refresh is sent as 1 unless given, and the argument fineStateId
     * goes out under the name webStates.
     */
    @GET("fines/")
    suspend fun getFines(
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
        @Query("offenseStartDate") offenseStartDate: String?,
        @Query("offenseEndDate") offenseEndDate: String?,
        @Query("lastBillDate") lastBillDate: String,
        @Query("limit") limit: Long,
        @Query("offset") offset: Long,
        @Query("refresh") refresh: Int = 1,
        @Query("sortBy") sortBy: String,
        @Query("sortOrder") sortOrder: String,
        @Query("q") q: String,
        @Query("payBillAmountMax") payBillAmountMax: Long?,
        @Query("payBillAmountMin") payBillAmountMin: Long?,
        @Query("webStates") fineStateId: String
    ): FinesListResponse

    /**
     * download is sent as 0 unless given, and the response body is read as a list of strings.
     */
    @GET("fines/{idFine}/photo")
    suspend fun getFinePhotos(
        @Path("idFine") idFine: String,
        @Query("download") shouldDownload: Int = 0
    ): ArrayList<String>
}
