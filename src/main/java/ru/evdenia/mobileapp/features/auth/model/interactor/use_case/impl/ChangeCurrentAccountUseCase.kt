/*
 * Passes the chosen account to the account repository's changeCurrentAccount and returns the
 * account list that call yields, adding no logic of its own.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IChangeCurrentAccountUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.features.domain.Account

class ChangeCurrentAccountUseCase(
    private val accountRepository: IAccountRepository
) : IChangeCurrentAccountUseCase {

    override suspend fun invoke(account: Account): List<Account> {
        return accountRepository.changeCurrentAccount(account)
    }
}
