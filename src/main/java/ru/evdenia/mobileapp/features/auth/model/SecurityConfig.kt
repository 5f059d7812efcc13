/*
 * Gson model that holds one flag read from the shouldSetPassword JSON field.
 */
package ru.evdenia.mobileapp.features.auth.model

import com.google.gson.annotations.SerializedName

data class SecurityConfig(
    @SerializedName("shouldSetPassword") val shouldSetPassword: Boolean
)
