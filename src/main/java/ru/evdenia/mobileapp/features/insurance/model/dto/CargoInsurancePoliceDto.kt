/*
 * Holds a cargo insurance policy record read from JSON by Gson, with SerializedName mapping some
 * keys to different property names, such as number to policeNumber and tripTicket to
 * wayBillNumber. The raw businessStatus string is turned into the nested PoliceStatus enum through
 * statusEnum.
 */
package ru.evdenia.mobileapp.features.insurance.model.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class CargoInsurancePoliceDto(
    @SerializedName("id") val id: String,
    @SerializedName("contId") val contId: String,
    @SerializedName("haveFile") val haveFile: Boolean,
    @SerializedName("premium") val premium: BigDecimal,
    @SerializedName("dateStart") val dateStartTimeStamp: Long,
    @SerializedName("fromCityKladr") val fromCityKladr: String,
    @SerializedName("toCityKladr") val toCityKladr: String,
    @SerializedName("fromCityName") val fromCityName: String,
    @SerializedName("toCityName") val toCityName: String,
    @SerializedName("insurer") val insurer: String,
    @SerializedName("status") val status: String,
    @SerializedName("cover") val cover: BigDecimal,
    @SerializedName("number") val policeNumber: String,
    @SerializedName("tripTicket") val wayBillNumber: String,
    @SerializedName("businessStatus") val businessStatus: String?,
) : Serializable {

    /**
     * Parsed anew on each access, not cached.
     */
    val statusEnum
        get() = PoliceStatus.parse(businessStatus)

    enum class PoliceStatus(
        val serverName: String
    ){
        IN_PROCESS("IN_PROCESS"),
        COMPLETED("COMPLETED"),
        FAILED("FAILED"),
        CANCELED("CANCELED"),
        UNKNOWN("");

        companion object {
            // Case-insensitive match; unknown or missing values map to UNKNOWN
            fun parse(serverName: String?) = PoliceStatus.entries.firstOrNull {
                // A null serverName makes the right side null, which never equals a non-null
                // lowercase string, so null falls through to UNKNOWN; for example "completed"
                // matches COMPLETED.
                it.serverName.lowercase() == serverName?.lowercase()
            } ?: UNKNOWN
        }
    }
}
