/*
 * Holds a mutable login and password next to a parameterless invoke and a separate createProfile
 * step.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

interface ICheckManagerCredentialsUseCase {
    var login: String

    var password: String

    fun clearData()

    suspend operator fun invoke()

    suspend fun createProfile()
}
