/*
 * Checks a pre-client's login and password with the auth repository, then rewrites the stored role
 * of the current account to the manager role. Because invoke takes no arguments, callers must set
 * login and password first.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPreClientCredentialsUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository
import ru.evdenia.mobileapp.features.domain.Account

class CheckPreClientCredentialsUseCase(
    private val authRepository: IAuthRepository,
    private val accountRepository: IAccountRepository
) : ICheckPreClientCredentialsUseCase {

    override var login: String = ""
    override var password: String = ""

    override suspend fun invoke() {
        authRepository.checkPreClientCredentials(login, password)
        // The copy only supplies the new role value, since the update finds the account by its
        // name and phone. If the credential check above throws, this step never runs and the role
        // stays unchanged.
        val targetAccount: Account = accountRepository.getCurrentAccount()!!
            .copy(userRole = UserRole.MANAGER.serverName)

        accountRepository.updateAccountRoleByAccountNameAndPhone(
            targetAccount.accountName,
            targetAccount.phone,
            targetAccount.userRole
        )
    }
}
