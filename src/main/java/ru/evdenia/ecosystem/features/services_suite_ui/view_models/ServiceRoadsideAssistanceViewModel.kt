/*
 * Sends a roadside assistance request number for the current account and publishes the request's
 * state as LiveData. sendSrnNumber runs in viewModelScope and posts Progress, then either Success
 * with the server response or Error with whatever was thrown. A screen subscribes through
 * observeStatusRequestLiveData.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.view_models

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.evdenia.ecosystem.features.services_suite.interactor.IRequestEcoSystemInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.requests.model.data_source.dto.CreatedRequestResponse

class ServiceRoadsideAssistanceViewModel(
    private val accountsInteractor: IAccountInteractor, private val requestsInteractor: IRequestEcoSystemInteractor
) : ViewModel() {

    /**
     * It starts as Progress, so an observer attached before any send sees the progress state
     * first.
     */
    private val statusRequestMutableLiveData = MutableLiveData<RoadsideAssistanceResult>(RoadsideAssistanceResult.Progress)

    fun sendSrnNumber(srnNumber: String) {
        viewModelScope.launch {
            try {
                // Assigning value rather than calling postValue relies on viewModelScope's
                // main-thread dispatcher.
                statusRequestMutableLiveData.value = RoadsideAssistanceResult.Progress
                val account = accountsInteractor.getCurrentAccount()
                val createdRequestResponse = requestsInteractor.sendUserSrn(srnNumber, account)
                statusRequestMutableLiveData.value = RoadsideAssistanceResult.Success(createdRequestResponse)
            } catch (throwable: Throwable) {
                statusRequestMutableLiveData.value = RoadsideAssistanceResult.Error(throwable)
            }
        }
    }

    fun observeStatusRequestLiveData(owner: LifecycleOwner, observer: Observer<RoadsideAssistanceResult>) {
        statusRequestMutableLiveData.observe(owner, observer)
    }

    sealed class RoadsideAssistanceResult {

        object Progress: RoadsideAssistanceResult()

        data class Error(val throwable: Throwable): RoadsideAssistanceResult()

        data class Success(val createdRequestResponse: CreatedRequestResponse): RoadsideAssistanceResult()
    }
}
