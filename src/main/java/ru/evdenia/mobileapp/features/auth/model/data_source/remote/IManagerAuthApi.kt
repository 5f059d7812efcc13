/*
 * Retrofit endpoints for manager sign-in, a ping call and password restoration. Every path here is
 * relative, so it resolves under the base URL's path.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.LoginByManagerResponse
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.RestorePasswordRequest
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.RestorePasswordResponse

interface IManagerAuthApi {
    @POST("login")
    @FormUrlEncoded
    suspend fun authorizeSession(
        @Field("username") userName: String,
        @Field("password") password: String
    ): LoginByManagerResponse

    /**
     * The response body is discarded, so the caller only learns whether the request succeeded or
     * threw.
     */
    @GET("ping")
    @Headers("Content-Type: application/json")
    suspend fun requestCsrfToken()

	/**
	 * The request object is sent as the body and serialized by the converter configured on the
	 * Retrofit instance.
	 */
	@POST("restorePass/query")
	suspend fun restorePassword(@Body request: RestorePasswordRequest): RestorePasswordResponse
}
