/*
 * Reacts to two broadcasts, checked independently. The install action from the update notification
 * cancels that notification and completes the update. ACTION_MY_PACKAGE_REPLACED, sent after the
 * app is updated, resets the stored login counter. The interactor is injected when the receiver is
 * constructed.
 */
package ru.evdenia.mobileapp.features.updates

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import javax.inject.Inject

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.updates.di.AppUpdateComponentApi

class AppUpdatesReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_INSTALL_UPDATES = "ACTION_INSTALL_UPDATES"
    }

    @Inject
    lateinit var appUpdatesInteractor: IAppUpdatesInteractor

    /**
     * The system creates the receiver instance, so the interactor field is filled here from the
     * application component storage before onReceive can use it.
     */
    init {
        App.get()
            .componentStorage
            .getOrCreateComponent(AppUpdateComponentApi::class)
            .inject(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_INSTALL_UPDATES) {
            val notificationManager: NotificationManagerCompat =
                NotificationManagerCompat.from(context)
            // The notification is cancelled by the same tag and id that AppUpdatesInteractor used
            // to post it.
            notificationManager.cancel(
                AppUpdatesInteractor.NOTIFICATION_TAG,
                Int.MAX_VALUE
            )
            appUpdatesInteractor.installUpdates()
        }

        if (Intent.ACTION_MY_PACKAGE_REPLACED == intent.action) {
            appUpdatesInteractor.resetCountAppLoginAfterUpdate()
        }

    }
}
