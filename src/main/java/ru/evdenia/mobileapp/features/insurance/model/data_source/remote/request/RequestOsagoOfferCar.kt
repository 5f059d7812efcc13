/*
 * Holds a car's identification, specifications, four nullable registration-document groups, and
 * period and place of use as a remote request body, which Gson maps to JSON using the key in each
 * @SerializedName annotation.
 */
package ru.evdenia.mobileapp.features.insurance.model.data_source.remote.request

import com.google.gson.annotations.SerializedName

/**
 * All 29 properties are var, so the object can be changed after construction, and equals, hashCode
 * and copy compare or copy all of them. The STS, PTS, PSM and EPTS groups each take a nullable
 * date, series and number, as does maxPassengers. Every date is a plain String, so its format is
 * whatever the caller passes.
 */
data class RequestOsagoOfferCar(
    @SerializedName("id")
    var id: String,
    @SerializedName("vin")
    var vin: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("maker")
    var maker: String,
    @SerializedName("model")
    var model: String,
    @SerializedName("category")
    var category: String,
    @SerializedName("power")
    var power: Double,
    @SerializedName("year")
    var year: Int,
    @SerializedName("govNumber")
    var govNumber: String,
    @SerializedName("maxWeight")
    var maxWeight: Int,
    @SerializedName("haveTrailer")
    var haveTrailer: Boolean,
    
    @SerializedName("stsDate")
    var stsDate: String?,
    @SerializedName("stsSeries")
    var stsSeries: String?,
    @SerializedName("stsNumber")
    var stsNumber: String?,
    
    @SerializedName("ptsDate")
    var ptsDate: String?,
    @SerializedName("ptsSeries")
    var ptsSeries: String?,
    @SerializedName("ptsNumber")
    var ptsNumber: String?,
    
    @SerializedName("psmDate")
    var psmDate: String?,
    @SerializedName("psmSeries")
    var psmSeries: String?,
    @SerializedName("psmNumber")
    var psmNumber: String?,
    
    @SerializedName("eptsDate")
    var eptsDate: String?,
    @SerializedName("eptsSeries")
    var eptsSeries: String?,
    @SerializedName("eptsNumber")
    var eptsNumber: String?,
    
    @SerializedName("maxPassengers")
    var maxPassengers: Int?,
    
    @SerializedName("dateStart")
    var dateStart: String,
    @SerializedName("dateEnd")
    var dateEnd: String,
    @SerializedName("cityOfUse")
    var cityOfUse: String,
    @SerializedName("regionOfUse")
    var regionOfUse: String,
    @SerializedName("regionOfUseKladr")
    var regionOfUseKladr: String

    )
