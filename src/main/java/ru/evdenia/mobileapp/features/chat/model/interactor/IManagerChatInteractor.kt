/*
 * Contract for the manager request chat: loading and sending a request's messages, plus a Unit
 * signal flow that one caller triggers so collectors can react to a request attachment event.
 */
package ru.evdenia.mobileapp.features.chat.model.interactor

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import ru.evdenia.mobileapp.features.chat.model.dto.ChatMessageDto

interface IManagerChatInteractor {

    suspend fun getRequestAttachmentPublisher(): Flow<Unit>
    suspend fun notifyRequestAttachmentPublisher()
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
