/*
 * Logs the raw message, then posts a plain high-priority notification that shows the title and
 * body and has no tap action. Because the class extends LogFcmCommand, execute() first runs the
 * parent's debug logging. Unlike the marketing and URL commands, this method has no try/catch, so
 * an exception from building or posting the notification reaches the caller.
 */
package ru.evdenia.mobileapp.features.fcm.commands.impl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.core_ui.activity.IRunningActivityCounter
import ru.evdenia.mobileapp.features.fcm.commands.FcmMessage
import ru.evdenia.mobileapp.features.fcm.commands.ISendDeliveryReportCommand

/**
 * Генерирует показ простого уведомления
 */
open class SimpleNotificationFcmCommand(
    private val fcmMessage: FcmMessage,
    private val context: Context,
    private val accountInteractor: IAccountInteractor,
    private val runningActivityCounter: IRunningActivityCounter
) : LogFcmCommand(fcmMessage), ISendDeliveryReportCommand
{
    override fun execute() {
        // Writes the inherited debug log of rawData before any notification work, so the message
        // is logged even if posting later fails.
        super.execute()

        // The channel id is looked up again on every execute() call rather than stored in a field.
        val channelId =
            ResourceManager.getString(R.string.default_notification_channel_id)

        val notification =
            NotificationCompat.Builder(context, channelId)
                .setContentTitle(fcmMessage.title)
                .setSmallIcon(R.drawable.logo_ppr)
                .setContentText(fcmMessage.body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(fcmMessage.body))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)

        val manager = NotificationManagerCompat.from(context)
        // The notification is posted only when POST_NOTIFICATIONS is granted for the application
        // context; otherwise it is skipped without any log.
        if (ActivityCompat.checkSelfPermission(
                App.get(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        )
            // The id is the body's hash code, so a second push with the same body replaces the
            // first, and a null body maps to id 0.
            manager.notify(
                fcmMessage.body.hashCode(),
                notification.build()
            )
    }

}
