/*
 * A single suspend migrate call, with the same name as the one in IAppMigrationInteractor.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor.use_case

interface IMigrationFromLegacyToHybridAccountsUseCase {
    suspend fun migrate()
}
