/*
 * Handles skipping the usual login. Invoking the use case asks the auth repository to create a
 * profile with a true flag and the registration type. canEnterByEmployee reads the auth candidates
 * from the account repository and checks their roles. Both methods are suspend and only delegate
 * to the two injected repositories.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.RegistrationType
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ISkipLoginByManagerUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAccountRepository
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository

/**
 * UseCase для пропуска авторизации
 */
internal class SkipLoginByManagerUseCase(
    private val authRepository: IAuthRepository,
    private val accountRepository: IAccountRepository
) : ISkipLoginByManagerUseCase {

    /**
     * Создаем локальный профиль. Вход в приложение для работника
     */
    override suspend operator fun invoke() {
        authRepository.createProfile(true, RegistrationType.REGISTRATION)
    }

    /**
     * Возможно ли пройти авторизацию по телефону пользователя
     */
    override suspend fun canEnterByEmployee(): Boolean {
        val accounts = accountRepository.getAuthCandidates()
        // An empty candidate list gives false, and one candidate with the employee-by-phone role
        // is enough for true.
        return accounts.any { it.userRoleEnum == UserRole.EMPLOYEE_BY_PHONE }
    }
}
