/*
 * Runs file downloads in a started service, shows each download's progress in a system
 * notification, and then opens or shares the finished file. A start intent from
 * createDownloadFileIntent carries DownloadFileArgs, and onStartCommand hands it to
 * initFileDownloading, which collects the interactor's state flow and updates one notification per
 * download. The success notification's pending intents restart this same service with an open or
 * share action and the Success state as an extra, so those taps come back through onStartCommand.
 * filesInteractor is injected in onCreate, which the system runs before the first command.
 */
package ru.evdenia.mobileapp.features.files

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.webkit.MimeTypeMap

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.files.di.FilesComponentApi
import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.features.files.model.DownloadFileState
import ru.evdenia.mobileapp.features.files.model.interactor.IFilesInteractor

class DownloadFileService : Service() {

    /**
     * Binding is refused, so the service is driven only by start commands.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    @Inject
    lateinit var filesInteractor: IFilesInteractor

    override fun onCreate() {
        super.onCreate()
        App.get().componentStorage.getOrCreateComponent(FilesComponentApi::class).inject(this)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Actions may carry a ":<timestamp>" suffix, see createAction
        val action = intent.action?.split(":")?.get(0)
        // A missing or unknown action, or an extra of the wrong type, falls through and does
        // nothing.
        when (action) {
            ACTION_OPEN_FILE -> {
                // The as? cast turns anything but a Success state into null, so the let is
                // skipped.
                val downloadFileState = intent.getSerializableExtra(EXT_DOWNLOAD_FILE_STATE) as? DownloadFileState.Success
                downloadFileState?.let { openFileFromAction(it) }
            }
            ACTION_SHARE_FILE -> {
                val downloadFileState = intent.getSerializableExtra(EXT_DOWNLOAD_FILE_STATE) as? DownloadFileState.Success
                downloadFileState?.let { shareFile(it) }
            }
            ACTION_DOWNLOAD_FILE -> {
                val downloadFileArgs = intent.getSerializableExtra(EXT_DOWNLOAD_FILE_ARGS) as? DownloadFileArgs
                downloadFileArgs?.let { initFileDownloading(it) }
            }
        }
        // If the process is killed, the system does not restart the service, so a download cut off
        // that way is not resumed.
        return START_NOT_STICKY
    }

    private fun initFileDownloading(downloadFileArgs: DownloadFileArgs) {
        // Collection runs on the main dispatcher, so notification updates and startActivity calls
        // happen on the main thread; each start command gets its own scope.
        CoroutineScope(Dispatchers.Main).launch {
            filesInteractor.downloadFile(downloadFileArgs).collect { state ->
                if (state is DownloadFileState.Initialization) {
                    showInitializationDownloadingNotification(state)
                } else if (state is DownloadFileState.Progress) {
                    showProgressNotification(state)
                } else if (state is DownloadFileState.Success) {
                    showSuccessNotification(state)
                    // The default action runs only after the success notification is posted; SHARE
                    // then cancels it inside shareFile, while OPEN leaves it because autoOpenFile
                    // skips cancelNotification.
                    when (state.downloadFileArgs.defaultAction) {
                        DownloadFileArgs.DefaultAction.OPEN -> autoOpenFile(state)
                        DownloadFileArgs.DefaultAction.SHARE -> shareFile(state)
                        else -> {}
                    }
                } else if (state is DownloadFileState.Error) {
                    showErrorNotification(state)
                }
            }
        }
    }

    fun showInitializationDownloadingNotification(state: DownloadFileState.Initialization) {

        val notificationText = "Файл \"${state.downloadFileArgs.appDocument.fileName}\" загружается"

        // Progress (0, 0, true) draws an indeterminate bar because no size is known yet.
        val builder = NotificationCompat.Builder(this, getString(R.string.notification_channel_download_files))
            .setSmallIcon(R.drawable.logo_ppr)
            .setContentTitle("Загрузка файла")
            .setContentText(notificationText)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVibrate(longArrayOf(0L))
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
            .setProgress(0, 0, true)
            .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(this)
        // Without POST_NOTIFICATIONS the notification is skipped but the download goes on.
        if (ActivityCompat.checkSelfPermission(
                App.get(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Every state of one download uses the same notificationId, so each notify replaces
            // the previous notification.
            notificationManager.notify(state.downloadFileArgs.notificationId, builder.build())
        }
    }

    fun showProgressNotification(state: DownloadFileState.Progress) {

        val notificationText = "Файл \"${state.downloadFileArgs.appDocument.fileName}\" загружается"

        // Silent, alert-once and low priority keep frequent updates from sounding or popping up
        // again.
        val builder = NotificationCompat.Builder(this, getString(R.string.notification_channel_download_files))
            .setSmallIcon(R.drawable.logo_ppr)
            .setContentTitle("Загрузка файла")
            .setContentText(notificationText)
            .setSilent(true)
            .setOnlyAlertOnce(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setProgress(
                100,
                state.progress.toInt(),
                state.totalSize == -1L
            )
            .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(this)
        if (ActivityCompat.checkSelfPermission(
                App.get(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager.notify(state.downloadFileArgs.notificationId, builder.build())
        }
    }

    fun showSuccessNotification(state: DownloadFileState.Success) {

        // Intent matching for PendingIntent ignores extras, so the timestamped action from
        // createAction keeps these distinct from earlier downloads' intents; with one fixed
        // action, getService could return an older PendingIntent still holding another file's
        // state.
        val sharePendingIntent = Intent(this, DownloadFileService::class.java).apply {
            action = createAction(ACTION_SHARE_FILE)
            putExtra(EXT_DOWNLOAD_FILE_STATE, state)
        }.let { intent ->
            PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        }

        // Used both for tapping the notification body and for the first button, so both open the
        // file the same way.
        val openPendingIntent = Intent(this, DownloadFileService::class.java).apply {
            action = createAction(ACTION_OPEN_FILE)
            putExtra(EXT_DOWNLOAD_FILE_STATE, state)
        }.let { intent ->
            PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        }

        val notificationText = "Загрузка файла \"${state.downloadFileArgs.appDocument.fileName}\"" +
                " завершена"

        val builder = NotificationCompat.Builder(this, getString(R.string.notification_channel_download_files))
            .setSmallIcon(R.drawable.logo_ppr)
            .setContentTitle("Загрузка файла")
            .setContentText(notificationText)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_ALL)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
            .setContentIntent(openPendingIntent)
            .addAction(
                0,
                "Открыть",
                openPendingIntent
            )
            .addAction(
                0,
                "Поделиться",
                sharePendingIntent
            )
            .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(this)
        if (ActivityCompat.checkSelfPermission(
                App.get(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager.notify(state.downloadFileArgs.notificationId, builder.build())
        }
    }

    fun showErrorNotification(state: DownloadFileState.Error) {

        val notificationText = "При загрузке файла \"${state.downloadFileArgs.appDocument.fileName}\"" +
                " произошла ошибка"

        val builder = NotificationCompat.Builder(this, getString(R.string.notification_channel_download_files))
            .setSmallIcon(R.drawable.logo_ppr)
            .setContentTitle("Загрузка файла")
            .setContentText(notificationText)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(Notification.DEFAULT_ALL)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
            .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(this)
        if (ActivityCompat.checkSelfPermission(
                App.get(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            notificationManager.notify(state.downloadFileArgs.notificationId, builder.build())
        }
    }

    fun shareFile(state: DownloadFileState.Success) {
        closeSystemDialog()
        // The notification is removed before the chooser starts, so it does not linger after the
        // user acts on it.
        cancelNotification(state.downloadFileArgs.notificationId)

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "*/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(state.fileUriString))
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK; the chooser, the intent actually started, gets it too.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Lets the receiving app read the content URI it would otherwise be denied.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val shareIntentChooser = Intent.createChooser(shareIntent, "Поделиться")
        shareIntentChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(shareIntentChooser)
    }

    /**
     * Runs after a download whose default action is OPEN; unlike openFileFromAction it keeps the
     * notification for a later open or share.
     */
    fun autoOpenFile(state: DownloadFileState.Success) {
        closeSystemDialog()
        openFile(state)
    }

    private fun openFileFromAction(state: DownloadFileState.Success) {
        closeSystemDialog()
        cancelNotification(state.downloadFileArgs.notificationId)
        openFile(state)
    }

    private fun openFile(state: DownloadFileState.Success) {
        val path = Uri.parse(state.fileUriString)
        // The MIME type comes from the extension in the URI string; for an unknown extension
        // getMimeTypeFromExtension returns null and the intent carries data without a type.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(path.toString())
        )
        val openIntent = Intent()
        openIntent.action = Intent.ACTION_VIEW
        openIntent.setDataAndType(path, mime)
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val openIntentChooser = Intent.createChooser(openIntent, "Открыть файл")
        openIntentChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(openIntentChooser)
    }

    private fun closeSystemDialog() {
        // The broadcast collapses the notification shade; from Android 12 apps can no longer send
        // it, so it is skipped there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            sendBroadcast(Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"))
        }
    }

    private fun createAction(actionName: String): String {
        // Example: ACTION_OPEN_FILE becomes ACTION_OPEN_FILE followed by a colon and the current
        // milliseconds; onStartCommand splits on the colon and keeps the first part.
        return "$actionName:${System.currentTimeMillis()}"
    }

    private fun cancelNotification(notificationId: Int) {
        NotificationManagerCompat.from(this).cancel(notificationId)
    }

    companion object {
        private const val ACTION_DOWNLOAD_FILE = "ACTION_DOWNLOAD_FILE"
        private const val ACTION_OPEN_FILE = "ACTION_OPEN_FILE"
        private const val ACTION_SHARE_FILE = "ACTION_SHARE_FILE"

        private const val EXT_DOWNLOAD_FILE_ARGS = "EXT_DOWNLOAD_FILE_ARGS"
        private const val EXT_DOWNLOAD_FILE_STATE = "EXT_DOWNLOAD_FILE_STATE"

        /**
         * The action has no timestamp here; split still returns the whole string as its first
         * part, so onStartCommand matches it.
         */
        fun createDownloadFileIntent(
            context: Context,
            downloadFileArgs: DownloadFileArgs
        ): Intent {
            return Intent(context, DownloadFileService::class.java).apply {
                putExtra(EXT_DOWNLOAD_FILE_ARGS, downloadFileArgs)
                action = ACTION_DOWNLOAD_FILE
            }
        }
    }
}
