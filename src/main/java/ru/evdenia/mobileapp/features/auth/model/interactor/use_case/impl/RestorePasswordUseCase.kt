/*
 * Asks the auth repository to restore the password for an email and returns the sentTo value from
 * its response to the caller.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IRestorePasswordUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository

class RestorePasswordUseCase(
    private val authRepository: IAuthRepository
) : IRestorePasswordUseCase {

    override suspend operator fun invoke(email: String): String {
        val response = authRepository.restorePassword(email = email)
        return response.sentTo
    }
}
