/*
 * invoke and canEnterByEmployee are separate suspend calls: one acts and the other returns a
 * Boolean.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

interface ISkipLoginByManagerUseCase {
    suspend operator fun invoke()

    suspend fun canEnterByEmployee(): Boolean
}
