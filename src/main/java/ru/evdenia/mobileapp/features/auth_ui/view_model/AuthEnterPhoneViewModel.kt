/*
 * Handles the phone step of sign-in. checkPhone asks the interactor to check the number and
 * reports Progress, Success or Failed as one-shot events. When the check fails with
 * BruteForceApiError, the wait reported in the error body starts a countdown whose values are kept
 * in a regular LiveData. Each new check or countdown cancels the previous one, so only the latest
 * request writes to its LiveData.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.BruteForceApiError
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData

/**
 * Ввод телефона
 */
class AuthEnterPhoneViewModel(
    private val authInteractor: IAuthInteractor,
) : ViewModel() {

    private val checkPhoneLiveData = SingleEventLiveData<CheckPhoneResult>()
    private val bruteForceTimerLiveData = MutableLiveData<Long>()

    private var checkPhoneJob: Job? = null
    private var bruteForceTimerJob: Job? = null

    fun checkPhone(phone: String) {
        // Cancelling the earlier check means a slow earlier response cannot overwrite the result
        // for the newer phone number.
        checkPhoneJob?.cancel()
        checkPhoneJob = viewModelScope.launch {
            try {
                checkPhoneLiveData.value = CheckPhoneResult.Progress
                authInteractor.checkPhone(phone)
                checkPhoneLiveData.value = CheckPhoneResult.Success
            } catch (th: Throwable) {
                // The exception is rethrown so that a check cancelled by a newer call, or by
                // clearing the ViewModel, ends quietly instead of posting Failed.
                if (th is CancellationException) throw th
                if (th is BruteForceApiError) {
                    // Unlike the password screen's fixed 900 seconds, the duration here comes from
                    // the server's secondsUntilNextAttempt.
                    createBruteForceTimer(th.body.secondsUntilNextAttempt)
                }
                checkPhoneLiveData.value = CheckPhoneResult.Failed(th)
            }
        }
    }

    fun observeCheckPhoneResult(owner: LifecycleOwner, observer: Observer<CheckPhoneResult>) =
        checkPhoneLiveData.observe(owner, observer)

    sealed class CheckPhoneResult {
        class Failed(val error: Throwable) : CheckPhoneResult()
        object Progress : CheckPhoneResult()
        object Success : CheckPhoneResult()
    }

    private fun createBruteForceTimer(seconds: Long) {
        bruteForceTimerJob?.cancel()
        bruteForceTimerJob = viewModelScope.launch {
            authInteractor.getBruteForceTimer(seconds).collect {
                bruteForceTimerLiveData.value = it
            }
        }
    }

    fun observeBruteForceTimer(owner: LifecycleOwner, observer: Observer<Long>) =
        bruteForceTimerLiveData.observe(owner, observer)
}
