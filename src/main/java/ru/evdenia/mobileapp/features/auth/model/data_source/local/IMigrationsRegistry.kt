/*
 * Contract for recording, per app version name, whether a migration still has to run.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.local

interface IMigrationsRegistry {
	fun needMigrate(appVersionName: String): Boolean
	fun setMigrated(appVersionName: String)
}
