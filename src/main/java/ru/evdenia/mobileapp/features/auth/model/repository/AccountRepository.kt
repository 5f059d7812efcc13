/*
 * Keeps the app's saved accounts in a local store through AccountDao, plus two pieces of
 * memory-only state: the manager User fetched from managerUserApi and a list of auth candidates.
 * Most methods pass straight through to the DAO, while remote calls run inside
 * commonErrorFactory.executeSuspend. Switching the current account and logging out both clear
 * WebView cookies before touching stored accounts.
 */
package ru.evdenia.mobileapp.features.auth.model.repository

import ru.evdenia.mobileapp.driver.other.network.interceptor.WebViewCookieHandler
import ru.evdenia.mobileapp.features.auth.model.SecurityConfig
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IEmployeeAuthApi
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.IManagerUserApi
import ru.evdenia.mobileapp.features.auth.model.data_source.remote.dto.UserInfoShortDto
import ru.evdenia.mobileapp.features.core.error.ICommonErrorFactory
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.domain.AccountDao
import ru.evdenia.mobileapp.manager.objects.User

class AccountRepository(
    private val accountDao: AccountDao,
    private val managerUserApi: IManagerUserApi,
    private val employeeAuthApi: IEmployeeAuthApi,
    private val cookieHandler: WebViewCookieHandler,
    private val commonErrorFactory: ICommonErrorFactory
) : IAccountRepository {

    /**
     * Assigned only inside fetchUser; getManagerUser fetches while it is null, and
     * tryGetManagerUser returns it as is.
     */
    private var cachedManagerUser: User? = null
    private val authCandidates = mutableListOf<Account>()

    override suspend fun getAllAccounts(): List<Account> {
        return accountDao.getAll()
    }

    override suspend fun addAllAccounts(accounts: List<Account>): List<Long> {
        // A null list from the DAO becomes empty and null ids are dropped, so the result can be
        // shorter than the input: ids [5, null, 7] come back as [5, 7].
        return accountDao.addAll(accounts).orEmpty().filterNotNull()
    }

    override suspend fun removeAccountByIds(accountIds: List<Long>) {
        // One delete call per id, in list order; an empty list makes no DAO call.
        accountIds.forEach {
            accountDao.deleteByInternalId(it)
        }
    }

    override suspend fun getManagerUser(): User {
        // Fetches only while no user is stored; once fetchUser has assigned the field, later calls
        // return it without a request.
        if (cachedManagerUser == null) {
            cachedManagerUser = this.fetchUser()
        }

        return cachedManagerUser!!
    }

    override suspend fun getEmployeeAccounts(): List<Account> {
        return accountDao.getEmployeeAccounts()
    }

    override suspend fun saveAuthCandidates(accountList: List<Account>) {
        // Clearing first makes this a replacement of the previous candidates, not an append.
        authCandidates.clear()
        authCandidates.addAll(accountList)
    }

    override suspend fun getAuthCandidates(): List<Account> {
        // Returns the backing list itself, so a caller holding it sees later saves and the clear
        // done by logout.
        return authCandidates
    }

    override suspend fun updateAccount(account: Account) {
        accountDao.updateAccount(account)
    }

    override suspend fun updateAccountRoleByAccountNameAndPhone(
        accountName: String,
        phone: String,
        userRoleName: String
    ) {
        accountDao.updateAccountRoleByAccountNameAndPhone(
            accountName = accountName,
            phone = phone,
            userRole = userRoleName
        )
    }

    override suspend fun logout() {
        cookieHandler.removeAllCookies()
        authCandidates.clear()
        accountDao.deleteAll()
    }

    override suspend fun addAccount(account: Account): Long {
        return accountDao.add(account)
    }

    override suspend fun changeCurrentAccountByInternalId(internalId: Long) {
        cookieHandler.removeAllCookies()
        // The reset runs before the new account is marked; in the other order it would run after
        // the new choice was made.
        accountDao.resetCurrentAccount()
        accountDao.setCurrentAccountByInternalId(internalId)
    }

    override suspend fun fetchUser(): User = commonErrorFactory.executeSuspend {
        // Assigning the field here means a direct fetchUser call also refreshes what
        // getManagerUser and tryGetManagerUser return.
        cachedManagerUser = managerUserApi.getUser()
        cachedManagerUser!!
    }

    override fun tryGetManagerUser(): User? {
        return cachedManagerUser
    }

    override suspend fun fetchUserInfo(): UserInfoShortDto = commonErrorFactory.executeSuspend {
        employeeAuthApi.getCurrentUserInfo()
    }

    override suspend fun getManagerSecurityConfig(): SecurityConfig =
        commonErrorFactory.executeSuspend {
            employeeAuthApi.getSecurityConfig()
        }

    override suspend fun updateAccountName(phone: String, name: String, userRole: String) {
        accountDao.updateAccountName(name = name, phone = phone, userRole = userRole)
    }

    override suspend fun removeAccountById(accountId: Long) {
        accountDao.deleteByInternalId(accountId)
    }

    override suspend fun isAccountExistsByPhone(phone: String): Boolean {
        // The DAO returns a count, and any value above zero means true: 2 matching rows give true,
        // 0 gives false.
        return accountDao.isExistByPhone(phone) > 0
    }

    // No-op
    override suspend fun removePhone(phone: String) {

    }

    // No-op
    override suspend fun changeCurrentAccountByAccountName(accountName: String) {

    }

    override suspend fun changeCurrentAccount(account: Account): List<Account> {
        this.changeCurrentAccountByInternalId(account.internalId)

        // Read after the switch, so the list reflects the new current account.
        return accountDao.getAll()
    }

    override suspend fun getCurrentAccount(): Account {
        // Requires a current account in the store; if the DAO returns null, !! throws
        // NullPointerException.
        return accountDao.getCurrentAccount()!!
    }

    override suspend fun updateCurrentAccountCardNumber(cardNumber: String, cardName: String) {
        accountDao.updateCurrentAccountCardNumber(cardNumber, cardName)
    }

    override suspend fun getAllAccountsWithSamePhoneNumber(phoneNumber: String): List<Account> {
        // Loads every account and filters in memory by exact string equality, so the same number
        // written in another format does not match.
        return getAllAccounts().filter {
            it.phone == phoneNumber
        }
    }

}
