/*
 * Runs the PIN setup, the PIN check and the app login or auth through the auth interactor, each in
 * its own viewModelScope coroutine. Each operation publishes Progress and then a terminal state to
 * its LiveData, which screens subscribe to through the observe methods. Every successful operation
 * also records the last time a PIN was entered in payments preferences, so that write always comes
 * before the Success value. loginApp and authApp share one LiveData stream, and logout publishes
 * nothing.
 */
package ru.evdenia.mobileapp.features.payments_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences

class PaymentsCheckPinViewModel(
    private val authInteractor: IAuthInteractor,
    private val paymentsPreferences: IPaymentsPreferences,
) : ViewModel() {
    /**
     * WrongPin means checkPin returned false, while Failed means a call threw.
     */
    sealed class CheckPinResult {
        object Success : CheckPinResult()
        object WrongPin : CheckPinResult()
        class Failed(val throwable: Throwable) : CheckPinResult()
        object Progress : CheckPinResult()
    }

    sealed class ChangePinResult {
        object Success : ChangePinResult()
        class Failed(val throwable: Throwable) : ChangePinResult()
        object Progress : ChangePinResult()
    }

    sealed class LoginAppResult {
        class Success(val userRole: UserRole) : LoginAppResult()
        class Failed(val throwable: Throwable) : LoginAppResult()
        object Progress : LoginAppResult()
    }

    /**
     * These holders are private and can only be reached through the observe methods. Their values
     * are assigned inside viewModelScope, which runs on the main dispatcher, so setting value
     * directly is allowed.
     */
    private val changePinLiveData = MutableLiveData<ChangePinResult>()
    private val checkPinLiveData = MutableLiveData<CheckPinResult>()
    private val loginAppLiveData = MutableLiveData<LoginAppResult>()

    fun setPin(pinCode: String) {
        viewModelScope.launch {
            try {
                changePinLiveData.value = ChangePinResult.Progress
                // If setPin throws, the timestamp is not written. If the preference write throws
                // after setPin succeeded, Failed is still posted.
                authInteractor.setPin(pinCode)
                paymentsPreferences.setLastTimeEnteredPinCode()
                changePinLiveData.value = ChangePinResult.Success
            } catch (throwable: Throwable) {
                changePinLiveData.value = ChangePinResult.Failed(throwable)
            }
        }
    }

    fun checkPin(pinCode: String) {
        viewModelScope.launch {
            try {
                checkPinLiveData.value = CheckPinResult.Progress
                val result = authInteractor.checkPin(pinCode)
                if (result) {
                    paymentsPreferences.setLastTimeEnteredPinCode()
                    checkPinLiveData.value = CheckPinResult.Success
                } else checkPinLiveData.value = CheckPinResult.WrongPin
            } catch (throwable: Throwable) {
                checkPinLiveData.value = CheckPinResult.Failed(throwable)
            }
        }
    }

    fun observeChangePin(owner: LifecycleOwner, observer: Observer<ChangePinResult>) {
        changePinLiveData.observe(owner, observer)
    }

    fun observeCheckPin(owner: LifecycleOwner, observer: Observer<CheckPinResult>) {
        checkPinLiveData.observe(owner, observer)
    }

    /**
     * Both loginApp and authApp post to this stream, so an observer cannot tell which one produced
     * a value.
     */
    fun observeLoginApp(owner: LifecycleOwner, observer: Observer<LoginAppResult>) {
        loginAppLiveData.observe(owner, observer)
    }

    fun loginApp() {
        viewModelScope.launch {
            try {
                loginAppLiveData.value = LoginAppResult.Progress
                val userRole = authInteractor.loginApp()
                paymentsPreferences.setLastTimeEnteredPinCode()
                loginAppLiveData.value = LoginAppResult.Success(userRole)
            } catch (throwable: Throwable) {
                loginAppLiveData.value = LoginAppResult.Failed(throwable)
            }
        }
    }

    /**
     * This follows the same sequence as loginApp, but it calls authInteractor.authApp instead.
     */
    fun authApp() {
        viewModelScope.launch {
            try {
                loginAppLiveData.value = LoginAppResult.Progress
                val userRole = authInteractor.authApp()
                paymentsPreferences.setLastTimeEnteredPinCode()
                loginAppLiveData.value = LoginAppResult.Success(userRole)
            } catch (throwable: Throwable) {
                loginAppLiveData.value = LoginAppResult.Failed(throwable)
            }
        }
    }

    /**
     * The logout coroutine publishes no state and catches no exception.
     */
    fun logout() {
        viewModelScope.launch {
            authInteractor.logout()
        }
    }
}
