/*
 * Posts a high-priority notification that opens the message's deep-link URI in a viewer activity
 * when tapped. execute() asks the message for its deep-link data; without it, nothing is shown or
 * logged. The notification is posted only when POST_NOTIFICATIONS is granted. Its id is the body's
 * hash code, so equal bodies replace each other, and any exception is caught and logged.
 */
package ru.evdenia.mobileapp.features.fcm.commands.impl

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.features.fcm.commands.FcmMessage
import ru.evdenia.mobileapp.features.fcm.commands.IFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.ISendDeliveryReportCommand
import ru.evdenia.mobileapp.features.utils.debug

/**
 * Генерирует UI с уведомлением, открывающим ссылку
 */
class OpenUrlFcmCommand(
    private val context: Context,
    private val fcmMessage: FcmMessage
) : IFcmCommand, ISendDeliveryReportCommand {

    private val channelId = ResourceManager.getString(R.string.default_notification_channel_id)

    override fun execute() {
        try {
            // A null deep link skips the whole block, so execute() finishes without a
            // notification.
            fcmMessage.getDeepLinkData()?.let { uri ->
                val intent = Intent(Intent.ACTION_VIEW, uri)

                // FLAG_ONE_SHOT lets this pending intent fire only once, and FLAG_IMMUTABLE keeps
                // the wrapped intent from being changed by whoever sends it.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
                )

                val notification = NotificationCompat.Builder(context, channelId)
                    .setContentTitle(fcmMessage.title)
                    .setSmallIcon(R.drawable.logo_ppr)
                    .setContentText(fcmMessage.body)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(fcmMessage.body))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_MAX)

                val manager = NotificationManagerCompat.from(context)
                // Without the permission the built notification is dropped silently.
                if (ActivityCompat.checkSelfPermission(
                        App.get(),
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) manager.notify(
                    fcmMessage.body.hashCode(),
                    notification.build()
                )
            }

        } catch (e: Throwable) {
            debug(e)
        }
    }
}
