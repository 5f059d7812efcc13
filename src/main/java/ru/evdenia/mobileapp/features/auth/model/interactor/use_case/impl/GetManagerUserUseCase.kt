/*
 * Returns the manager User by passing the call straight to the account repository, adding no logic
 * of its own.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IGetManagerUserUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.manager.objects.User

class GetManagerUserUseCase(
    private val accountRepository: IAccountRepository,
) : IGetManagerUserUseCase {

    override suspend fun getManagerUser(): User {
        return accountRepository.getManagerUser()
    }
}
