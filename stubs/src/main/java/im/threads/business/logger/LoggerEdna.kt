// Stand-in for the chat SDK's im.threads.business.logger (not served by any registry): called members only.
package im.threads.business.logger

import android.util.Log

object LoggerEdna {
    @JvmStatic
    fun error(message: String, throwable: Throwable) {
        Log.e("ThreadsLib", message, throwable)
    }
}
