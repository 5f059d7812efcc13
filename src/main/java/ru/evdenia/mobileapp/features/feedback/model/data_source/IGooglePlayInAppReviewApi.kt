/*
 * Retrofit endpoints for the in-app review prompt: one asks the server whether to show it for a
 * given version, the other posts a log for that version with no body and no result.
 */
package ru.evdenia.mobileapp.features.feedback.model.data_source

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.evdenia.mobileapp.features.feedback.model.data_source.remote.response.GetReviewRequestConfigsResponse

interface IGooglePlayInAppReviewApi {
    /**
     * The leading slash makes this path resolve from the base URL's host root, unlike the relative
     * paths beside it.
     */
    @GET("/v1/user/review-request-configs")
    suspend fun reviewRequestConfigs(
        @Query("version") version: Int,
    ): GetReviewRequestConfigsResponse

    @POST("v1/user/review-request-log")
    suspend fun reviewRequestLog(
        @Query("version") version: Int,
    )
}
