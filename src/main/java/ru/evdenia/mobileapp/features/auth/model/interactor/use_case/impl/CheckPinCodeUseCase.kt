/*
 * Delegates PIN checks to the auth repository. invoke returns the repository's result for the
 * given code and hasPinCode whether one exists, with nothing cached here.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPinCodeUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository

class CheckPinCodeUseCase(
    private val authRepository: IAuthRepository
) : ICheckPinCodeUseCase {

    override suspend fun invoke(pinCode: String): Boolean {
        return authRepository.checkPinCode(pinCode)
    }

    override suspend fun hasPinCode(): Boolean {
        return authRepository.hasPinCode()
    }
}
