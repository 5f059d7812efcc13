/*
 * Data-layer contract for fetching a request's chat messages and posting a message, with its
 * fields and attached file URIs, to that request.
 */
package ru.evdenia.mobileapp.features.chat.model.repository

import android.net.Uri
import ru.evdenia.mobileapp.features.chat.model.dto.ChatMessageDto

interface IManagerChatRepository {

    suspend fun getMessagesForRequest(requestId: String): List<ChatMessageDto>
    suspend fun sendRequestMessage(
        message: String,
        requestId: String,
        requestGUID: String,
        typeId: Long,
        subject: String,
        isClosed: Boolean,
        fileUriList: List<Uri>
    )
}
