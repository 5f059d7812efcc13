/*
 * Company record decoded by Gson, with each property bound to the JSON key in its @SerializedName.
 * Only unitName and description are nullable, and all fields are var, so they can change after
 * parsing.
 */
package ru.evdenia.mobileapp.features.companies.model.dto

import com.google.gson.annotations.SerializedName

data class CompanyDto(
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("unitName")
    var unitName: String?, // Филиал
    @SerializedName("contract")
    var contract: String, // Номер договора
    @SerializedName("description")
    var description: String?,
    @SerializedName("contractRegDate")
    var contractRegDate: String, // Дата регистрации
    @SerializedName("isInHardBlock")
    var isInHardBlock: Boolean,
    @SerializedName("category")
    var category: String,
)
