/*
 * Gson model for one entry of availableModules, holding a module name.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login

import com.google.gson.annotations.SerializedName

data class AvailableModule(
    @SerializedName("module") val module: String,
)
