/*
 * Runs two card checks, card number and card password, through the auth interactor and reports
 * each one to the UI on its own LiveData stream. Each check launches a coroutine on
 * viewModelScope, publishes Progress, suspends on the interactor, then publishes Success or
 * Failed. Screens subscribe with a LifecycleOwner through the observe methods, and the two streams
 * never share state.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData
import ru.evdenia.mobileapp.features.utils.debug

class AuthCheckCardCredentialsViewModel(
    private val authInteractor: IAuthInteractor,
) : ViewModel() {

    /**
     * Separate streams keep a number result from ever reaching a password observer.
     */
    private val checkCardNumberLiveData = SingleEventLiveData<CheckCardNumberResult>()
    private val checkCardPasswordLiveData = SingleEventLiveData<CheckCardPasswordResult>()

    fun checkCardNumber(cardNumber: String) {
        viewModelScope.launch {
            try {
                // Progress is set before the suspend call so observers can show a loading state
                // while the interactor runs.
                checkCardNumberLiveData.value = CheckCardNumberResult.Progress
                // Success only means this call returned without throwing; its return value is not
                // used.
                authInteractor.checkCardNumber(cardNumber)
                checkCardNumberLiveData.value = CheckCardNumberResult.Success
            } catch (throwable: Throwable) {
                debug(throwable)
                checkCardNumberLiveData.value = CheckCardNumberResult.Failed(throwable)
            }
        }
    }

    fun checkCardPassword(cardPassword: String) {
        viewModelScope.launch {
            try {
                checkCardPasswordLiveData.value = CheckCardPasswordResult.Progress
                authInteractor.checkCardPassword(cardPassword)
                checkCardPasswordLiveData.value = CheckCardPasswordResult.Success
            } catch (throwable: Throwable) {
                checkCardPasswordLiveData.value = CheckCardPasswordResult.Failed(throwable)
            }
        }
    }

    fun observeCheckCardPassword(owner: LifecycleOwner, observer: Observer<CheckCardPasswordResult>) {
        checkCardPasswordLiveData.observe(owner, observer)
    }

    fun observeCheckCardNumber(owner: LifecycleOwner, observer: Observer<CheckCardNumberResult>) {
        checkCardNumberLiveData.observe(owner, observer)
    }

    sealed class CheckCardPasswordResult {
        object Success: CheckCardPasswordResult()
        object Progress: CheckCardPasswordResult()
        /**
         * The throwable is passed on so the screen can choose what to show.
         */
        class Failed(val throwable: Throwable): CheckCardPasswordResult()
    }

    sealed class CheckCardNumberResult {
        object Success: CheckCardNumberResult()
        object Progress: CheckCardNumberResult()
        class Failed(val throwable: Throwable): CheckCardNumberResult()
    }
}
