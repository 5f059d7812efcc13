/*
 * Saves a PIN code by handing the given string unchanged to the auth repository, with no length or
 * content checks here.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IUpdatePinCodeUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository

/**
 * UseCase для создания или обновления пинкода
 */
internal class UpdatePinCodeUseCase(
    private val authRepository: IAuthRepository
) : IUpdatePinCodeUseCase {

    /**
     * Сохраняем пин-код
     */
    override suspend operator fun invoke(pinCode: String) {
        authRepository.updatePinCode(pinCode)
    }
}
