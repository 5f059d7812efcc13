/*
 * Receives push messages from Firebase and passes each one through the injected factory and
 * executor. Injection happens in the init block, so the lateinit fields are set before
 * onMessageReceived can run.
 */
package ru.evdenia.mobileapp.features.fcm

import android.annotation.SuppressLint

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.fcm.commands.FcmMessage
import ru.evdenia.mobileapp.features.fcm.di.FcmComponentApi
import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository

class FcmService : FirebaseMessagingService() {

    init {
        App.get().componentStorage
            .getOrCreateComponent(FcmComponentApi::class)
            .inject(this)
    }

    /* FCM commands */

    @Inject
    lateinit var commandFactory: IFcmCommandFactory

    @Inject
    lateinit var commandExecutor: IFcmCommandExecutor

    @Inject
    lateinit var fcmRepository: IFcmRepository

    @SuppressLint("MissingSuperCall", "SyntheticAccessor")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Wraps the raw data map, lets the factory pick a command and runs it synchronously. A
        // null message id is passed on as the text null.
        commandExecutor.executeFcmCommand(
            command = commandFactory.createFcmCommand(
                fcmMessage = FcmMessage(
                    messageData = remoteMessage.data
                )
            ),
            messageId = remoteMessage.messageId.toString()
        )
    }

    override fun onNewToken(token: String) {
    }
}
