/*
 * Takes an email and returns a String result from a suspend invoke.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

interface IRestorePasswordUseCase {
    suspend operator fun invoke(email: String): String
}
