/*
 * Switches to the given account and returns a List<Account> from the same call.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

import ru.evdenia.mobileapp.features.domain.Account

interface IChangeCurrentAccountUseCase {
    suspend operator fun invoke(account: Account): List<Account>
}
