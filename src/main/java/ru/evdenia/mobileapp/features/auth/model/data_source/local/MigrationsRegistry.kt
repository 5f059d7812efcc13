/*
 * Tracks migrations with one Boolean per app version name, using the name itself as the key. A
 * name that was never recorded reads as needing migration.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.local

import android.content.SharedPreferences

class MigrationsRegistry(
	private val sharedPreferences: SharedPreferences
): IMigrationsRegistry {

	override fun needMigrate(appVersionName: String): Boolean {
		return sharedPreferences.getBoolean(appVersionName, true)
	}

	override fun setMigrated(appVersionName: String) {
		// Storing false makes needMigrate return false for this exact name from now on, and commit
		// writes it synchronously instead of queueing it like apply.
		sharedPreferences.edit().putBoolean(appVersionName, false).commit()
	}
}
