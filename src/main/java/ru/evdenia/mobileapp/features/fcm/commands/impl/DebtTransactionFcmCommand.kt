/*
 * Builds and posts a notification whose tap opens AppActivity with an
 * OpenTransactionsScreenDeeplinkCommand. Work runs inside runBlocking on the caller's thread,
 * because the PendingIntent is built in a suspend function that first fetches the current account.
 * The notification is shown only when POST_NOTIFICATIONS is granted. Every Throwable is caught and
 * passed to debug, so execute never propagates an error. The class is open and may be subclassed.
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

import kotlinx.coroutines.runBlocking

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.auth_ui.AppActivity
import ru.evdenia.mobileapp.features.core_ui.activity.IRunningActivityCounter
import ru.evdenia.mobileapp.features.core_ui.navigation.deeplink.command.OpenTransactionsScreenDeeplinkCommand
import ru.evdenia.mobileapp.features.fcm.commands.FcmMessage
import ru.evdenia.mobileapp.features.fcm.commands.IFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.ISendDeliveryReportCommand
import ru.evdenia.mobileapp.features.utils.debug

open class DebtTransactionFcmCommand(
    private val fcmMessage: FcmMessage,
    private val context: Context,
    private val accountInteractor: IAccountInteractor,
    private val runningActivityCounter: IRunningActivityCounter

) : IFcmCommand, ISendDeliveryReportCommand {

    override fun execute() {
        // Blocks until the suspend createPendingIntent finishes, because execute itself cannot
        // suspend.
        runBlocking {
            try {
                val pendingIntent = createPendingIntent()
                val notificationChannelId =
                    ResourceManager.getString(R.string.default_notification_channel_id)

                val notificationBuilder = NotificationCompat.Builder(context, notificationChannelId)
                    .setContentTitle(fcmMessage.title)
                    .setSmallIcon(R.drawable.logo_ppr)
                    .setContentText(fcmMessage.body)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(fcmMessage.body))
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_MAX)

                val notificationManager = NotificationManagerCompat.from(context)
                // On Android versions where POST_NOTIFICATIONS is not a runtime permission, this
                // check follows the platform's reported state for it. Without a grant, nothing is
                // posted and no error is raised.
                if (ActivityCompat.checkSelfPermission(
                        App.get(),
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Using the body hash as the id means identical bodies overwrite one
                    // notification. For example, two pushes with body "Paid" yield one visible
                    // entry, while a null body maps to id 0.
                    notificationManager.notify(
                        fcmMessage.body.hashCode(),
                        notificationBuilder.build()
                    )
                }
            } catch (e: Throwable) {
                debug(e)
            }
        }
    }

    private suspend fun createPendingIntent(): PendingIntent {
        val currentAccount = accountInteractor.getCurrentAccount()

        val openTransactionsScreenDeepLinkCommand = OpenTransactionsScreenDeeplinkCommand()
        val navigationIntent =
            AppActivity.createIntent(
                context,
                openTransactionsScreenDeepLinkCommand
            )
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // Hashing the full data map into the request code keeps PendingIntents from different
        // messages apart. One-shot plus immutable means the intent fires once and cannot be
        // altered by its sender.
        return PendingIntent.getActivity(
            context,
            fcmMessage.rawData.hashCode(),
            navigationIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
