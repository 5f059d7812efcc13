/*
 * Holds one OSAGO offer process as mapped from JSON by Gson field names: holder, owner and car
 * details, the offered tariffs, and a raw business status string that is turned into an enum on
 * every read.
 */
package ru.evdenia.mobileapp.features.insurance.model.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Most fields default to empty values, but osagoOffers and osagoOfferProcessBusinessStatus have no
 * defaults and must be passed, and osagoOffers may be null.
 */
data class OsagoOfferProcessDto(
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("holderInn")
    val holderInn: String = "",
    @SerializedName("holderName")
    val holderName: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("idCar")
    val idCar: String = "",
    @SerializedName("ownerInn")
    val ownerInn: String = "",
    @SerializedName("ownerName")
    val ownerName: String = "",
    @SerializedName("osagoOfferProcessCars")
    val carInfo: OsagoOfferProcessCarDto = OsagoOfferProcessCarDto(),
    @SerializedName("osagoOffers")
    val osagoOffers: List<OsagoInsuranceTariffDto>?,
    @SerializedName("osagoOfferProcessBusinessStatus")
    val osagoOfferProcessBusinessStatus: String,
) : Serializable {
    /**
     * Has no backing field, so it is neither serialized nor cached, and each access parses the
     * current status string again.
     */
    val osagoOfferProcessBusinessStatusEnum: BusinessStatusOsagoOfferProcess
        get() = BusinessStatusOsagoOfferProcess.parse(osagoOfferProcessBusinessStatus)
}
