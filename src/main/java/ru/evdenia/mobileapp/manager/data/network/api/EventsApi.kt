/*
 * Fetches a page of events that is filtered, searched and sorted through four query maps, or
 * fetches a single Event by id.
 */
package ru.evdenia.mobileapp.manager.data.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

import ru.evdenia.mobileapp.manager.data.entity.Event
import ru.evdenia.mobileapp.manager.data.entity.EventList

interface EventsApi {
    /**
     * Each entry of the four maps is sent as its own query parameter, so an empty map adds nothing
     * to the URL.
     */
    @GET("po-events-list")
    suspend fun getEvents(
        @QueryMap pagination: Map<String, @JvmSuppressWildcards Long>,
        @QueryMap search: Map<String, @JvmSuppressWildcards String>,
        @QueryMap sort: Map<String, @JvmSuppressWildcards String>,
        @QueryMap filter: Map<String, @JvmSuppressWildcards String>
    ): Response<EventList>

    @GET("po-events/{id}")
    suspend fun getSingleEvent(
        @Path("id") eventId: String,
    ): Response<Event>
}
