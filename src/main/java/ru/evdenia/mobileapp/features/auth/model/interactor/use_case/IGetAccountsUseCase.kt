/*
 * Read-side account queries: the manager security config, accounts by phone, all accounts or only
 * employee accounts, and short user info.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

import ru.evdenia.mobileapp.features.auth.model.SecurityConfig
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.UserInfoShortDto
import ru.evdenia.mobileapp.features.domain.Account

interface IGetAccountsUseCase {
    suspend fun getManagerSecurityConfig(): SecurityConfig

    suspend fun getAllAccountsWithSamePhone(phoneNumber: String): List<Account>

    suspend fun getAllAccounts(): List<Account>

    suspend fun fetchUserInfo(): UserInfoShortDto

    suspend fun getAllEmployeeAccounts(): List<Account>

    /**
     * The result is nullable here, so callers must handle the case where there is no current
     * account.
     */
    suspend fun getCurrentAccount(): Account?
}
