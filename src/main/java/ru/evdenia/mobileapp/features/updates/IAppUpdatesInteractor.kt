/*
 * Defines the contract for checking, starting and installing app updates, and for resetting the
 * login counter after an update.
 */
package ru.evdenia.mobileapp.features.updates

import android.app.Activity

import com.google.android.play.core.appupdate.AppUpdateInfo

import kotlinx.coroutines.flow.Flow

interface IAppUpdatesInteractor {
    suspend fun checkForUpdates(): Flow<AppUpdateAvailabilityResult>
    fun requestForUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo)
    fun installUpdates()
    fun resetCountAppLoginAfterUpdate()
}
