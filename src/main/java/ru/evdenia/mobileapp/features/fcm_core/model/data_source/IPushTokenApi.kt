/*
 * Retrofit endpoints for registering or toggling this device's push token and for deactivating
 * push for a named user.
 */
package ru.evdenia.mobileapp.features.fcm_core.model.data_source

import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IPushTokenApi {

    /**
     * The token, the enabled flag and the service name go as URL query parameters rather than a
     * form body, and serviceName has a default when omitted.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("v1/user/push-token")
    suspend fun sendFcmToken(
        @Header("Device-UUID") deviceUuid: String,
        @Query("token") token: String,
        @Query("enabled") enabled: Boolean,
        @Query("pushServiceName") serviceName: String = "MY_PPR",
    )

    /**
     * The leading slash makes this path resolve from the host root, so any path in the Retrofit
     * base URL is ignored.
     */
    @POST("/v1/users/{username}/deactivate")
    suspend fun deactivateFcmByUserName(
        @Path("username") userName: String,
    )

}
