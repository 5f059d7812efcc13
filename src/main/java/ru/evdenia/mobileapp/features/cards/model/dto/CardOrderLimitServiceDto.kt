/*
 * Describes the service that a card order limit applies to, serialized by Gson as id, name, unit
 * and product. mapFrom builds it from a network Service object.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service

data class CardOrderLimitServiceDto(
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
         * Renames serviceId to id and copies name, unit and product unchanged.
         */
        fun mapFrom(service: Service): CardOrderLimitServiceDto {
            return CardOrderLimitServiceDto(
                id = service.serviceId,
                name = service.name,
                unit = service.unit,
                product = service.product
            )
        }
    }
}
