/*
 * A single suspend entry point for running an app migration from a coroutine.
 */
package ru.evdenia.mobileapp.features.auth.model.interactor

interface IAppMigrationInteractor {
    suspend fun migrate()
}
