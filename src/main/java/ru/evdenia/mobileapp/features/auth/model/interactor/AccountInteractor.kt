/*
 * Routes account, login and recovery requests for the auth feature to dedicated use cases, and
 * runs most of them on one injected dispatcher (IO unless another is passed in). The phone-confirm
 * and manager-account use cases hold state that this class links together. Confirming a phone
 * first wipes both, then copies the confirmed phone into the manager-account use case. The manager
 * steps that follow (login check, password check or skip) then work against that phone, so
 * confirmation is expected to come first. The remaining methods hand their arguments and results
 * straight through.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

import ru.evdenia.mobileapp.features.auth.model.SecurityConfig
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.UserInfoShortDto
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAddAccountConfirmPhoneNumberUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IAddManagerAccountUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IBruteForceTimerUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IChangeCurrentAccountUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPhoneUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IGetAccountsUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IGetManagerUserUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ILogoutUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IRestorePasswordUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ISmsTimerUseCase
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.AddAccountConfirmPhoneNumberUseCase
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.manager.objects.User

/**
 * The dispatcher is a constructor parameter, so a test dispatcher can be passed in place of the IO
 * default.
 */
class AccountInteractor(
    private val getAccountsUseCase: IGetAccountsUseCase,
    private val logoutUseCase: ILogoutUseCase,
    private val bruteForceTimerUseCase: IBruteForceTimerUseCase,
    private val smsTimerUseCase: ISmsTimerUseCase,
    private val changeCurrentAccountUseCase: IChangeCurrentAccountUseCase,
    private val checkPhoneUseCase: ICheckPhoneUseCase,
    private val addAccountConfirmPhoneNumberUseCase: IAddAccountConfirmPhoneNumberUseCase,
    private val restorePasswordUseCase: IRestorePasswordUseCase,
    private val getManagerUserUseCase: IGetManagerUserUseCase,
    private val addManagerAccountUseCase: IAddManagerAccountUseCase,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IAccountInteractor {

    /**
     * The !! means this throws NullPointerException when the use case reports no current account,
     * so callers rely on one existing.
     */
    override suspend fun getCurrentAccount(): Account = withContext(defaultDispatcher) {
        getAccountsUseCase.getCurrentAccount()!!
    }

    /**
     * Returns whatever list the use case produces after the switch. The caller gets it without a
     * separate getAllAccounts call.
     */
    override suspend fun changeCurrentAccount(account: Account): List<Account> = withContext(defaultDispatcher) {
        changeCurrentAccountUseCase(account)
    }

    override suspend fun removeAccount(account: Account) = withContext(defaultDispatcher) {
        logoutUseCase.removeAccount(account)
    }

    override suspend fun logoutFromAccount(account: Account) = withContext(defaultDispatcher) {
        logoutUseCase.logoutFromAccount(account)
    }

    override suspend fun getAllAccounts(): List<Account> = withContext(defaultDispatcher) {
        getAccountsUseCase.getAllAccounts()
    }

    /**
     * withContext covers only the call that builds the flow. Collection runs in the collector's
     * context unless the returned flow sets its own.
     */
    override suspend fun getSmsTimer(): Flow<Long> = withContext(defaultDispatcher) {
        smsTimerUseCase()
    }

    override suspend fun getBruteForceTimer(remainingSeconds: Long): Flow<Long> = withContext(defaultDispatcher) {
        bruteForceTimerUseCase(remainingSeconds)
    }

    override suspend fun checkPhone(phone: String) {
        withContext(defaultDispatcher) {
            checkPhoneUseCase.checkPhone(phone)
        }
    }

    override suspend fun setManagerLogin(login: String) {
        // Uppercasing uses locale-independent rules. This call is not wrapped in withContext and
        // runs on the caller's dispatcher.
        val managerLogin = login.uppercase(Locale.ROOT)
        // Receives the uppercased login, so for example "abc" is checked as "ABC".
        addManagerAccountUseCase.checkLogin(managerLogin)
    }

    override suspend fun canEnterByEmployeeOnManagerLogin(): Boolean = withContext(defaultDispatcher) {
        addManagerAccountUseCase.canLoginByEmployee()
    }

    override suspend fun skipLoginByManager() {
        withContext(defaultDispatcher) {
            // The manager use case keeps its own phone field. It is refreshed here from the
            // confirm use case so the skip works against the most recently confirmed number.
            addManagerAccountUseCase.phone = addAccountConfirmPhoneNumberUseCase.phone
            addManagerAccountUseCase.skipLoginByManager()
        }
    }

    override suspend fun fetchUserInfo(): UserInfoShortDto = withContext(defaultDispatcher) {
        getAccountsUseCase.fetchUserInfo()
    }

    override suspend fun getManagerSecurityConfig(): SecurityConfig = withContext(defaultDispatcher) {
        getAccountsUseCase.getManagerSecurityConfig()
    }

    override suspend fun checkManagerCredentials(password: String) {
        withContext(defaultDispatcher) {
            addManagerAccountUseCase.checkPassword(password)
        }
    }

    override suspend fun addAccountConfirmPhoneNumber(
        phone: String,
        smsCode: String
    ): AddAccountConfirmPhoneNumberUseCase.AuthType = withContext(defaultDispatcher) {
        clearUseCaseData()
        val authType = addAccountConfirmPhoneNumberUseCase.confirmPhoneNumber(phone, smsCode)
        // Hands the confirmed phone to the manager flow, so later setManagerLogin,
        // checkManagerCredentials or skipLoginByManager calls work with it.
        addManagerAccountUseCase.phone = addAccountConfirmPhoneNumberUseCase.phone

        authType
    }

    override suspend fun restorePassword(email: String): String = withContext(defaultDispatcher) {
        restorePasswordUseCase(email)
    }

    override suspend fun getManagerUser(): User = withContext(defaultDispatcher) {
        getManagerUserUseCase.getManagerUser()
    }

    override suspend fun getEmployeeAccounts(): List<Account> = withContext(defaultDispatcher) {
        getAccountsUseCase.getAllEmployeeAccounts()
    }

    override suspend fun getAllAccountsWithSamePhoneNumber(phoneNumber: String): List<Account> = withContext(defaultDispatcher) {
        getAccountsUseCase.getAllAccountsWithSamePhone(phoneNumber)
    }

    /**
     * Resets the state of both stateful use cases together, so neither keeps data from an earlier
     * attempt while the other starts fresh. It is called only from inside
     * addAccountConfirmPhoneNumber, so it runs on the default dispatcher.
     */
    private fun clearUseCaseData() {
        addAccountConfirmPhoneNumberUseCase.clearData()
        addManagerAccountUseCase.clearData()
    }
}
