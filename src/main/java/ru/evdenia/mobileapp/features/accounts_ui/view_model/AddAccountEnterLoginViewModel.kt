/*
 * Backs the login step of adding an account and exposes its results as LiveData that a screen
 * subscribes to through the observe methods. On creation it asks the interactor whether entering
 * by employee is available. checkManagerLogin and skipLoginByManager each launch a coroutine in
 * viewModelScope and call the interactor. They publish a sealed result and catch any thrown
 * failure into the Error or Failed variant, so the caller sees the failure instead of an
 * exception.
 */
package ru.evdenia.mobileapp.features.accounts_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.core_ui.view_model.SingleEventLiveData
import ru.evdenia.mobileapp.features.utils.debug

internal class AddAccountEnterLoginViewModel(
    private val accountInteractor: IAccountInteractor
): ViewModel() {

    /**
     * Outcome of checkManagerLogin: Success echoes back the login that setManagerLogin accepted,
     * and Error wraps whatever it threw.
     */
    sealed class CheckManagerLoginResult {
        class Success(val login: String): CheckManagerLoginResult()
        class Error(val throwable: Throwable): CheckManagerLoginResult()
    }

    /**
     * A skip always starts with Progress and then ends in either Success or Failed.
     */
    sealed class AddAccountSkipLoginByManagerResult {
        object Progress : AddAccountSkipLoginByManagerResult()
        class Failed(val throwable: Throwable): AddAccountSkipLoginByManagerResult()
        object Success : AddAccountSkipLoginByManagerResult()
    }

    private val checkManagerLoginResultLiveData = SingleEventLiveData<CheckManagerLoginResult>()
    /**
     * A plain MutableLiveData keeps its last value, so an observer that subscribes again receives
     * the latest skip state.
     */
    private val skipLoginByManagerLiveData = MutableLiveData<AddAccountSkipLoginByManagerResult>()
    private val enterByEmployeeAvailabilityLiveData = MutableLiveData<Boolean>()

    /**
     * Runs once per instance, and the availability LiveData has no value until
     * canEnterByEmployeeOnManagerLogin returns.
     */
    init {
        viewModelScope.launch {
            enterByEmployeeAvailabilityLiveData.value =
                accountInteractor.canEnterByEmployeeOnManagerLogin()
        }
    }

    fun checkManagerLogin(login: String) {
        viewModelScope.launch {
            runCatching {
                accountInteractor.setManagerLogin(login)
                // Reached only if setManagerLogin returned normally; if it throws, control jumps
                // to onFailure and only Error is published.
                checkManagerLoginResultLiveData.value = CheckManagerLoginResult.Success(login)
            }.onFailure { e ->
                checkManagerLoginResultLiveData.value = CheckManagerLoginResult.Error(e)
                debug(e)
            }
        }
    }

    fun skipLoginByManager() {
        viewModelScope.launch {
            runCatching {
                // Progress is published before the suspending call, so the screen can show a
                // loading state while the interactor runs.
                skipLoginByManagerLiveData.value = AddAccountSkipLoginByManagerResult.Progress
                accountInteractor.skipLoginByManager()
                skipLoginByManagerLiveData.value = AddAccountSkipLoginByManagerResult.Success
            }.onFailure { throwable ->
                skipLoginByManagerLiveData.value = AddAccountSkipLoginByManagerResult.Failed(throwable)
            }
        }
    }

    /**
     * The LiveData fields stay private and are exposed only through these observe methods, so this
     * class is their only writer.
     */
    fun observeCheckManagerLogin(
        owner: LifecycleOwner,
        observer: Observer<CheckManagerLoginResult>
    ) = checkManagerLoginResultLiveData.observe(owner, observer)

    fun observeSkipLoginByManagerResult(
        owner: LifecycleOwner,
        observer: Observer<AddAccountSkipLoginByManagerResult>
    ) = skipLoginByManagerLiveData.observe(owner, observer)

    fun observeEnterByEmployeeAvailability(
        owner: LifecycleOwner,
        observer: Observer<Boolean>
    ) = enterByEmployeeAvailabilityLiveData.observe(owner, observer)

}
