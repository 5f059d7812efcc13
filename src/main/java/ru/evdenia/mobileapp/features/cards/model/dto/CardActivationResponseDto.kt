/*
 * Gson reads request details and card lists from JSON into these Serializable classes, taking each
 * key from @SerializedName; CardsActivationData groups CardData entries into four lists by card
 * status.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CardActivationResponseDto(
        @SerializedName("idRequest")
        val requestId: String,
        @SerializedName("dtCreate")
        val createDate: String,
        @SerializedName("requestNum")
        val requestNumber: String,
        @SerializedName("virtualCards")
        val isVirtual: Boolean,
        @SerializedName("prdRequestState")
        val requestState: String,
        val cardDataList: CardsActivationData?
) : Serializable {

    /**
     * Only productName is nullable, so a card can arrive without a name but never without a number
     * in the declared types.
     */
    data class CardData(
            @SerializedName("productName")
            val productName: String?,
            @SerializedName("number")
            val cardNumber: String
    ) : Serializable

    data class CardsActivationData(
            @SerializedName("not_activated_cards")
            val notActivatedCards: List<CardData>,
            @SerializedName("not_received_cards")
            val notReceivedCards: List<CardData>,
            @SerializedName("inactive_cards")
            val inactiveCards: List<CardData>,
            @SerializedName("active_cards")
            val activeCards: List<CardData>
    ) : Serializable
}
