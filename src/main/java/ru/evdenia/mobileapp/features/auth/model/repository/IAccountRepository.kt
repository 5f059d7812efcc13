/*
 * Declares the account operations used by the auth code: stored-account queries and updates,
 * switching the current account, the auth-candidate list, and remote fetches of the manager user,
 * user info and security config, all implemented by AccountRepository.
 */
package ru.evdenia.mobileapp.features.auth.model.repository

import ru.evdenia.mobileapp.features.auth.model.SecurityConfig
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.UserInfoShortDto
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.manager.objects.User

interface IAccountRepository {
    suspend fun getAllAccounts(): List<Account>

    suspend fun addAllAccounts(accounts: List<Account>): List<Long>

    suspend fun removeAccountByIds(accountIds: List<Long>)

    suspend fun getManagerUser(): User

    suspend fun getEmployeeAccounts(): List<Account>

    suspend fun saveAuthCandidates(accountList: List<Account>)

    suspend fun getAuthCandidates(): List<Account>

    suspend fun updateAccount(account: Account)

    suspend fun updateAccountRoleByAccountNameAndPhone(
        accountName: String, phone: String, userRoleName: String
    )

    suspend fun logout()

    suspend fun addAccount(account: Account): Long

    suspend fun changeCurrentAccountByInternalId(internalId: Long)

    suspend fun fetchUser(): User

    /**
     * The only non-suspending member, so it can be called outside a coroutine; in
     * AccountRepository it returns the cached user or null and never makes a request.
     */
    fun tryGetManagerUser(): User?

    suspend fun fetchUserInfo(): UserInfoShortDto

    suspend fun getManagerSecurityConfig(): SecurityConfig

    suspend fun updateAccountName(phone: String, name: String, userRole: String)

    suspend fun removeAccountById(accountId: Long)

    suspend fun isAccountExistsByPhone(phone: String): Boolean

    suspend fun removePhone(phone: String)

    suspend fun changeCurrentAccountByAccountName(accountName: String)

    /**
     * Returns the account list as read after the switch.
     */
    suspend fun changeCurrentAccount(account: Account): List<Account>

    /**
     * Non-null return type; AccountRepository throws when no current account is stored.
     */
    suspend fun getCurrentAccount(): Account

    suspend fun updateCurrentAccountCardNumber(cardNumber: String, cardName: String)

    suspend fun getAllAccountsWithSamePhoneNumber(phoneNumber: String): List<Account>
}
