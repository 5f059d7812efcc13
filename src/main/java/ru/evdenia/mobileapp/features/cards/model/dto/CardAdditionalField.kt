/*
 * Copies FieldValue entries into Serializable card fields that use the Gson keys name, id and
 * value.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.FieldValue

data class CardAdditionalField (
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("value")
    val value: String?
) : Serializable {
    companion object {
        fun mapFrom(additionalFields: List<FieldValue>?): List<CardAdditionalField> {
            // A null input list yields an empty list rather than null, so callers need no null
            // check; the order and any duplicates carry over unchanged.
            return additionalFields?.map { CardAdditionalField (it.name, it.id, it.value) } ?: emptyList()
        }
    }
}
