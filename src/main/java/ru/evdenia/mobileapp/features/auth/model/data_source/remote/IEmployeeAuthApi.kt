/*
 * Retrofit endpoints for employee sign-in, profile data, phone context and the security config.
 * Paths that start with a slash resolve from the host root, and the others resolve from the base
 * URL's path. With a base URL ending in /api/, /login goes to the host's /login, while v1/user
 * goes to /api/v1/user.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.CardUser
import ru.evdenia.mobileapp.features.auth.model.SecurityConfig
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.UserInfoShortDto

interface IEmployeeAuthApi {

    @POST("/login")
    @FormUrlEncoded
    suspend fun authorizeSession(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("phoneNumber") phoneNumber: String
    ): CardUser

    @GET("v1/user/profile")
    suspend fun getUserProfile(): CardUser
    @GET("v1/user")
    suspend fun getCurrentUserInfo(): UserInfoShortDto
	/**
	 * There is no return value. Success means a 2xx response, and any other status reaches the
	 * calling coroutine as an HttpException.
	 */
	@POST("/v1/check-manager-credentials")
	@FormUrlEncoded
	suspend fun checkPreClientCredentials(
		@Field("username") userName: String,
		@Field("password") password: String
	)

    @POST("v1/user/phone-context")
    @FormUrlEncoded
    suspend fun setPhoneContext(
        @Field("phoneNumber") phoneNumber: String
    )

    @GET("/v1/user/security-config")
    suspend fun getSecurityConfig(): SecurityConfig

}
