/*
 * Runs one push command on the calling thread and then, for commands that request it, reports
 * delivery to the repository. runBlocking keeps the caller blocked until both steps finish, and
 * each step catches its own failure, so a failing command never stops the report.
 */
package ru.evdenia.mobileapp.features.fcm

import kotlinx.coroutines.runBlocking

import ru.evdenia.mobileapp.features.analytics.trackThrowable
import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.fcm.commands.IFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.ISendDeliveryReportCommand
import ru.evdenia.mobileapp.features.fcm_core.model.IFcmRepository

class FcmCommandExecutor(
    private val fcmRepository: IFcmRepository,
    private val accountInteractor: IAccountInteractor
) : IFcmCommandExecutor {
    override fun executeFcmCommand(command: IFcmCommand, messageId: String) {
        runBlocking {
            try {
                // Any stored account counts as logged in. With no accounts the command is skipped,
                // but a delivery report is still sent, for example after a logout.
                val isLoggedIn = accountInteractor.getAllAccounts().isNotEmpty()
                if (isLoggedIn) {
                    command.execute()
                }
            } catch (t: Throwable) {
                trackThrowable(t, "execute fcm message for $messageId failed")
            }

            if (command is ISendDeliveryReportCommand) {
                try {
                    sendDeliveryReport(messageId = messageId)
                } catch (t: Throwable) {
                    trackThrowable(t, "send delivery report for $messageId failed")
                }
            }
        }
    }

    private suspend fun sendDeliveryReport(messageId: String) {
        fcmRepository.sendDeliveryReport(messageId = messageId)
    }
}
