/*
 * Takes a Throwable and only reads its message, with no other effect.
 */
package im.threads.ui.controllers

internal object ChatControllerSetActivityIsForegroundErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.message
    }
}
