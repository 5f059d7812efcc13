/*
 * Gson model of the user's company: contract ids, business type, category, name and a hard-block
 * flag.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login

import com.google.gson.annotations.SerializedName

data class UserCompany(
    @SerializedName("businessType") val businessType: Int,
    @SerializedName("category") val category: String,
    @SerializedName("contractDate") val contractDate: String,
    @SerializedName("idCont") val idCont: String,
    @SerializedName("idHeadCont") val idHeadCont: String,
    @SerializedName("name") val name: String,
    @SerializedName("isInHardBlock") val isInHardBlock: Boolean,
)
