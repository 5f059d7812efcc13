/*
 * Passes a phone number to the auth repository's checkPhone and returns nothing; any exception
 * from that call reaches the caller unchanged.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckPhoneUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository

class CheckPhoneUseCase(
    private val authRepository: IAuthRepository
) : ICheckPhoneUseCase {

    override suspend fun checkPhone(phone: String) {
        authRepository.checkPhone(phone)
    }
}
