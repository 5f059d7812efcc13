/*
 * Drives an account-choice screen: it loads every account when created, then lets the user switch
 * the current account, log out of chosen accounts or log out of the app. Each action runs as a
 * coroutine in viewModelScope and reports through one shared LiveData, emitting Progress first and
 * then Loaded, Changed or Failed. The screen receives these states only after registering through
 * observeAccountLoadResult.
 */
package ru.evdenia.mobileapp.features.accounts_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.domain.Account

class AccountChoiceViewModel(
        private val accountInteractor: IAccountInteractor,
        private val authInteractor: IAuthInteractor
) : ViewModel() {

    /**
     * Screen states; Changed has no data, so a caller learns the new current account from
     * elsewhere.
     */
    sealed class AccountsChoiceResult {
        class Loaded(val accounts: List<Account>) : AccountsChoiceResult()
        class Failed(val throwable: Throwable) : AccountsChoiceResult()
        object Progress : AccountsChoiceResult()
        object Changed: AccountsChoiceResult()
    }

    private val accountsLiveData = MutableLiveData<AccountsChoiceResult>()

    /**
     * Loading starts on creation, and LiveData hands the latest state to an observer that
     * registers later.
     */
    init {
        viewModelScope.launch {
            accountsLiveData.value = AccountsChoiceResult.Progress

            try {
                val accounts = accountInteractor.getAllAccounts()
                // Setting value directly works here because viewModelScope dispatches on the main
                // thread.
                accountsLiveData.value = AccountsChoiceResult.Loaded(accounts)
            } catch (throwable: Throwable) {
                accountsLiveData.value = AccountsChoiceResult.Failed(throwable)
            }
        }
    }

    fun changeCurrentAccount(account: Account) {
        viewModelScope.launch {
            accountsLiveData.value = AccountsChoiceResult.Progress

            try {
                accountInteractor.changeCurrentAccount(account)

                accountsLiveData.value = AccountsChoiceResult.Changed
            } catch (throwable: Throwable) {
                accountsLiveData.value = AccountsChoiceResult.Failed(throwable)
            }
        }
    }

    fun observeAccountLoadResult(owner: LifecycleOwner, observer: Observer<AccountsChoiceResult>) {
        accountsLiveData.observe(owner, observer)
    }

    /**
     * Logouts run one at a time in list order; if one throws, the rest are skipped and Failed is
     * emitted.
     */
    fun logoutFromAccounts(accounts: List<Account>) {
        viewModelScope.launch {
            accountsLiveData.value = AccountsChoiceResult.Progress

            try {
                accounts.forEach {
                    accountInteractor.logoutFromAccount(it)
                }

                // This shadows the parameter; re-reading gives the screen whatever accounts
                // remain.
                val accounts = accountInteractor.getAllAccounts()
                accountsLiveData.value = AccountsChoiceResult.Loaded(accounts)
            } catch (throwable: Throwable) {
                accountsLiveData.value = AccountsChoiceResult.Failed(throwable)
            }
        }
    }

    fun logoutApp() {
        viewModelScope.launch {
            accountsLiveData.value = AccountsChoiceResult.Progress

            try {
                authInteractor.logout()

                // An empty Loaded list is emitted instead of re-reading accounts after the app
                // logout.
                accountsLiveData.value = AccountsChoiceResult.Loaded(listOf())
            } catch (throwable: Throwable) {
                accountsLiveData.value = AccountsChoiceResult.Failed(throwable)
            }
        }
    }
}
