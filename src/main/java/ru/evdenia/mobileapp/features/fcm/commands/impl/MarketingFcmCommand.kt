/*
 * Shows a marketing push as a high-priority, expandable notification. When the body contains a
 * URL, tapping the notification or its "Перейти" button opens the first URL in a viewer activity.
 * execute() first tries to pull a URL out of the body, then builds either a linked notification or
 * a plain one. The notification id is the body's hash code, so two pushes with the same body
 * replace each other. Any exception thrown inside execute() is caught and only logged, so the
 * caller never sees it.
 */
package ru.evdenia.mobileapp.features.fcm.commands.impl

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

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
import ru.evdenia.mobileapp.features.utils.extractUrls

/**
 * Генерирует UI маркетингового сообщения
 */
class MarketingFcmCommand(
    private val context: Context,
    private val fcmMessage: FcmMessage
) : IFcmCommand, ISendDeliveryReportCommand {

    /**
     * The channel id is read once per command instance and used by both branches of execute().
     */
    private val channelId =
        ResourceManager.getString(R.string.default_notification_channel_id)

    override fun execute() {
        try {
            // A failure while extracting URLs becomes null, so a body that cannot be parsed falls
            // back to the plain notification instead of aborting the command.
            val firstUrl = try {
                fcmMessage.body?.extractUrls()?.firstOrNull()
            } catch (e: Throwable) {
                null
            }

            // With a URL this block builds a tappable notification. The let block ends in an if
            // statement, so it returns Unit, not null, and the run block below runs only when no
            // URL was found.
            firstUrl?.let { uri ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

                // FLAG_IMMUTABLE is required when targeting Android 12 and later. The tap and the
                // action button share this intent.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )

                // The same pendingIntent serves as both the content intent and the action button,
                // so both open the same URL.
                val notification = NotificationCompat.Builder(context, channelId)
                    .setContentTitle(fcmMessage.title)
                    .setSmallIcon(R.drawable.logo_ppr)
                    .setContentText(fcmMessage.body)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(fcmMessage.body))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .addAction(0, "Перейти", pendingIntent)

                val manager = NotificationManagerCompat.from(context)
                // The linked notification is posted only when POST_NOTIFICATIONS is granted;
                // otherwise nothing is shown and no error is raised.
                if (ActivityCompat.checkSelfPermission(
                        App.get(),
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) manager.notify(
                    fcmMessage.body.hashCode(), notification.build()
                )
            } ?: run {
                val notification =
                    NotificationCompat.Builder(context, channelId)
                        .setContentTitle(fcmMessage.title)
                        .setSmallIcon(R.drawable.logo_ppr)
                        .setContentText(fcmMessage.body)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(fcmMessage.body))
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_MAX)

                val manager = NotificationManagerCompat.from(context)
                // This uses the same id rule as the linked branch. Kotlin's hashCode on a null
                // body returns 0, so every body-less push shares id 0.
                manager.notify(fcmMessage.body.hashCode(), notification.build())
            }
        } catch (e: Throwable) {
            // Errors from building or posting the notification end here and are only logged;
            // execute() then returns normally.
            debug(e)
        }
    }
}
