/*
 * Drives the SMS-code step of phone login, exposing timer values and the outcome of code
 * confirmation to a screen through two LiveData holders. The timer flow from the interactor is
 * collected as soon as the view model is built and restarted after each successful SMS request.
 * Confirming a code first posts Progress, then maps the interactor's auth type to one result
 * object. A throw in either the request or the confirmation becomes Failed on the same auth-type
 * holder.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.ConfirmPhoneNumberUseCase
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData

class AuthEnterSmsViewModel(
    private val authInteractor: IAuthInteractor
) : ViewModel() {

    /**
     * Only Failed carries data; the other cases are singletons that observers tell apart by type.
     */
    sealed class AuthTypeResult {
        object Progress : AuthTypeResult()
        object Manager : AuthTypeResult()
        object EmployeeByPhone : AuthTypeResult()
        object Anonymous : AuthTypeResult()
        object PreClient : AuthTypeResult()
        class Failed(val throwable: Throwable) : AuthTypeResult()
    }

    /**
     * Kept so that a restart replaces the running collection instead of adding a second one that
     * would interleave values into the same holder.
     */
    private var smsTimerJob: Job? = null
    private val smsTimerLiveData = MutableLiveData<Long>()
    private val authTypeLiveData = SingleEventLiveData<AuthTypeResult>()

    init {
        createSmsTimer()
    }

    private fun createSmsTimer() {
        smsTimerJob?.cancel()
        smsTimerJob = viewModelScope.launch {
            authInteractor.getSmsTimer().collect {
                smsTimerLiveData.value = it
            }
        }
    }

    /**
     * The timer restarts only if checkPhone returns without throwing; on failure the old timer
     * keeps running and the error goes to the auth-type holder, not the timer.
     */
    fun requestSms(phone: String) {
        viewModelScope.launch {
            try {
                authInteractor.checkPhone(phone)
                createSmsTimer()
            } catch (t: Throwable) {
                authTypeLiveData.value = AuthTypeResult.Failed(t)
            }
        }
    }

    fun observeSmsTimer(owner: LifecycleOwner, observer: Observer<Long>) =
        smsTimerLiveData.observe(owner, observer)

    fun confirmPhoneNumber(phone: String, smsCode: String) {
        viewModelScope.launch {
            try {
                authTypeLiveData.value = AuthTypeResult.Progress

                val type = authInteractor.confirmPhoneNumber(phone, smsCode)
                // Each interactor type maps to exactly one result, replacing the Progress value
                // posted above.
                when (type) {
                    ConfirmPhoneNumberUseCase.AuthType.MANAGER -> authTypeLiveData.value =
                        AuthTypeResult.Manager
                    ConfirmPhoneNumberUseCase.AuthType.EMPLOYEE_BY_PHONE -> authTypeLiveData.value =
                        AuthTypeResult.EmployeeByPhone
                    ConfirmPhoneNumberUseCase.AuthType.ANONYMOUS -> authTypeLiveData.value =
                        AuthTypeResult.Anonymous
                    ConfirmPhoneNumberUseCase.AuthType.PRECLIENT -> authTypeLiveData.value =
                        AuthTypeResult.PreClient
                }
            } catch (t: Throwable) {
                authTypeLiveData.value = AuthTypeResult.Failed(t)
            }
        }
    }

    fun observeAuthType(owner: LifecycleOwner, observer: Observer<AuthTypeResult>) =
        authTypeLiveData.observe(owner, observer)
}
