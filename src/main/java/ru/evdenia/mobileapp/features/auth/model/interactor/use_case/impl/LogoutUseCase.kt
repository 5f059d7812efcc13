/*
 * Signs users out of the whole app or out of a single stored account. logoutApp clears the auth,
 * account and analytics state. logoutFromAccount falls back to logoutApp when only one account
 * exists. Otherwise it removes the account and passes the remaining accounts to
 * unsubscribeFromTopics. It then runs role-dependent push and phone cleanup.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ILogoutUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository
import ru.evdenia.mobileapp.features.domain.Account
import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository
import ru.evdenia.mobileapp.features.utils.debug

internal class LogoutUseCase(
    private val authRepository: IAuthRepository,
    private val accountRepository: IAccountRepository,
    private val fcmRepository: IFcmRepository,
    private val analyticsPreferences: IAnalyticsPreferences
) : ILogoutUseCase {

    override suspend fun logoutApp() {
        authRepository.logout()
        accountRepository.logout()
        analyticsPreferences.clear()
        // Push deactivation runs last and a failure is only logged, so the local state has already
        // been cleared if it throws.
        try {
            fcmRepository.deactivateFcm()
        } catch (t: Throwable) {
            debug(t)
        }
    }

    override suspend fun logoutFromAccount(account: Account) {
        // Read before removal, so the size check below still counts the removed account; size 1
        // means it was the only employee account.
        val employeeAccounts = accountRepository.getEmployeeAccounts()
        val allAccounts = accountRepository.getAllAccounts()
        if (allAccounts.size == 1) {
            logoutApp()
            return
        }
        accountRepository.removeAccountById(account.internalId)
        val newAccounts = accountRepository.getAllAccounts()
        // This call sits outside the try, so a failure here propagates after the account is
        // already removed.
        fcmRepository.unsubscribeFromTopics(accounts = newAccounts)
        try {
            if (account.userRoleEnum == UserRole.EMPLOYEE_BY_PHONE) {
                if (employeeAccounts.size <= 1) {
                    authRepository.updatePetrolPayPhone(petrolPayPhone = "")
                    fcmRepository.deactivateFcmByUserName(userName = account.accountName)
                } else {
                    authRepository.detachAccountByPhoneNumber(phoneNumber = account.phone)
                }
            } else {
                fcmRepository.deactivateFcmByUserName(userName = account.accountName)
            }
        } catch (t: Throwable) {
            debug(t)
        }
    }

    override suspend fun removeAccount(account: Account) {
        // Removes only the stored account, with no push or phone cleanup.
        accountRepository.removeAccountById(accountId = account.internalId)
    }
}
