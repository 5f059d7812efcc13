/*
 * Pairs a cargo insurance cover amount with its premium, both BigDecimal, deserialized by Gson.
 */
package ru.evdenia.mobileapp.features.insurance.model.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class CargoInsuranceTariffDto(
    @SerializedName("cover") val cover: BigDecimal,
    @SerializedName("premium") val premium: BigDecimal,
): Serializable
