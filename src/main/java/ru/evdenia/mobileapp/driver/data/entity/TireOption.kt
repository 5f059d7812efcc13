/*
 * Describes one tire-service option as read by Gson: gate height, opening hours, description, tire
 * types and priced services. It is Serializable, so serializing it succeeds only if the nested
 * Time, TireType and TyreService values can be serialized too.
 */
package ru.evdenia.mobileapp.driver.data.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.evdenia.mobileapp.driver.data.entity.state.TyreService

/**
 * The tyreServices property is read from the JSON key tireServices, while tireTypes has no
 * annotation, so Gson matches it by its own field name.
 */
class TireOption (
    @SerializedName("idOption") var idOption: String?,
    @SerializedName("gateHeight") var gateHeight: Double,
    @SerializedName("services") var services: String?,
    @SerializedName("goods") var goods: String?,
    @SerializedName("timeFrom") var timeFrom: Time?,
    @SerializedName("timeTo") var timeTo: Time?,
    @SerializedName("description") var description: String?,
    @SerializedName("idType") var idType: Int?,
    @SerializedName("nameType") var nameType: String?,
    @SerializedName("tireType") var tireType: TireType?,
    @SerializedName("tireServices") var tyreServices: List<TyreService>?,
    var tireTypes: List<TireType>?
) : Serializable
