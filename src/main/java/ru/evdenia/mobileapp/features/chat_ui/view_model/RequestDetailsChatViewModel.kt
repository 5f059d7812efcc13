/*
 * Drives a request's chat: it loads the request's messages together with the current account's
 * name, and sends new messages with file attachments. Each operation reports its state through its
 * own LiveData. Every call launches a coroutine in viewModelScope that posts Progress, then
 * Success or Error. Failures are caught and posted as Error rather than thrown. After a successful
 * send, the messages are reloaded without a progress state.
 */
package ru.evdenia.mobileapp.features.chat_ui.view_model

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.chat.model.dto.ChatMessageDto
import ru.evdenia.mobileapp.features.chat.model.interactor.IManagerChatInteractor

class RequestDetailsChatViewModel(
    private val managerChatInteractor: IManagerChatInteractor,
    private val accountInteractor: IAccountInteractor
) : ViewModel() {

    /**
     * Success pairs the message list with the current account's name, which is an empty string
     * when the account has no name.
     */
    sealed class LoadMessagesResult {
        object Progress : LoadMessagesResult()
        class Error(val throwable: Throwable) : LoadMessagesResult()
        class Success(
            val messages: List<ChatMessageDto>,
            val currentAccountName: String,
        ) : LoadMessagesResult()
    }

    sealed class SendMessageResult {
        object Progress : SendMessageResult()
        class Error(val throwable: Throwable) : SendMessageResult()
        class Success : SendMessageResult()
    }

    private val loadMessagesLiveData = MutableLiveData<LoadMessagesResult>()
    private val sendMessagesLiveData = MutableLiveData<SendMessageResult>()

    fun loadMessages(
        requestId: String,

        withProgress: Boolean = true
    ) {
        viewModelScope.launch {
            runCatching {
                // When false, observers receive only the final Success or Error, as in the reload
                // after sending.
                if (withProgress)
                    loadMessagesLiveData.value = LoadMessagesResult.Progress

                // The account is fetched before the messages, so a failure in either call posts
                // Error and no Success.
                val currentAccount = accountInteractor.getCurrentAccount()
                val result = managerChatInteractor.getMessagesForRequest(requestId)
                loadMessagesLiveData.value = LoadMessagesResult.Success(
                    messages = result, currentAccount.name.orEmpty()
                )
            }.getOrElse {
                loadMessagesLiveData.value = LoadMessagesResult.Error(it)
            }
        }
    }

    /**
     * The observer is bound to the owner's lifecycle, and LiveData delivers the latest stored
     * result when the observer becomes active.
     */
    fun observeLoadMessages(owner: LifecycleOwner, observer: Observer<LoadMessagesResult>) {
        loadMessagesLiveData.observe(owner, observer)
    }

    fun sendMessage(
        message: String,
        requestId: String,
        requestGUID: String,
        typeId: Long,
        subject: String,
        isClosed: Boolean,
        fileUriList: List<Uri>
    ) {
        viewModelScope.launch {
            runCatching {
                sendMessagesLiveData.value = SendMessageResult.Progress
                managerChatInteractor.sendRequestMessage(
                    message,
                    requestId,
                    requestGUID,
                    typeId,
                    subject,
                    isClosed,
                    fileUriList,
                )
                // loadMessages starts its own coroutine and returns at once. Success below can
                // therefore be posted before the reload finishes, and a reload failure appears on
                // the load LiveData instead.
                loadMessages(requestId, false)
                managerChatInteractor.notifyRequestAttachmentPublisher()
                sendMessagesLiveData.value = SendMessageResult.Success()
            }.getOrElse {
                // If sendRequestMessage throws, the reload and the notification are skipped.
                sendMessagesLiveData.value = SendMessageResult.Error(it)
            }
        }
    }

    fun observeSendMessages(owner: LifecycleOwner, observer: Observer<SendMessageResult>) {
        sendMessagesLiveData.observe(owner, observer)
    }
}
