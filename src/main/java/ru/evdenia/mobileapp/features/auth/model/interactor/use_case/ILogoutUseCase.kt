/*
 * Three suspend exits: a logout from the whole app, a logout from one Account, and the removal of
 * an Account.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

import ru.evdenia.mobileapp.features.domain.Account

interface ILogoutUseCase {
    suspend fun logoutApp()

    suspend fun logoutFromAccount(account: Account)

    suspend fun removeAccount(account: Account)
}
