/*
 * Gives callers account lookups by delegating to the account repository. Nearly every method
 * passes its call through unchanged, and only the same-phone lookup adds filtering of its own.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.SecurityConfig
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.UserInfoShortDto
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IGetAccountsUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.features.domain.Account

class GetAccountsUseCase(
    private val accountRepository: IAccountRepository
) : IGetAccountsUseCase {

    /**
     * Returns null when the repository holds no current account.
     */
    override suspend fun getCurrentAccount(): Account? {
        return accountRepository.getCurrentAccount()
    }

    override suspend fun getAllAccounts(): List<Account> {
        return accountRepository.getAllAccounts()
    }

    override suspend fun getAllEmployeeAccounts(): List<Account> {
        return accountRepository.getEmployeeAccounts()
    }

    /**
     * Loads every account and filters in memory by exact string equality on phone. Differently
     * formatted numbers therefore do not match, and an empty list comes back when nothing matches.
     */
    override suspend fun getAllAccountsWithSamePhone(phoneNumber: String): List<Account> {
        return accountRepository.getAllAccounts()
            .filter { it.phone == phoneNumber }
    }

    override suspend fun fetchUserInfo(): UserInfoShortDto {
        return accountRepository.fetchUserInfo()
    }

    override suspend fun getManagerSecurityConfig(): SecurityConfig {
        return accountRepository.getManagerSecurityConfig()
    }
}
