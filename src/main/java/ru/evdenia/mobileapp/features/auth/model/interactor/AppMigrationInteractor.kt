/*
 * Runs one-off app migrations on the IO dispatcher, each guarded by a registry key so that it runs
 * only while the key is not yet marked done.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.evdenia.mobileapp.features.auth.model.data_source.local.IMigrationsRegistry
import ru.evdenia.mobileapp.features.auth.model.interactor.use_case.IMigrationFromLegacyToHybridAccountsUseCase

class AppMigrationInteractor(
    private val migrationsRegistry: IMigrationsRegistry,
    private val migrationFromLegacyToHybridAccounts: IMigrationFromLegacyToHybridAccountsUseCase
) : IAppMigrationInteractor {

    override suspend fun migrate() {
        withContext(Dispatchers.IO) {
            if (migrationsRegistry.needMigrate(MIGRATION_FROM_2_1_21_TO_2_1_22)) {
                migrationFromLegacyToHybridAccounts.migrate()
                // The key is marked only after migrate() returns, so if that call throws, the key
                // stays unmarked and the migration is retried on the next call.
                migrationsRegistry.setMigrated(MIGRATION_FROM_2_1_21_TO_2_1_22)
            }
        }
    }

    companion object {
        private const val MIGRATION_FROM_2_1_21_TO_2_1_22 = "MIGRATION_FROM_2_1_21_TO_2_1_22"
    }
}
