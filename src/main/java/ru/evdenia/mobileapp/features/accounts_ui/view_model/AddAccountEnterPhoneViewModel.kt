/*
 * Runs the phone-number step of adding an account. checkPhone starts a coroutine that publishes
 * Progress and then either Success or Failed to a one-shot LiveData. When the server rejects the
 * attempt with a BruteForceApiError, the coroutine also starts a countdown from the interactor's
 * timer flow and publishes it to a separate LiveData. A new call to either operation cancels that
 * operation's previous job, so only the latest request or timer writes to its LiveData.
 */
package ru.evdenia.mobileapp.features.accounts_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.BruteForceApiError
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData

internal class AddAccountEnterPhoneViewModel(
    private val accountInteractor: IAccountInteractor
) : ViewModel() {

    private var checkPhoneJob: Job? = null
    private var bruteForceTimerJob: Job? = null
    private val checkPhoneLiveData = SingleEventLiveData<CheckPhoneResult>()

    private val bruteForceTimerLiveData = MutableLiveData<Long>()

    fun createBruteForceTimer(remainingSeconds: Long) {
        // Cancelling first keeps an older countdown flow from interleaving its values with the new
        // one in the same LiveData.
        bruteForceTimerJob?.cancel()
        bruteForceTimerJob = viewModelScope.launch {
            accountInteractor
                .getBruteForceTimer(remainingSeconds).collect {
                    bruteForceTimerLiveData.value = it
                }
        }
    }

    fun checkPhone(phone: String) {
        checkPhoneJob?.cancel()
        checkPhoneJob = viewModelScope.launch {
            try {
                checkPhoneLiveData.value = CheckPhoneResult.Progress
                accountInteractor.checkPhone(phone)
                checkPhoneLiveData.value = CheckPhoneResult.Success
            } catch (throwable: Throwable) {
                // Rethrowing cancellation means a check superseded by a newer checkPhone call ends
                // silently instead of publishing Failed over the newer request's state.
                if (throwable is CancellationException) throw throwable
                if (throwable is BruteForceApiError) {
                    // The countdown starts from the seconds the server returned, and the error is
                    // still reported as Failed on the next line, so the screen gets both.
                    createBruteForceTimer(throwable.body.secondsUntilNextAttempt)
                }
                checkPhoneLiveData.value = CheckPhoneResult.Failed(throwable)
            }
        }
    }

    fun observeCheckPhoneResult(owner: LifecycleOwner, observer: Observer<CheckPhoneResult>) {
        checkPhoneLiveData.observe(owner, observer)
    }

    fun observeBruteForceTimer(owner: LifecycleOwner, observer: Observer<Long>) {
        bruteForceTimerLiveData.observe(owner, observer)
    }

    /**
     * Observers see Progress first, then exactly one of Success or Failed for each request that is
     * not cancelled.
     */
    sealed class CheckPhoneResult {
        object Progress : CheckPhoneResult()
        object Success : CheckPhoneResult()
        class Failed(val error: Throwable) : CheckPhoneResult()
    }
}
