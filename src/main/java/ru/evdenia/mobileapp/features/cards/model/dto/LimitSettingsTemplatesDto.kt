/*
 * Gson model of a limit template, made of an id, a list of Limit entries and a name.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

import ru.evdenia.mobileapp.driver.other.network.jsonData.limit.Limit

/**
 * templateName is nullable, so callers must handle a null or absent nameTemplate.
 */
data class LimitSettingsTemplatesDto(
    @SerializedName("idTemplate")
    val id: String,
    @SerializedName("limits")
    val limits: List<Limit>,
    @SerializedName("nameTemplate")
    val templateName: String?
)
