package ru.evdenia.mobileapp.features.locator.model

import com.google.gson.annotations.SerializedName

/**
 * An entry of web/v1/wash/abilities/list.
 */
data class CarWashAbilityFilterDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
