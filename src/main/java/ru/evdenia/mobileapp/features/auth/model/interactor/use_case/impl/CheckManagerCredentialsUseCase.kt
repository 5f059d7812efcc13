/*
 * Checks a manager login and password held in this object against the auth repository, then
 * creates a profile. Callers set login and password first. invoke sends them and, only if that
 * check returns without throwing, calls createProfile with false and
 * RegistrationType.REGISTRATION, the same call createProfile makes alone. clearData empties both
 * fields.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.RegistrationType
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckManagerCredentialsUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository

class CheckManagerCredentialsUseCase(
    private val authRepository: IAuthRepository
) : ICheckManagerCredentialsUseCase {

    private var _login = ""
    override var login: String
        get() = _login
        set(value) {
            _login = value
        }

    private var _password = ""
    override var password: String
        get() = _password
        set(value) {
            _password = value
        }

    override suspend fun invoke() {
        authRepository.checkManagerCredentials(login, password)
        authRepository.createProfile(false, RegistrationType.REGISTRATION)
    }

    override suspend fun createProfile() {
        authRepository.createProfile(false, RegistrationType.REGISTRATION)
    }

    override fun clearData() {
        login = ""
        password = ""
    }
}
