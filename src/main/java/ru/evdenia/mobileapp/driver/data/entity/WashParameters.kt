/*
 * Carries one car wash's settings as read by Gson: which extra services it offers and their
 * prices, plus gate height, opening hours, description and car type.
 */
package ru.evdenia.mobileapp.driver.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each Boolean flag pairs with an Int price of the same stem, for example polish with polishPrice.
 * The carType property comes from the JSON key nmCarType.
 */
class WashParameters(
    @SerializedName("gateHeight") var gateHeight: Double,
    @SerializedName("chemistryClean") var chemistryClean: Boolean,
    @SerializedName("polish") var polish: Boolean,
    @SerializedName("washEngine") var washEngine: Boolean,
    @SerializedName("windowWasher") var windowWasher: Boolean,
    @SerializedName("description") var description: String?,
    @SerializedName("timeFrom") var timeFrom: Time?,
    @SerializedName("timeTo") var timeTo: Time?,
    @SerializedName("chemistryCleanPrice") var chemistryCleanPrice: Int,
    @SerializedName("polishPrice") var polishPrice: Int,
    @SerializedName("washEnginePrice") var washEnginePrice: Int,
    @SerializedName("windowWasherPrice") var windowWasherPrice: Int,
    @SerializedName("nmCarType") val carType: String?
) : Serializable
