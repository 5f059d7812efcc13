/*
 * Holds a token response whose Gson keys follow snake_case names. It turns the expires_in and
 * refresh_expires_in second counts into absolute expiry dates.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto

import com.google.gson.annotations.SerializedName

import java.util.Date

import ru.evdenia.mobileapp.features.utils.debug

data class CiamTokenDto(
    @SerializedName("access_token")
    val accessToken: String = "",

    @SerializedName("expires_in")
    val expiresIn: Long = 0,

    @SerializedName("refresh_expires_in")
    val refreshExpiresIn: Long = 0,

    @SerializedName("refresh_token")
    val refreshToken: String = "",

    @SerializedName("token_type")
    val tokenType: String = "",

    @SerializedName("session_state")
    val sessionState: String = "",

    @SerializedName("scope")
    val scope: String = "",
) {
    /**
     * Computed on first read, not at parsing, as now plus expiresIn seconds; for example,
     * expiresIn 300 gives five minutes after that first read.
     */
    val accessTokenExpirationDate: Date by lazy {
        Date(Date().time + expiresIn * 1000)
    }

    val refreshTokenExpirationDate: Date by lazy {
        Date(Date().time + refreshExpiresIn * 1000)
    }

    /**
     * Reading both dates here fixes their lazy values, so calling this right after the token
     * arrives ties expiry to that moment.
     */
    fun prepareState() {
        debug("CIAM access token expiration date: ${accessTokenExpirationDate}")
        debug("CIAM refresh token expiration date: ${refreshTokenExpirationDate}")
    }
}
