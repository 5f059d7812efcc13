/*
 * Registers the app's notification channels with the system on Android O and later. Three channels
 * for bills, transactions and file downloads are built with high importance and a green light,
 * then submitted in one batch, and a separate default push channel follows. All names and
 * descriptions are read through ResourceManager, so ResourceManager.init must have stored the
 * application first; init calls this method right after doing so.
 */
package ru.evdenia.mobileapp.common

import android.app.NotificationChannel
import android.content.Context
import android.graphics.Color
import android.os.Build

import ru.evdenia.mobileapp.R

object NotificationManager {

    //Типы каналов уведомлений
    private const val BILL_CHANNEL = "BILLS"
    private const val TRANSACTION_CHANNEL = "TRANSACTIONS"
    private const val OTHER_CHANNEL = "OTHER"

    /**
     * Создание каналов для отображения уведомлений пользователю
     */
    fun initNotificationChannels() {
        // appContext throws if ResourceManager has no context yet. The nullable result is
        // force-unwrapped at the batch call below.
        val notificationManager = ResourceManager.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Обработка создания канала
            val notificationList = ArrayList<NotificationChannel?>()
            // Channel IDs are fixed constants, so a notification posted later must name the same
            // ID to land in this channel.
            val billChannelID = BILL_CHANNEL
            val billChannelName = ResourceManager.appContext.getString(R.string.bill_channel_title)
            val billChannelDescription = ResourceManager.appContext.getString(R.string.bill_channel_description)
            // IMPORTANCE_HIGH lets notifications in this channel make a sound and pop up over the
            // screen.
            val billChannelImportance = android.app.NotificationManager.IMPORTANCE_HIGH

            val billChannel: NotificationChannel? = NotificationChannel(billChannelID, billChannelName, billChannelImportance)
            billChannel!!.description = billChannelDescription
            billChannel.enableLights(true)
            billChannel.lightColor = Color.GREEN
            billChannel.enableVibration(true)
            notificationList.add(billChannel)

            val chequeChannelId = TRANSACTION_CHANNEL
            val chequeChannelName = ResourceManager.appContext.getString(R.string.cheque_channel_title)
            val chequeChannelDescription = ResourceManager.appContext.getString(R.string.cheque_channel_description)
            val chequeChannelImportance = android.app.NotificationManager.IMPORTANCE_HIGH

            val chequeChannel: NotificationChannel? = NotificationChannel(chequeChannelId, chequeChannelName, chequeChannelImportance)
            chequeChannel!!.description = chequeChannelDescription
            chequeChannel.enableLights(true)
            chequeChannel.lightColor = Color.GREEN
            chequeChannel.enableVibration(true)
            notificationList.add(chequeChannel)

            // Here the ID is a localized string resource that also serves as the display name, so
            // the ID can differ between device languages.
            val otherChannelId = ResourceManager.appContext.getString(R.string.notification_channel_download_files)
            val otherChannelName = otherChannelId
            val otherChannelDescription = ResourceManager.appContext.getString(R.string.notification_channel_download_files_description)
            val otherChannelImportance = android.app.NotificationManager.IMPORTANCE_HIGH

            val otherChannel: NotificationChannel? = NotificationChannel(otherChannelId, otherChannelName, otherChannelImportance)
            otherChannel!!.description = otherChannelDescription
            otherChannel.enableLights(true)
            otherChannel.lightColor = Color.GREEN
            // Unlike the bill and transaction channels, the download channel does not vibrate.
            otherChannel.enableVibration(false)
            notificationList.add(otherChannel)

            // Creating a channel whose ID already exists does not reset settings the user changed,
            // so running this on every init keeps those settings.
            notificationManager!!.createNotificationChannels(notificationList)

            // The default push channel goes through ResourceManager.getString, which calls
            // check(), and it keeps the system defaults for light and vibration.
            val channelId = ResourceManager.getString(R.string.default_notification_channel_id)
            val channelName = ResourceManager.getString(R.string.push_notifications_channel)
            val channel = NotificationChannel(channelId, channelName, android.app.NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
        }
    }
}
