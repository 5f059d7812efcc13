/*
 * Moves request-chat loading and sending onto a background dispatcher and forwards both to the
 * repository. It also exposes a shared Unit flow as an in-memory signal: some callers collect
 * getRequestAttachmentPublisher, and others call notifyRequestAttachmentPublisher to wake them.
 * The flow carries no data, only the event.
 */
package ru.evdenia.mobileapp.features.chat.model.interactor

import android.net.Uri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.evdenia.mobileapp.features.chat.model.dto.ChatMessageDto
import ru.evdenia.mobileapp.features.chat.model.repository.IManagerChatRepository

class ManagerChatInteractor(
    private val managerChatRepository: IManagerChatRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IManagerChatInteractor {

    /**
     * Built with no replay and no buffer, so emit suspends until every current collector takes the
     * value, and an emit with no collectors is lost.
     */
    private val createdRequestAttachmentPublisher = MutableSharedFlow<Unit>()

    override suspend fun getRequestAttachmentPublisher() : Flow<Unit> {
        return createdRequestAttachmentPublisher
    }

    override suspend fun notifyRequestAttachmentPublisher() {
        createdRequestAttachmentPublisher.emit(Unit)
    }

    override suspend fun getMessagesForRequest(requestId: String): List<ChatMessageDto> {
        // Switching to defaultDispatcher keeps the repository call off the caller's thread; it is
        // IO unless another dispatcher is injected.
        return withContext(defaultDispatcher) {
            managerChatRepository.getMessagesForRequest(requestId)
        }
    }

    override suspend fun sendRequestMessage(
        message: String,
        requestId: String,
        requestGUID: String,
        typeId: Long,
        subject: String,
        isClosed: Boolean,
        fileUriList: List<Uri>
    ) {
        withContext(defaultDispatcher) {
            managerChatRepository.sendRequestMessage(
                message,
                requestId,
                requestGUID,
                typeId,
                subject,
                isClosed,
                fileUriList
            )
        }
    }
}
