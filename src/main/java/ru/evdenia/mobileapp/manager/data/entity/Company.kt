package ru.evdenia.mobileapp.manager.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A company the manager can switch to. The spinner shows its name; id is what changeCompany sends.
 * With a single company the home screen shows unitName and the contract number instead.
 */
class Company(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("contract") val contract: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("contractRegDate") val contractRegDate: String? = null,
    @SerializedName("unitName") val unitName: String? = null,
) {
    override fun toString(): String = name.orEmpty()
}
