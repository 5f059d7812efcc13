/*
 * Logs the given Throwable through LoggerEdna.error under the label setAllMessagesWereRead(), the
 * same label the all-messages handler uses.
 */
package im.threads.ui.controllers

import im.threads.business.logger.LoggerEdna

internal object ChatControllerSetMessagesInCurrentThreadAsReadErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        LoggerEdna.error("setAllMessagesWereRead() ", error)
    }
}
