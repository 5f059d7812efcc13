/*
 * Drives a screen where a password is entered for the current account. On creation it loads the
 * account and keeps its name as email in a LiveData ViewState, and sendPassword sends the password
 * with that email. On AccountBruteForcedApiError, either path starts collecting a countdown flow
 * from the auth interactor into a second LiveData. Views subscribe through the two observe
 * methods.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.analytics.trackAppError
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.AccountBruteForcedApiError
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.utils.debug

class AuthEnterPreClientPasswordViewModel(
    private val authInteractor: IAuthInteractor,
    private val accountInteractor: IAccountInteractor
) : ViewModel() {

    data class ViewState(
        val showProgress: Boolean = false,
        val email: String? = null,
        val passwordWasSent: Boolean = false,
        val throwable: Throwable? = null
    )

    /**
     * Starts from a default ViewState, so value is non-null from construction; each change here
     * goes through update with copy, keeping the other fields.
     */
    private val viewState = MutableLiveData(ViewState())
    internal val bruteForceTimerLiveData = MutableLiveData<Long>()
    /**
     * Kept so a later brute-force error can cancel the running collection; viewModelScope also
     * cancels it when the ViewModel is cleared.
     */
    private var bruteForceTimerJob: Job? = null

    init {
        viewModelScope.launch {
            try {
                // Clears an earlier error while loading so observers stop showing it.
                viewState.update { it.copy(showProgress = true, throwable = null) }
                val account = accountInteractor.getCurrentAccount()
                viewState.update { it.copy(showProgress = false, email = account.accountName) }
            } catch (throwable: Throwable) {
                // Only the brute-force error starts the timer. Any failure here is logged and
                // put into the view state, as in sendPassword.
                if (throwable is AccountBruteForcedApiError) {
                    createBruteForceTimer()
                }
                debug(throwable)
                viewState.update { it.copy(showProgress = false, throwable = throwable) }
            }
        }
    }

    /**
     * Each call cancels the previous collection of the timer flow and starts a new one, so only
     * one writes the LiveData at a time.
     */
    private fun createBruteForceTimer() {
        bruteForceTimerJob?.cancel()
        bruteForceTimerJob = viewModelScope.launch {
            // Setting value rather than postValue works because viewModelScope runs on the main
            // thread.
            authInteractor.getBruteForceTimer(900L).collect {
                bruteForceTimerLiveData.value = it
            }
        }
    }

    fun sendPassword(password: String) {
        debug("sendPassword")
        viewModelScope.launch {
            // Returns without sending while email is still null, for example while the init load
            // runs or after it failed.
            val currentViewState = viewState.value ?: return@launch
            val email = currentViewState.email ?: return@launch
            try {
                viewState.update { it.copy(showProgress = true, throwable = null) }
                authInteractor.sendPreClientPassword(password, email)
                viewState.update { it.copy(passwordWasSent = true) }
            } catch (throwable: Throwable) {
                // Unlike init, failures here are also reported with trackAppError under this tag.
                throwable.trackAppError("AuthEnterPreClientPasswordViewModel:sendPassword")
                if (throwable is AccountBruteForcedApiError) {
                    createBruteForceTimer()
                }
                viewState.update { it.copy(showProgress = false, throwable = throwable) }
            }
        }
    }

    fun observeViewState(owner: LifecycleOwner, observer: Observer<ViewState>) {
        viewState.observe(owner, observer)
    }

    fun observeBruteForceTimer(owner: LifecycleOwner, observer: Observer<Long>) {
        bruteForceTimerLiveData.observe(owner, observer)
    }
}
