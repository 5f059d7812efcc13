/*
 * Sends a full access request with a person's name, surname and patronymic through the auth
 * interactor and reports its progress to the UI as LiveData. sendAccessRequest launches a
 * coroutine that moves the result from Progress to Success or Failed, and screens subscribe
 * through observeFullAccessRequestResult, which ties each observer to a lifecycle owner.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor

internal class AuthAccessRequestViewModel(
    private val authInteractor: IAuthInteractor,
) : ViewModel() {

    private val fullAccessRequestLiveData = MutableLiveData<FullAccessRequestResult>()

    fun sendAccessRequest(name: String, surname: String, patronymic: String) {
        // viewModelScope runs on the main dispatcher, so assigning value directly is allowed here,
        // and the request is dropped when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                fullAccessRequestLiveData.value = FullAccessRequestResult.Progress
                authInteractor.createFullAccessRequest(name, surname, patronymic)
                fullAccessRequestLiveData.value = FullAccessRequestResult.Success
            } catch (th: Throwable) {
                fullAccessRequestLiveData.value = FullAccessRequestResult.Failed(th)
            }
        }
    }

    fun observeFullAccessRequestResult(owner: LifecycleOwner, observer: Observer<FullAccessRequestResult>) {
        fullAccessRequestLiveData.observe(owner, observer)
    }

    sealed class FullAccessRequestResult {
        object Progress : FullAccessRequestResult()
        object Success : FullAccessRequestResult()
        class Failed(val throwable: Throwable) : FullAccessRequestResult()
    }

}
