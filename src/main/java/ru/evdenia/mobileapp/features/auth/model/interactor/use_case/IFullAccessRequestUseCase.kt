/*
 * Takes the name, surname and patronymic as three separate strings through invoke.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

interface IFullAccessRequestUseCase {
    suspend operator fun invoke(name: String, surname: String, patronymic: String)
}
