package ru.evdenia.mobileapp.features.auth.model.data_source.remote.error

import com.google.gson.annotations.SerializedName

import ru.evdenia.mobileapp.features.core.error.ApiError

/**
 * Данный код приходит, когда передаваемая для привязки карта уже используется
 */
class CardAlreadyInUseApiError(
    @SerializedName("body") val body: Body
) : ApiError() {

    /**
     * Same nesting as BusinessCardAlreadyInUse, with its own classes; changing one does not change
     * the other.
     */
    data class Body(
        @SerializedName("response") val response: Response
    )

    /**
     * phoneNumber may still be null if the key is missing.
     */
    data class Response(
        /**
         * Привязанный номер телефона к карте
         */
        @SerializedName("phoneNumber") val phoneNumber: String,
    )
}
