/*
 * Drives the password step of sign-in. It stores the entered password in the interactor, asks it
 * to verify the manager's credentials, and publishes Progress, Success or Failed as one-shot
 * LiveData events. A password-restore request follows the same Progress-then-outcome pattern on
 * its own event stream. When verification fails with AccountBruteForcedApiError, a countdown flow
 * from the interactor is collected into a regular LiveData, which keeps its latest value for
 * observers that attach later. All coroutines run in viewModelScope, so they end when the
 * ViewModel is cleared.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.AccountBruteForcedApiError
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData

/**
 * Ввод пароля
 */
class AuthEnterPasswordViewModel(
    private val authInteractor: IAuthInteractor,
) : ViewModel() {

    private val loginLiveData = SingleEventLiveData<LoginByManagerResult>()
    private val restorePasswordLiveData = SingleEventLiveData<RestorePasswordResult>()
    /**
     * This is a plain MutableLiveData rather than a single-event one, so a re-created screen still
     * receives the last countdown value.
     */
    private val bruteForceTimerLiveData = MutableLiveData<Long>()
    private var bruteForceTimerJob: Job? = null

    fun checkManagerCredentials(password: String) {
        viewModelScope.launch {
            try {
                loginLiveData.value = LoginByManagerResult.Progress
                // The password must be handed to the interactor before checkManagerCredentials,
                // which takes no arguments.
                authInteractor.setManagerPassword(password)
                authInteractor.checkManagerCredentials()
                loginLiveData.value = LoginByManagerResult.Success
            } catch (th: Throwable) {
                if (th is AccountBruteForcedApiError) {
                    // The countdown is started before Failed is posted, so it is already running
                    // when observers handle the error.
                    createBruteForceTimer()
                }
                loginLiveData.value = LoginByManagerResult.Failed(th)
            }
        }
    }

    fun observeLoginResult(
        owner: LifecycleOwner,
        observer: Observer<LoginByManagerResult>,
    ) = loginLiveData.observe(owner, observer)

    sealed class LoginByManagerResult {
        object Success : LoginByManagerResult()
        object Progress : LoginByManagerResult()
        class Failed(val throwable: Throwable) : LoginByManagerResult()
    }

    fun observeRestorePasswordResult(
        owner: LifecycleOwner,
        observer: Observer<RestorePasswordResult>,
    ) = restorePasswordLiveData.observe(owner, observer)

    fun restorePassword(email: String) {
        viewModelScope.launch {
            try {
                restorePasswordLiveData.value = RestorePasswordResult.Progress
                val sentTo = authInteractor.restorePassword(email)
                restorePasswordLiveData.value = RestorePasswordResult.Success(sentTo)
            } catch (th: Throwable) {
                restorePasswordLiveData.value = RestorePasswordResult.Failed(th)
            }
        }
    }

    sealed class RestorePasswordResult {
        object Progress : RestorePasswordResult()
        class Success(val sentTo: String) : RestorePasswordResult()
        class Failed(val throwable: Throwable) : RestorePasswordResult()
    }

    private fun createBruteForceTimer() {
        // Cancelling the previous countdown keeps a single flow writing to bruteForceTimerLiveData
        // after repeated lockouts.
        bruteForceTimerJob?.cancel()
        bruteForceTimerJob = viewModelScope.launch {
            authInteractor.getBruteForceTimer(BRUTE_FORCE_TIMER_SECONDS).collect {
                bruteForceTimerLiveData.value = it
            }
        }
    }

    fun observeBruteForceTimer(owner: LifecycleOwner, observer: Observer<Long>) =
        bruteForceTimerLiveData.observe(owner, observer)

    companion object {
        // This is 15 minutes, 15 × 60 = 900 seconds, passed to getBruteForceTimer.
        private const val BRUTE_FORCE_TIMER_SECONDS = 15L * 60
    }
}
