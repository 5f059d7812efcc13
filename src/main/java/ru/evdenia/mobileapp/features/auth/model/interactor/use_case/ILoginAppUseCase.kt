/*
 * A parameterless suspend invoke operator whose result is a UserRole.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

import ru.evdenia.mobileapp.features.auth.model.UserRole

interface ILoginAppUseCase {
    suspend operator fun invoke(): UserRole
}
