/*
 * A mutable login and password sit next to a parameterless suspend invoke operator.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

interface ICheckPreClientCredentialsUseCase {
    var login: String

    var password: String

    suspend operator fun invoke()
}
