package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor

class AuthEnterLoginViewModel(
    private val authInteractor: IAuthInteractor
): ViewModel() {

    private val skipLoginByManagerLiveData = MutableLiveData<SkipLoginByManagerResult>()
    private val enterByEmployeeAvailabilityLiveData = MutableLiveData<Boolean>()

    /**
     * Availability is requested once per ViewModel instance; observers receive nothing until it
     * arrives, and later observers get the stored value.
     */
    init {
        viewModelScope.launch {
            enterByEmployeeAvailabilityLiveData.value = authInteractor.canEnterByEmployeeOnManagerLogin()
        }
    }

    /**
     * No result is posted here, so callers cannot observe whether the login was saved.
     */
    fun setManagerLogin(login: String) {
        viewModelScope.launch {
            authInteractor.setManagerLogin(login)
        }
    }

    fun skipLoginByManager() {
        viewModelScope.launch {
            try {
                // Progress comes first, then Success or Failed for the same call.
                skipLoginByManagerLiveData.value = SkipLoginByManagerResult.Progress
                authInteractor.skipLoginByManager()
                skipLoginByManagerLiveData.value = SkipLoginByManagerResult.Success

            } catch (throwable: Throwable) {
                skipLoginByManagerLiveData.value = SkipLoginByManagerResult.Failed(throwable)
            }
        }
    }

    fun observeSkipLoginByManagerResult(owner: LifecycleOwner, observer: Observer<SkipLoginByManagerResult>) {
        skipLoginByManagerLiveData.observe(owner, observer)
    }

    fun observeEnterByEmployeeAvailability(owner: LifecycleOwner, observer: Observer<Boolean>) {
        enterByEmployeeAvailabilityLiveData.observe(owner, observer)
    }

    sealed class SkipLoginByManagerResult {
        object Progress: SkipLoginByManagerResult()
        object Success: SkipLoginByManagerResult()
        class Failed(val throwable: Throwable): SkipLoginByManagerResult()
    }
}
