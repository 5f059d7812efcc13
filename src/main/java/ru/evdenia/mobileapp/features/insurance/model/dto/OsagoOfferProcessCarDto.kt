/*
 * Holds one vehicle's details from an OSAGO offer process, read from JSON through Gson's
 * serialized names and kept Serializable. All fields are private, so callers read them only
 * through the getters, which swap null for an empty string or zero. haveTrailer and the four
 * timestamp properties are built on top of those getters rather than on the raw fields.
 */
package ru.evdenia.mobileapp.features.insurance.model.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The psm, epts and pts series fields are read from JSON keys ending in "Series", while the Kotlin
 * properties and getters end in "Serial".
 */
data class OsagoOfferProcessCarDto(
    @SerializedName("category")
    private val category: String? = "",
    @SerializedName("govNumber")
    private val govNumber: String? = "",
    @SerializedName("govRegion")
    private val govRegion: String? = "",
    @SerializedName("haveTrailer")
    private val haveTrailer: Int? = 0,
    @SerializedName("id")
    private val id: String = "",
    @SerializedName("maker")
    private val maker: String? = "",
    @SerializedName("maxPassengers")
    private val maxPassengers: Int? = 0,
    @SerializedName("maxWeight")
    private val maxWeight: Int? = 0,
    @SerializedName("model")
    private val model: String? = "",
    @SerializedName("ownerCity")
    private val ownerCity: String? = "",
    @SerializedName("ownerRegion")
    private val ownerRegion: String? = "",
    @SerializedName("power")
    private val power: Double? = 0.0,
    @SerializedName("stsDate")
    private val stsDate: String? = "",
    @SerializedName("stsNumber")
    private val stsNumber: String? = "",
    @SerializedName("stsSerial")
    private val stsSerial: String? = "",
    @SerializedName("psmDate")
    private val psmDate: String? = "",
    @SerializedName("psmNumber")
    private val psmNumber: String? = "",
    @SerializedName("psmSeries")
    private val psmSerial: String? = "",
    @SerializedName("eptsDate")
    private val eptsDate: String? = "",
    @SerializedName("eptsNumber")
    private val eptsNumber: String? = "",
    @SerializedName("eptsSeries")
    private val eptsSerial: String? = "",
    @SerializedName("ptsDate")
    private val ptsDate: String? = "",
    @SerializedName("ptsNumber")
    private val ptsNumber: String? = "",
    @SerializedName("ptsSeries")
    private val ptsSerial: String? = "",
    @SerializedName("type")
    private val type: String? = "",
    @SerializedName("vin")
    private val vin: String? = "",
    @SerializedName("year")
    private val year: Int? = 0,
) : Serializable {

    // Because null becomes "", callers cannot tell a missing value from an empty string.
    fun getCategory(): String = category ?: ""

    // id is declared non-null, so it is returned with no fallback.
    fun getId(): String = id

    fun getMaker(): String = maker ?: ""

    fun getModel(): String = model ?: ""

    // A null power becomes 0.0, the same as its constructor default.
    fun getPower(): Double = power ?: 0.toDouble()

    fun getStsDate(): String = stsDate ?: ""

    fun getStsNumber(): String = stsNumber ?: ""

    fun getStsSerial(): String = stsSerial ?: ""

    fun getPtsDate(): String = ptsDate ?: ""

    fun getPtsNumber(): String = ptsNumber ?: ""

    fun getPtsSerial(): String = ptsSerial ?: ""

    fun getPsmDate(): String = psmDate ?: ""

    fun getPsmNumber(): String = psmNumber ?: ""

    fun getPsmSerial(): String = psmSerial ?: ""

    fun getEptsDate(): String = eptsDate ?: ""

    fun getEptsNumber(): String = eptsNumber ?: ""

    fun getEptsSerial(): String = eptsSerial ?: ""

    fun getType(): String = type ?: ""

    fun getVin(): String = vin ?: ""

    // A missing year reads as 0, so callers cannot tell it from a real zero.
    fun getYear(): Int = year ?: 0

    fun getGovNumber(): String = govNumber ?: ""

    fun getGovRegion(): String = govRegion ?: ""

    fun getOwnerCity(): String = ownerCity ?: ""

    fun getOwnerRegion(): String = ownerRegion ?: ""

    fun getHaveTrailer(): Int = haveTrailer ?: 0

    fun getMaxPassengers(): Int = maxPassengers ?: 0

    fun getMaxWeight(): Int = maxWeight ?: 0

    // Only the value 1 counts as having a trailer; 0, a null mapped to 0, or any other number such
    // as 2 gives false.
    fun haveTrailer(): Boolean {
        return getHaveTrailer() == 1
    }

    // Dates are stored as Unix seconds; timestamps are returned in milliseconds
    val stsIssueTimestamp: Long
        get() = (getStsDate().toLongOrNull() ?: 0) * 1000

    // For example, ptsDate "1600000000" gives 1600000000000, while a blank or non-numeric ptsDate
    // fails toLongOrNull and gives 0.
    val ptsIssueTimestamp: Long
        get() = (getPtsDate().toLongOrNull() ?: 0) * 1000

    // Uses the same seconds-to-milliseconds rule, with an unparsable eptsDate giving 0.
    val eptsIssueTimestamp: Long
        get() = (getEptsDate().toLongOrNull() ?: 0) * 1000

    // Follows the same rule for psmDate, so 0 here means the date was absent or not numeric.
    val psmIssueTimestamp: Long
        get() = (getPsmDate().toLongOrNull() ?: 0) * 1000
}
