/*
 * Gson model wrapping the list of modules available to the user.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login

import com.google.gson.annotations.SerializedName

data class UserFeaturesData (
    @SerializedName("availableModules") val availableModules: List<AvailableModule>,
)
