/*
 * Runs the SMS-code step of adding an account. The SMS countdown starts when the ViewModel is
 * created and restarts after a resend succeeds, with each restart cancelling the previous timer
 * job. confirmPhoneNumber sends the phone and code and maps the interactor's AuthType to an
 * AuthTypeResult. Failures from both resending and confirming go to the same one-shot authType
 * LiveData as Failed.
 */
package ru.evdenia.mobileapp.features.accounts_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.AddAccountConfirmPhoneNumberUseCase
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData

internal class AddAccountEnterSmsViewModel(
    private val accountInteractor: IAccountInteractor
) : ViewModel() {

    private var smsTimerJob: Job? = null
    private val smsTimerLiveData = MutableLiveData<Long>()
    private val authTypeLiveData = SingleEventLiveData<AuthTypeResult>()
    private val authCodeLiveData = SingleEventLiveData<String>()

    /**
     * The countdown starts without any call from the screen, so the first value can arrive before
     * anything observes it; MutableLiveData keeps the latest value for a later observer.
     */
    init {
        createSmsTimer()
    }

    private fun createSmsTimer() {
        // Only one timer flow may write to smsTimerLiveData, so the old one is cancelled before
        // the new one starts.
        smsTimerJob?.cancel()
        smsTimerJob = viewModelScope.launch {
            accountInteractor.getSmsTimer().collect {
                smsTimerLiveData.value = it
            }
        }
    }

    fun requestSms(phone: String) {
        viewModelScope.launch {
            try {
                accountInteractor.checkPhone(phone)
                // The timer restarts only if checkPhone returns without throwing; on failure the
                // previous countdown keeps running.
                createSmsTimer()
            } catch (throwable: Throwable) {
                // A resend error shows up on the auth-type channel, so its observer handles
                // failures from both resending and confirming.
                authTypeLiveData.value = AuthTypeResult.Failed(throwable)
            }
        }
    }

    fun observeSmsTimer(owner: LifecycleOwner, observer: Observer<Long>) {
        smsTimerLiveData.observe(owner, observer)
    }

    fun confirmPhoneNumber(phone: String, smsCode: String) {
        viewModelScope.launch {
            try {
                authTypeLiveData.value = AuthTypeResult.Progress
                // Any AuthType other than MANAGER or EMPLOYEE_BY_PHONE publishes nothing further,
                // so the last value observers saw stays Progress.
                when (accountInteractor.addAccountConfirmPhoneNumber(phone, smsCode)) {
                    AddAccountConfirmPhoneNumberUseCase.AuthType.MANAGER -> {
                        authTypeLiveData.value = AuthTypeResult.Manager
                    }
                    AddAccountConfirmPhoneNumberUseCase.AuthType.EMPLOYEE_BY_PHONE -> {
                        authTypeLiveData.value = AuthTypeResult.EmployeeByPhone
                    }
                    else -> {
                    }
                }
            } catch (throwable: Throwable) {
                authTypeLiveData.value = AuthTypeResult.Failed(throwable)
            }
        }
    }

    fun observeAuthType(owner: LifecycleOwner, observer: Observer<AuthTypeResult>) {
        authTypeLiveData.observe(owner, observer)
    }

    /**
     * The states of a confirmation attempt: Progress before the call, then one of Manager,
     * EmployeeByPhone or Failed.
     */
    sealed class AuthTypeResult {
        object Progress : AuthTypeResult()
        object Manager : AuthTypeResult()
        object EmployeeByPhone : AuthTypeResult()
        class Failed(val throwable: Throwable) : AuthTypeResult()
    }
}
