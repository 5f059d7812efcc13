/*
 * Gson maps each JSON service filter option into this record of name, numeric id and able, main
 * and fuel flags.
 */
package ru.evdenia.mobileapp.features.locator.model

import com.google.gson.annotations.SerializedName

data class ServiceFilterDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("able")
    val isAble: Boolean,
    @SerializedName("main")
    val isMain: Boolean,
    @SerializedName("fuel")
    val isFuel: Boolean
)
