/*
 * A single suspend invoke operator, so an instance is called like a function: useCase().
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

interface IAccountMigrationUseCase {
    suspend operator fun invoke()
}
