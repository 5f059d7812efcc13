/*
 * Decides which authentication screen the app opens with and checks whether the server reports
 * technical works. On creation, a coroutine runs app migration first, then reads the stored
 * accounts and the PIN state, publishes one start mode to a LiveData and launches the server
 * check. The UI subscribes through observeStartMode; if the check returns a module status, the
 * warning activity is started and the process exits.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.common.data.ServerModuleStatusDTO
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAppMigrationInteractor
import ru.evdenia.mobileapp.features.auth.model.interactor.IAuthInteractor
import ru.evdenia.mobileapp.features.core.model.interactor.IServerStatusInteractor
import ru.evdenia.mobileapp.features.server_status_ui.activity.TechnicalWorksWarningActivity

class AuthFlowViewModel(
    private val authInteractor: IAuthInteractor,
    private val accountInteractor: IAccountInteractor,
    private val appMigrationInteractor: IAppMigrationInteractor,
    private val serverStatusInteractor: IServerStatusInteractor,
) : ViewModel() {

    /**
     * Written only by the init coroutine on viewModelScope, which runs on the main dispatcher, so
     * assigning value directly is allowed.
     */
    private val authStartModeLiveData = MutableLiveData<AuthStartMode>()

    init {
        viewModelScope.launch {
            // Awaited before any account or PIN read, so those reads see the migrated state.
            appMigrationInteractor.migrate()

            val allAccounts = accountInteractor.getAllAccounts()

            // With no stored accounts, the PIN state is never consulted and the mode is
            // Authorization.
            if (allAccounts.isEmpty()) {
                authStartModeLiveData.value = AuthStartMode.Authorization
                checkServerStatus()
                return@launch
            }

            val hasPinCode = authInteractor.hasPinCode()

            if (hasPinCode) {
                authStartModeLiveData.value = AuthStartMode.CheckPin
                checkServerStatus()
                return@launch
            }

            // The PIN code state is queried again before choosing the start mode
            if (!authInteractor.hasPinCode()) {
                // Reached when accounts exist but the first query reported no PIN.
                authStartModeLiveData.value = AuthStartMode.MigratePinCode
            } else {
                authStartModeLiveData.value = AuthStartMode.Authorization
            }

            checkServerStatus()
        }
    }

    private fun checkServerStatus() {
        viewModelScope.launch {
            // A null result means the flow continues; any non-null status triggers the warning
            // screen.
            val moduleStatus: ServerModuleStatusDTO? = serverStatusInteractor.checkServerStatusWork()

            if(moduleStatus != null) {
                val intent = TechnicalWorksWarningActivity.getIntent(App.get(), moduleStatus)
                // Show the technical works screen and terminate the current process
                withContext(Dispatchers.Main) {
                    App.get().startActivity(intent)
                    Runtime.getRuntime().exit(0)
                }
            }
        }

    }

    /**
     * LiveData replays its latest value, so an observer attached after init finishes still gets
     * the start mode.
     */
    fun observeStartMode(observer: Observer<AuthStartMode>, owner: LifecycleOwner) {
        authStartModeLiveData.observe(owner, observer)
    }

    sealed class AuthStartMode {
        object CheckPin : AuthStartMode()
        object MigratePinCode : AuthStartMode()
        object Authorization : AuthStartMode()
    }

}
