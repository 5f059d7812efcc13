/*
 * Returns a UserRole; phone and cardNumber are nullable, and managerLogin is not.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

import ru.evdenia.mobileapp.features.auth.model.UserRole

interface IAuthAppUseCase {
    suspend operator fun invoke(phone: String?, managerLogin: String, cardNumber: String?): UserRole
}
