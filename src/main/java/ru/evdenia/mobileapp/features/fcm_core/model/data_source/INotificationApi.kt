/*
 * Retrofit endpoint for reporting to the server that a push message was delivered.
 */
package ru.evdenia.mobileapp.features.fcm_core.model.data_source

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

import ru.evdenia.mobileapp.features.fcm_core.model.PushReceivingConfirmationDto

interface INotificationApi {

    /**
     * The confirmation DTO is sent as a JSON body, and the caller passes the full Authorization
     * header value.
     */
    @Headers("Content-Type: application/json")
    @POST("mobile-api/mc/push/update-delivery-status")
    suspend fun sendDeliveryReport(
        @Header("Authorization") authorizationHeader: String,
        @Body messageId: PushReceivingConfirmationDto,
    )

}
