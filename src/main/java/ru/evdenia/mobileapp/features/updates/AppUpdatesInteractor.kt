/*
 * Runs Google Play flexible in-app updates from check to install. checkForUpdates queries Play and
 * either emits a result for the UI or, if an update is already downloaded, posts an install
 * notification. requestForUpdate starts the download and registers a listener that posts the same
 * notification once the download finishes. Tapping the notification's action sends a broadcast to
 * AppUpdatesReceiver, which calls installUpdates. resetCountAppLoginAfterUpdate writes the login
 * counter stored in the auth preferences.
 */
package ru.evdenia.mobileapp.features.updates

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.features.auth.model.data_source.local.IAuthPreferences
import ru.evdenia.mobileapp.features.utils.debug

class AppUpdatesInteractor(
    private val context: Context,
    private val appUpdateManager: AppUpdateManager,
    private val authPreferences: IAuthPreferences
) : IAppUpdatesInteractor {

    companion object {
        /**
         * The same value serves as the request code for the update flow and for the notification's
         * PendingIntent.
         */
        private const val APP_UPDATE_REQUEST_CODE = 10000
        private const val FIRST_LOGIN_AFTER_APP_UPDATED = 0
        const val NOTIFICATION_TAG = "APP_UPDATES"
    }

    /**
     * Play calls this listener on every install state change. It reacts only when the state
     * reaches DOWNLOADED, by offering the user the install.
     */
    private val appUpdateListener = InstallStateUpdatedListener { installState ->
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            debug("InstallStatus.DOWNLOADED")
            showUpdateReadyToInstallNotification()
        }
    }

    /**
     * Each collection starts a fresh query. The flow emits at most one value, from the success
     * callback. When the update is already downloaded, it emits nothing and shows the notification
     * instead.
     */
    override suspend fun checkForUpdates(): Flow<AppUpdateAvailabilityResult> = callbackFlow {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateReadyToInstallNotification()
            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                )
            ) {
                // trySend is used because the callback runs outside a coroutine and cannot
                // suspend.
                trySend(AppUpdateAvailabilityResult.Available(appUpdateInfo))
            } else {
                trySend(AppUpdateAvailabilityResult.Unavailable)
            }
        }

        // awaitClose keeps the callbackFlow open until the collector cancels. Without it, the
        // block would end and close the channel before the asynchronous task calls back.
        awaitClose {
            debug("checkForUpdates canceled")
        }
    }

    /**
     * The listener is registered before the flow starts so that the later DOWNLOADED state is
     * observed. The update type passed here matches the FLEXIBLE type checked in checkForUpdates.
     */
    override fun requestForUpdate(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        appUpdateManager.registerListener(appUpdateListener)
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            AppUpdateType.FLEXIBLE,
            activity,
            APP_UPDATE_REQUEST_CODE
        )
    }

    private fun showUpdateReadyToInstallNotification() {
        val channelId: String = ResourceManager.getString(R.string.default_notification_channel_id)
        val notificationManager: NotificationManagerCompat =
            NotificationManagerCompat.from(context)

        // The intent carries only the action, so it is delivered to receivers matching
        // ACTION_INSTALL_UPDATES, such as AppUpdatesReceiver.
        val actionIntent = Intent()
        actionIntent.setAction(AppUpdatesReceiver.ACTION_INSTALL_UPDATES)
        // FLAG_UPDATE_CURRENT reuses any existing PendingIntent with this request code and
        // refreshes its extras. FLAG_IMMUTABLE is required for PendingIntents on recent Android
        // versions.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                APP_UPDATE_REQUEST_CODE,
                actionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val notification = NotificationCompat.Builder(
            context, channelId
        ).setContentTitle(context.getString(R.string.app_name))
            .setSmallIcon(R.drawable.logo_ppr)
            .setContentText("Обновление готово к установке")
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .addAction(0, "Установить", pendingIntent)
            .setAutoCancel(true)
            .build()

        // Without the POST_NOTIFICATIONS permission, the notification is built but never shown.
        // The permission is checked against App.get() rather than the injected context.
        if (ActivityCompat.checkSelfPermission(
                App.get(), Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The tag plus the id Int.MAX_VALUE identify this notification. AppUpdatesReceiver
            // cancels by the same pair, and a repeat notify replaces the earlier one.
            notificationManager.notify(NOTIFICATION_TAG, Int.MAX_VALUE, notification)
        }
    }

    /**
     * Completes the flexible update that Play has already downloaded.
     */
    override fun installUpdates() {
        appUpdateManager.completeUpdate()
    }

    override fun resetCountAppLoginAfterUpdate() {
        // Sets the counter to FIRST_LOGIN_AFTER_APP_UPDATED, which is 0.
        authPreferences.countAppLoginAfterUpdate = FIRST_LOGIN_AFTER_APP_UPDATED
    }

}
