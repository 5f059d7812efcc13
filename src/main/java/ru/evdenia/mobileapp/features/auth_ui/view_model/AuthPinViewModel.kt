/*
 * Runs the PIN and app-login flows. Each action launches a coroutine in viewModelScope that posts
 * Progress and then calls the auth interactor. On success it records the PIN entry time in
 * payments preferences and posts Success; on a throw it reports the error under a tag naming the
 * method and posts Failed. Results reach the UI through three private LiveData streams, which
 * callers can read only through the observe methods with a LifecycleOwner. loginApp and authApp
 * share one stream, and logout posts nothing.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.analytics.trackAppError
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences

/**
 * [ViewModel] для управлением PIN кодом
 *
 * @param authInteractor интерактор
 * @param paymentsPreferences репозиторий для работы с PIN
 */
class AuthPinViewModel(
    private val authInteractor: IAuthInteractor,
    private val paymentsPreferences: IPaymentsPreferences
) : ViewModel() {

    /**
     * LiveData keeps the last value and hands it to any newly attached observer, so a screen that
     * subscribes again first receives the previous result of setPin.
     */
    private val changePinLiveData = MutableLiveData<ChangePinResult>()

    private val checkPinLiveData = MutableLiveData<CheckPinResult>()

    private val loginAppLiveData = MutableLiveData<LoginAppResult>()

    /**
     * Задать пин код
     */
    fun setPin(pinCode: String) {
        // viewModelScope runs on the main dispatcher, which is why these coroutines assign value
        // directly instead of using postValue.
        viewModelScope.launch {
            try {
                changePinLiveData.value = ChangePinResult.Progress
                authInteractor.setPin(pinCode)
                // This runs only if setPin returned without throwing, so a failed save leaves the
                // stored entry time as it was.
                paymentsPreferences.setLastTimeEnteredPinCode()
                changePinLiveData.value = ChangePinResult.Success
            } catch (e: Throwable) {
                e.trackAppError("AuthPinViewModel:setPin")
                changePinLiveData.value = ChangePinResult.Failed(e)
            }
        }
    }

    /**
     * Проверить пин код
     *
     * @param pinCode пин код для проверки
     */
    fun checkPin(pinCode: String) {
        viewModelScope.launch {
            try {
                checkPinLiveData.value = CheckPinResult.Progress
                // A false result is an ordinary mismatch and becomes WrongPin without any error
                // tracking; only an exception leads to trackAppError and Failed.
                val isPinMatch = authInteractor.checkPin(pinCode)
                if (isPinMatch) {
                    // Only a matching PIN refreshes the entry time, so a wrong attempt does not
                    // extend it.
                    paymentsPreferences.setLastTimeEnteredPinCode()
                    checkPinLiveData.value = CheckPinResult.Success
                } else {
                    checkPinLiveData.value = CheckPinResult.WrongPin
                }
            } catch (e: Throwable) {
                e.trackAppError("AuthPinViewModel:checkPin")
                checkPinLiveData.value = CheckPinResult.Failed(e)
            }
        }
    }

    fun observeChangePin(
        owner: LifecycleOwner,
        observer: Observer<ChangePinResult>
    ) = changePinLiveData.observe(owner, observer)

    fun observeCheckPin(
        owner: LifecycleOwner,
        observer: Observer<CheckPinResult>
    ) = checkPinLiveData.observe(owner, observer)

    fun observeLoginApp(
        owner: LifecycleOwner,
        observer: Observer<LoginAppResult>
    ) = loginAppLiveData.observe(owner, observer)

    /**
     * Залогиниться в приложении
     */
    fun loginApp() {
        viewModelScope.launch {
            try {
                loginAppLiveData.value = LoginAppResult.Progress
                val userRole = authInteractor.loginApp()
                // Every successful login stamps the entry time, just as setPin and checkPin do.
                paymentsPreferences.setLastTimeEnteredPinCode()
                loginAppLiveData.value = LoginAppResult.Success(userRole)
            } catch (e: Throwable) {
                e.trackAppError("AuthPinViewModel:loginApp")
                loginAppLiveData.value = LoginAppResult.Failed(e)
            }
        }
    }

    /**
     * Follows the same steps as loginApp but calls authApp on the interactor. It writes to
     * loginAppLiveData, so an observer cannot tell which of the two methods produced a given
     * result.
     */
    fun authApp() {
        viewModelScope.launch {
            try {
                loginAppLiveData.value = LoginAppResult.Progress
                val userRole = authInteractor.authApp()
                paymentsPreferences.setLastTimeEnteredPinCode()
                loginAppLiveData.value = LoginAppResult.Success(userRole)
            } catch (e: Throwable) {
                e.trackAppError("AuthPinViewModel:authApp")
                loginAppLiveData.value = LoginAppResult.Failed(e)
            }
        }
    }

    /**
     * Calls the interactor's logout in the scope and reports neither progress nor outcome to any
     * stream.
     */
    fun logout() {
        viewModelScope.launch {
            authInteractor.logout()
        }
    }

    /**
     * Результат операции по изменению пин кода
     */
    sealed class ChangePinResult {
        /**
         * Идет загрузка
         */
        object Progress: ChangePinResult()

        /**
         * Пин код успешно задан
         */
        object Success: ChangePinResult()

        /**
         * Keeps the exception that was thrown, so the observer can decide what to show.
         */
        class Failed(
            val throwable: Throwable
        ): ChangePinResult()
    }

    /**
     * Результат проверки пин кода
     */
    sealed class CheckPinResult {
        /**
         * Идет загрузка
         */
        object Progress: CheckPinResult()

        /**
         * Пин коды совпадают
         */
        object Success: CheckPinResult()

        /**
         * Пин коды не совпадают
         */
        object WrongPin: CheckPinResult()

        class Failed(
            val throwable: Throwable
        ): CheckPinResult()
    }

    /**
     * Outcome of loginApp or authApp. Success carries the UserRole returned by the interactor, so
     * the screen can route by role.
     */
    sealed class LoginAppResult {
        object Progress : LoginAppResult()

        class Success(
            val userRole: UserRole
        ) : LoginAppResult()

        class Failed(
            val throwable: Throwable
        ) : LoginAppResult()
    }
}
