/*
 * Generic Retrofit GET whose path and query come per call, returning the raw body.
 */
package ru.evdenia.mobileapp.features.cms_core

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface IRetrofitRequestSender {

    /**
     * Encoded flags make Retrofit send path and query values as given.
     */
    @GET("/{path}")
    suspend fun makeRequest(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap(encoded = true) queryMap: Map<String, String>,
    ): ResponseBody
}
