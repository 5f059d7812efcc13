/*
 * Declares the Retrofit GET call that fetches notices for a date range and a set of topics, each
 * sent as a query string.
 */
package ru.evdenia.mobileapp.features.notice.model.data_source.remote

import retrofit2.http.GET
import retrofit2.http.Query

import ru.evdenia.mobileapp.features.domain.Notice

interface INoticeApi {
    @GET("mobile-api/mc/push-messages")
    suspend fun loadNotices(
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
        @Query("topics") topics: String
    ): List<Notice>
}
