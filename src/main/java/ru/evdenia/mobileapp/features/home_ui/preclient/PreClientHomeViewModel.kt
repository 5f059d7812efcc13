/*
 * Fetches the pre-client's user info through the account interactor and publishes it as a
 * UserInfoResult on a LiveData for the screen. One load starts when the view model is created, and
 * loadUserInfo can be called again to retry. Each run emits Progress, then either Success with the
 * user name or Error with the thrown exception.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor

/**
 * Loads the pre-client's name for the home screen greeting.
 */
class PreClientHomeViewModel(
    private val accountInteractor: IAccountInteractor
) : ViewModel() {

    /**
     * Private and mutable so that only this class emits states; the screen reaches it through
     * observeUserInfo.
     */
    private val userInfoLiveData = MutableLiveData<UserInfoResult>()

    init {
        loadUserInfo()
    }

    fun loadUserInfo() {
        viewModelScope.launch {
            try {
                // Progress is set before the fetch so observers can show loading while the suspend
                // call runs.
                userInfoLiveData.value = UserInfoResult.Progress
                val userInfo = accountInteractor.fetchUserInfo()
                userInfoLiveData.value = UserInfoResult.Success(userInfo.userName)
            } catch (e: Throwable) {
                // A failed fetch reaches observers as Error instead of escaping the coroutine.
                userInfoLiveData.value = UserInfoResult.Error(e)
            }
        }
    }

    fun observeUserInfo(owner: LifecycleOwner, observer: Observer<UserInfoResult>) {
        userInfoLiveData.observe(owner, observer)
    }

    /**
     * Progress, Success and Error are the only states, so a when over them needs no else branch.
     */
    sealed class UserInfoResult {
        object Progress : UserInfoResult()
        class Success(val userName: String) : UserInfoResult()
        class Error(val throwable: Throwable) : UserInfoResult()
    }
}
