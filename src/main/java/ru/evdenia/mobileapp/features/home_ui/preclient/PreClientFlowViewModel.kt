/*
 * Polls the account interactor every ten seconds for the current user's role and publishes each
 * parsed role through LiveData that a lifecycle owner can observe. Polling starts when the view
 * model is constructed and runs in viewModelScope. It stops when the view model is cleared, or
 * earlier once the role is MANAGER.
 */
package ru.evdenia.mobileapp.features.home_ui.preclient

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.utils.debug

internal class PreClientFlowViewModel(
    private val accountInteractor: IAccountInteractor
) : ViewModel() {

    companion object {
        /**
         * Pause in milliseconds between fetch attempts, applied after failures as well as
         * successes.
         */
        private const val USER_ROLE_FETCHING_INTERVAL = 10_000L
    }

    private val userRoleLiveData: MutableLiveData<UserRole> = MutableLiveData()

    init {
        loadCurrentAccount()
    }

    private fun loadCurrentAccount() {
        viewModelScope.launch {
            try {
                while (isActive) {
                    try {
                        val accountDto = accountInteractor.fetchUserInfo()
                        val role = UserRole.parse(accountDto.userRole)
                        // Setting value directly relies on viewModelScope running on the main
                        // dispatcher.
                        userRoleLiveData.value = role

                        if (role == UserRole.MANAGER) {
                            // This only marks the coroutine cancelled; the following delay then
                            // throws CancellationException outside the inner try, which ends the
                            // loop.
                            cancel()
                        }
                    } catch (ignored: Throwable) {
                        // a failed attempt is retried after the interval
                    }

                    delay(USER_ROLE_FETCHING_INTERVAL)
                }
            } catch (err: Throwable) {
                // Also reached on normal stops (MANAGER role or view model cleared), because
                // cancellation surfaces here as a CancellationException.
                debug(
                    target = this,
                    message = "fetching loop for current account failed: $err",
                    tag = "PRECLIENT"
                )
            }
        }
    }

    /**
     * A new observer receives the latest role at once if one was already set, and LiveData removes
     * it when the owner is destroyed.
     */
    fun observeUserRole(owner: LifecycleOwner, observer: Observer<UserRole>) {
        userRoleLiveData.observe(owner, observer)
    }
}
