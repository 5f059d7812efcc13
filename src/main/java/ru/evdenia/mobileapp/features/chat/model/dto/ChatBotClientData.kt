/*
 * Client profile serialized to JSON for the chat library.
 */
package ru.evdenia.mobileapp.features.chat.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson's default serializer leaves out null properties, so a missing idCont, login or email is
 * omitted from the JSON.
 */
data class ChatBotClientData(
    @SerializedName("id_cont") val idCont: String?,
    @SerializedName("username") val username: String,
    @SerializedName("login") val login: String?,
    @SerializedName("phone") val phone: String,
    @SerializedName("email") val email: String? = "",
    @SerializedName("role") val role: String,
    @SerializedName("has_personal_cards") val hasPersonalCards: Boolean,
    @SerializedName("app_name") val appName: String = "Мой ППР",
)
