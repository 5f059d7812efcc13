/*
 * Picks the command class for an incoming push message from its raw data, its deep link and its
 * notice type. The checks run in a fixed order and the first match wins, so a message with origin
 * threads and an https link becomes a chat command, not a URL command. Every command gets the
 * message and context, and most also get the account interactor and the running activity counter.
 */
package ru.evdenia.mobileapp.features.fcm

import android.content.Context

import ru.evdenia.mobileapp.features.auth.model.interactor.IAccountInteractor
import ru.evdenia.mobileapp.features.core_ui.activity.IRunningActivityCounter
import ru.evdenia.mobileapp.features.fcm.commands.FcmMessage
import ru.evdenia.mobileapp.features.fcm.commands.IFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.impl.ChatEdnaFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.impl.DebtTransactionFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.impl.DeepLinkFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.impl.MarketingFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.impl.OpenUrlFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.impl.RefundTransactionFcmCommand
import ru.evdenia.mobileapp.features.fcm.commands.impl.SimpleNotificationFcmCommand

class FcmCommandFactory(
    private val context: Context,
    private val accountInteractor: IAccountInteractor,
    private val runningActivityCounter: IRunningActivityCounter
) : IFcmCommandFactory {
    override fun createFcmCommand(fcmMessage: FcmMessage): IFcmCommand {
        // This is read once up front and is null when the message carries no deep link, which
        // makes both link branches fall through.
        val url = fcmMessage.getDeepLinkData()
        return when {
            // The origin key is matched without regard to case, so THREADS also qualifies, and a
            // missing key is null and fails the check.
            fcmMessage.rawData["origin"].let { it != null && "threads".equals(it, ignoreCase = true) } -> {
                ChatEdnaFcmCommand(
                    fcmMessage = fcmMessage,
                    context = context,
                    accountInteractor = accountInteractor,
                    runningActivityCounter = runningActivityCounter
                )
            }
            // A web link wins over any notice type, so a message with notice type 101 and an https
            // link gets OpenUrlFcmCommand.
            url != null && url.scheme in arrayOf("http", "https") -> {
                OpenUrlFcmCommand(
                    context = context,
                    fcmMessage = fcmMessage
                )
            }
            // Links with the mppr scheme go to the deep link command instead.
            url != null && url.scheme == "mppr" -> {
                DeepLinkFcmCommand(
                    fcmMessage = fcmMessage,
                    context = context,
                    accountInteractor = accountInteractor,
                    runningActivityCounter = runningActivityCounter
                )
            }
            // Notice types are matched only when no earlier branch took the message. For example,
            // notice type 101 with no deep link gives a debt transaction command.
            fcmMessage.noticeType in arrayOf(
                NT_DEBT_TRANSACTION
            ) -> {
                DebtTransactionFcmCommand(
                    fcmMessage = fcmMessage,
                    context = context,
                    accountInteractor = accountInteractor,
                    runningActivityCounter = runningActivityCounter
                )
            }
            fcmMessage.noticeType in arrayOf(
                NT_REFUND_TRANSACTION
            ) -> {
                RefundTransactionFcmCommand(
                    fcmMessage = fcmMessage,
                    context = context,
                    accountInteractor = accountInteractor,
                    runningActivityCounter = runningActivityCounter
                )
            }
            fcmMessage.noticeType == NT_OPEN_URL_CODE -> {
                MarketingFcmCommand(
                    context = context,
                    fcmMessage = fcmMessage
                )
            }
            else -> {
                // Anything left unmatched becomes a plain notification, such as a message with no
                // origin, no link and an unknown notice type.
                SimpleNotificationFcmCommand(
                    fcmMessage = fcmMessage,
                    context = context,
                    accountInteractor = accountInteractor,
                    runningActivityCounter = runningActivityCounter
                )
            }
        }
    }

    companion object {
        private const val NT_DEBT_TRANSACTION = 101
        private const val NT_REFUND_TRANSACTION = 102
        private const val NT_OPEN_URL_CODE = 128
    }
}
