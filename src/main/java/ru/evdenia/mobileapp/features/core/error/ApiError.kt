/*
 * Base exception for server errors; Gson fills errorMessage and code from the msg and code keys,
 * and toString leaves out the exception message.
 */
package ru.evdenia.mobileapp.features.core.error

import com.google.gson.annotations.SerializedName

open class ApiError(
    message: String = "",
    @SerializedName("msg")
    val errorMessage: String? = null,
    @SerializedName("code")
    val code: String? = null,
) : Exception(message) {

    override fun toString(): String {
        return "ApiError(" +
            "errorMessage=$errorMessage, " +
            "code=$code" +
            ")"
    }
}
