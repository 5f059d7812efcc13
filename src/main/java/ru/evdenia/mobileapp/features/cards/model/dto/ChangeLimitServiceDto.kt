/*
 * Holds the service part of a limit change request for Gson serialization; ChangeLimitDto builds
 * one inline, and mapFrom copies one from a Service.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service

/**
 * Serialized under the service key of ChangeLimitDto, where id is sent as 0 when the source
 * LimitViewData has no id.
 */
data class ChangeLimitServiceDto(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("unit")
    val unit: String,

    @SerializedName("product")
    val product: String
) {

    companion object {

        /**
         * Copies the four Service fields one to one; each JSON name matches its property name.
         */
        fun mapFrom(service: Service): ChangeLimitServiceDto {
            return ChangeLimitServiceDto(
                id = service.serviceId,
                name = service.name,
                unit = service.unit,
                product = service.product
            )
        }
    }
}
