/*
 * Loads a request's details, its manager-chat messages and the current account name, and posts
 * them together as one Success in a LiveData that screens observe through observeRequestDetails.
 * From construction it also collects the chat interactor's attachment publisher and reloads the
 * last requested id on each emission. Emissions only have an effect once loadRequestDetails has
 * been called at least once.
 */
package ru.evdenia.mobileapp.features.requests_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.chat.model.dto.ChatMessageDto
import ru.evdenia.mobileapp.features.chat.model.interactor.IManagerChatInteractor
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.RequestDetailsDto
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor

class RequestDetailsViewModel(
    private val requestsInteractor: IRequestsInteractor,
    private val managerChatInteractor: IManagerChatInteractor,
    private val accountInteractor: IAccountInteractor
) : ViewModel() {

    // region Public

    fun loadRequestDetails(requestId: String) {
        // Stored so the attachment subscription knows which request to reload; each call
        // overwrites it, so only the most recent id is refreshed.
        this.requestId = requestId
        viewModelScope.launch {
            try {
                requestDetailsLiveData.value = RequestDetailsResult.Progress
                // The three calls run one after another; if any of them throws, nothing partial is
                // posted and observers get Error instead.
                val requestDetails = requestsInteractor.getRequestDetails(requestId)
                val messages = managerChatInteractor.getMessagesForRequest(requestId)
                val accountName = accountInteractor.getCurrentAccount().name

                // A null account name becomes an empty string, so Success always carries a
                // non-null name.
                requestDetailsLiveData.value = RequestDetailsResult.Success(
                    requestDetails = requestDetails,
                    chatMessages = messages,
                    currentAccountName = accountName ?: ""
                )
            } catch (error: Throwable) {
                requestDetailsLiveData.value = RequestDetailsResult.Error(error)
            }
        }
    }

    // region Other

    private var requestId: String? = null
    private fun subscribeToAttachments() {
        viewModelScope.launch {
            try {
                managerChatInteractor.getRequestAttachmentPublisher()
                    .collect {
                        // While requestId is still null, emissions are ignored; after that, each
                        // emission starts a full reload that posts Progress again.
                        requestId?.apply {
                            loadRequestDetails(this)
                        }
                    }
            } catch (_: Throwable) {
                // Do nothing
            }
        }
    }

    // endregion

    // region Subscriptions

    private val requestDetailsLiveData = MutableLiveData<RequestDetailsResult>()

    fun observeRequestDetails(owner: LifecycleOwner, observer: Observer<RequestDetailsResult>) {
        requestDetailsLiveData.observe(owner, observer)
    }

    // endregion

    init {
        subscribeToAttachments()
    }

    sealed class RequestDetailsResult {
        object Progress : RequestDetailsResult()
        class Success(
            val requestDetails: RequestDetailsDto,
            val chatMessages: List<ChatMessageDto>,
            val currentAccountName: String
        ) : RequestDetailsResult()

        class Error(val throwable: Throwable) : RequestDetailsResult()
    }
}
