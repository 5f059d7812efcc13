/*
 * Chat message as received from the manager chat API; the date stays an unparsed string, and the
 * whole message is Java-serializable.
 */
package ru.evdenia.mobileapp.features.chat.model.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatMessageDto(
    @SerializedName("id") val id: Long,
    @SerializedName("body") val body: String,
    @SerializedName("date") val createDateString: String,
    @SerializedName("from") val fromName: String,
    @SerializedName("attachments") val attachments: List<ChatMessageAttachmentsDto>
) : Serializable
