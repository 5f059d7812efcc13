/*
 * Validates a new request's topic, reason and type, then hands them and the attached file URIs to
 * the requests interactor inside the view model's coroutine scope. Progress, then Success or
 * Error, are posted to a private LiveData that screens subscribe to through
 * observeCreateRequestResult. After success, the created request is passed back to the interactor.
 */
package ru.evdenia.mobileapp.features.requests_ui.view_model

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.requests.model.interactor.IRequestsInteractor

class CreateRequestViewModel(
    private val requestsInteractor: IRequestsInteractor
) : ViewModel() {

    // region Other

    fun createRequest(
        topic: String?,
        reason: String?,
        requestType: Int,
        fileUriList: List<Uri>
    ) {
        // Check parameters
        if (topic == null || reason == null) return
        // Only types 0 and 1 pass; any other value throws on the caller's thread before anything
        // is launched, whereas a null topic or reason returns silently with no state posted.
        if (requestType != 0 &&
            requestType != 1
        ) throw Exception("Not implemented")
        // Put to the interactor
        viewModelScope.launch {
            try {
                createRequestResultLiveData.value = CreateRequestResult.Progress
                val createRequestResult = requestsInteractor.createRequest(
                    topic,
                    reason,
                    99,
                    requestType,
                    fileUriList
                )
                // Inform about request creation
                createRequestResultLiveData.value = CreateRequestResult.Success

                // Pass the created Request back to the Requests Interactor
                runCatching { requestsInteractor.applyCreatedRequest(createRequestResult.newRequest) }
            } catch (error: Throwable) {
                // Only a failure of createRequest ends here; a failure in applyCreatedRequest is
                // swallowed by runCatching after Success was already posted.
                createRequestResultLiveData.value = CreateRequestResult.Error(error)
            }
        }
    }

    // region Subscriptions

    private val createRequestResultLiveData = MutableLiveData<CreateRequestResult>()

    fun observeCreateRequestResult(owner: LifecycleOwner, observer: Observer<CreateRequestResult>) {
        createRequestResultLiveData.observe(owner, observer)
    }

    // endregion

    // endregion
    sealed class CreateRequestResult {
        object Progress : CreateRequestResult()
        object Success : CreateRequestResult()
        class Error(val throwable: Throwable) : CreateRequestResult()
    }
}
