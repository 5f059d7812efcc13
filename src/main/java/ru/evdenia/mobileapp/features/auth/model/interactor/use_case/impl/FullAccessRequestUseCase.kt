/*
 * Creates a new employee profile in registration mode, then files a full-access request with the
 * given name, surname and patronymic.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.RegistrationType
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IFullAccessRequestUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository

class FullAccessRequestUseCase(
    private val authRepository: IAuthRepository
) : IFullAccessRequestUseCase {

    override suspend operator fun invoke(name: String, surname: String, patronymic: String) {
        // The profile is created first, so if that call throws, no access request is sent.
        authRepository.createProfile(newEmployeeAccountRequired = true, registrationType = RegistrationType.REGISTRATION)
        authRepository.createFullAccessRequest(name, surname, patronymic)
    }
}
