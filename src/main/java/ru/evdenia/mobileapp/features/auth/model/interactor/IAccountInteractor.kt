/*
 * Declares the suspend contract for handling several accounts: finding accounts by phone,
 * switching, logging out of and removing accounts, confirming a phone by SMS code, checking
 * manager credentials and exposing countdown flows. Every member is a suspend function, so callers
 * must invoke it from a coroutine. The methods for lookup, switching and logout all pass around
 * the same Account domain type.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor

import kotlinx.coroutines.flow.Flow
import ru.evdenia.mobileapp.features.auth.model.SecurityConfig
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.UserInfoShortDto
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl.AddAccountConfirmPhoneNumberUseCase
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.manager.objects.User

interface IAccountInteractor {
    suspend fun getAllAccountsWithSamePhoneNumber(phoneNumber: String): List<Account>

    suspend fun addAccountConfirmPhoneNumber(
        phone: String,
        smsCode: String
    ): AddAccountConfirmPhoneNumberUseCase.AuthType

    suspend fun getManagerSecurityConfig(): SecurityConfig

    suspend fun checkManagerCredentials(password: String)

    suspend fun checkPhone(phone: String)

    suspend fun canEnterByEmployeeOnManagerLogin(): Boolean

    suspend fun skipLoginByManager()

    suspend fun logoutFromAccount(account: Account)

    suspend fun getAllAccounts(): List<Account>

    suspend fun fetchUserInfo(): UserInfoShortDto

    suspend fun getEmployeeAccounts(): List<Account>

    suspend fun changeCurrentAccount(account: Account): List<Account>

    suspend fun removeAccount(account: Account)

    suspend fun restorePassword(email: String): String

    suspend fun getManagerUser(): User

    /**
     * Returns a non-null Account, while IGetAccountsUseCase.getCurrentAccount may return null, so
     * an implementation that delegates there has to resolve the null case itself.
     */
    suspend fun getCurrentAccount(): Account

    suspend fun getSmsTimer(): Flow<Long>

    suspend fun getBruteForceTimer(remainingSeconds: Long): Flow<Long>

    suspend fun setManagerLogin(login: String)
}
