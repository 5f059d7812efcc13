/*
 * Checks a card number and then its password against the auth repository, keeping the number
 * between the two steps. checkCardNumber stores the number when the check passes or fails with
 * CardAlreadyInUseApiError. checkCardPassword sends that stored number along with the password,
 * and clearData resets it to empty.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case.impl

import ru.evdenia.mobileapp.features.auth.model.data_source.remote.error.CardAlreadyInUseApiError
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.ICheckCardCredentialsUseCase
import ru.evdenia.mobileapp.features.auth.model.repository.IAuthRepository

class CheckCardCredentialsUseCase(
    private val authRepository: IAuthRepository
) : ICheckCardCredentialsUseCase {

    private var _confirmedCardNumber = ""
    override var confirmedCardNumber: String
        get() = _confirmedCardNumber
        set(value) {
            _confirmedCardNumber = value
        }

    override suspend fun checkCardNumber(cardNumber: String) {
        try {
            authRepository.checkCardNumber(cardNumber)
        } catch (cardAlreadyInUseApiError: CardAlreadyInUseApiError) {
            // A card that is already in use is still remembered before the error is passed on
            confirmedCardNumber = cardNumber
            throw cardAlreadyInUseApiError
        }

        // Any other exception from the check skips this line, so an earlier confirmed number stays
        // in place.
        confirmedCardNumber = cardNumber
    }

    override suspend fun checkCardPassword(password: String) {
        authRepository.checkCardCredentials(confirmedCardNumber, password)
    }

    override fun clearData() {
        confirmedCardNumber = ""
    }
}
