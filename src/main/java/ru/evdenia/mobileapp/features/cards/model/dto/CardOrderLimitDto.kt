/*
 * Carries one spending limit attached to a card order item group. It is serialized by Gson under
 * the keys shown and can be built from a network Limit through mapFrom.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import ru.evdenia.mobileapp.driver.other.network.jsonData.limit.Limit

data class CardOrderLimitDto(
    @SerializedName("size")
    val size: BigDecimal,

    @SerializedName("commonLimit")
    val commonLimit: Long,

    @SerializedName("converted")
    val converted: Boolean,

    @SerializedName("service")
    val service: CardOrderLimitServiceDto,

    @SerializedName("isCurrency")
    val isCurrency: Boolean,

    @SerializedName("periodId")
    val periodId: Int,

    ) {
    companion object {
        /**
         * Builds the DTO from a network Limit. Size is copied as is, the service goes through
         * CardOrderLimitServiceDto.mapFrom, and periodId takes limit.period. commonLimit has its
         * sign flipped, so 5 becomes -5. converted and isCurrency are always false.
         */
        fun mapFrom(limit: Limit): CardOrderLimitDto {
            return CardOrderLimitDto(
                size = limit.size,
                commonLimit = -1 * limit.commonLimit,
                converted = false,
                service = CardOrderLimitServiceDto.mapFrom(limit.service),
                isCurrency = false,
                periodId = limit.period
            )
        }
    }
}
