/*
 * Backs the password step of adding an account: it checks the manager's password and requests a
 * password restore by email. Each action launches a coroutine in viewModelScope and publishes
 * Progress. It then awaits the interactor and publishes Success, or Failed holding the caught
 * throwable. Screens subscribe through observeLoginResult and observeRestorePasswordResult, and
 * both results travel over SingleEventLiveData.
 */
package ru.evdenia.mobileapp.features.accounts_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData

internal class AddAccountEnterPasswordViewModel(
    private val accountInteractor: IAccountInteractor
): ViewModel() {

    sealed class LoginByManagerResult {
        object Progress: LoginByManagerResult()
        object Success : LoginByManagerResult()
        class Failed(val throwable: Throwable): LoginByManagerResult()
    }

    sealed class RestorePasswordResult {
        object Progress: RestorePasswordResult()
        /**
         * sentTo holds the string that restorePassword returned, passed to the observer unchanged.
         */
        class Success(val sentTo: String): RestorePasswordResult()
        class Failed(val throwable: Throwable): RestorePasswordResult()
    }

    private val loginLiveData = SingleEventLiveData<LoginByManagerResult>()
    private val restorePasswordLiveData = SingleEventLiveData<RestorePasswordResult>()

    fun checkManagerCredentials(password: String) {
        viewModelScope.launch {
            runCatching {
                loginLiveData.value = LoginByManagerResult.Progress
                // Only the password is passed, and checkManagerCredentials takes no login
                // argument.
                accountInteractor.checkManagerCredentials(password)
                loginLiveData.value = LoginByManagerResult.Success
            }.onFailure {
                loginLiveData.value = LoginByManagerResult.Failed(it)
            }
        }
    }

    fun observeLoginResult(
        owner: LifecycleOwner,
        observer: Observer<LoginByManagerResult>
    ) = loginLiveData.observe(owner, observer)

    fun observeRestorePasswordResult(
        owner: LifecycleOwner,
        observer: Observer<RestorePasswordResult>
    ) = restorePasswordLiveData.observe(owner, observer)

    /**
     * Follows the same Progress, then Success or Failed sequence as checkManagerCredentials, but
     * on its own stream, so a restore and a login check can run side by side.
     */
    fun restorePassword(email: String) {
        viewModelScope.launch {
            runCatching {
                restorePasswordLiveData.value = RestorePasswordResult.Progress
                val sentTo = accountInteractor.restorePassword(email)
                restorePasswordLiveData.value = RestorePasswordResult.Success(sentTo)
            }.onFailure {
                restorePasswordLiveData.value = RestorePasswordResult.Failed(it)
            }
        }
    }

}
