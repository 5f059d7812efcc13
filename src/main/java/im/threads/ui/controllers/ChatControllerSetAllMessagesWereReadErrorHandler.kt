/*
 * Logs the given Throwable through LoggerEdna.error under the label setAllMessagesWereRead().
 */
package im.threads.ui.controllers

import im.threads.business.logger.LoggerEdna

internal object ChatControllerSetAllMessagesWereReadErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LoggerEdna.error("setAllMessagesWereRead() ", error)
    }
}
