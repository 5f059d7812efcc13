/*
 * Attachment reference in a chat message; it is Serializable so that a serialized ChatMessageDto
 * can contain it.
 */
package ru.evdenia.mobileapp.features.chat.model.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatMessageAttachmentsDto(
    @SerializedName("id") val id: String,
    @SerializedName("fileName") val fileName: String
) : Serializable
