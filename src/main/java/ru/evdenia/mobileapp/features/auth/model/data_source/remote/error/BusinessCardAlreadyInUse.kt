package ru.evdenia.mobileapp.features.auth.model.data_source.remote.error

import com.google.gson.annotations.SerializedName

import ru.evdenia.mobileapp.features.core.error.ApiError

/**
 * Данный код приходит, когда передаваемая для привязки бизнес карта уже используется
 */
class BusinessCardAlreadyInUse(
    @SerializedName("body") val body: Body
) : ApiError() {

    /**
     * Mirrors the JSON nesting body.response.phoneNumber, so each level needs its own class.
     */
    data class Body(
        @SerializedName("response") val response: Response
    )

    /**
     * Gson may leave phoneNumber null when the key is absent.
     */
    data class Response(
        /**
         * Привязанный номер телефона к бизнес-карте
         */
        @SerializedName("phoneNumber") val phoneNumber: String,
    )
}
