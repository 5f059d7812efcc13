package ru.evdenia.mobileapp.features.auth.model.data_source.remote

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.CiamTokenDto

/**
 * The CIAM sign-in service (an OpenID Connect realm, under BuildConfig.API_CIAM): a token for
 * the user's credentials, and a new token for a refresh token.
 */
interface ICiamAuthApi {

    @POST("protocol/openid-connect/token")
    @FormUrlEncoded
    suspend fun getToken(
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String = "password",
        @Field("client_id") clientId: String = CLIENT_ID
    ): CiamTokenDto

    @POST("protocol/openid-connect/token")
    @FormUrlEncoded
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("client_id") clientId: String = CLIENT_ID
    ): CiamTokenDto

    companion object {
        const val CLIENT_ID = "mobile-app"
    }
}
