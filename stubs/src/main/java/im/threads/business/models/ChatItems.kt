// Stand-in for the chat SDK's im.threads.business.models (not served by any registry): called members only.
package im.threads.business.models

import android.net.Uri

interface ChatItem {
    val timeStamp: Long
}

/** An attached file; mimeType (or the file name) tells images and voice messages apart. */
class FileDescription(var fileUri: Uri?, val mimeType: String?, val fileName: String? = null) {
    var voiceFormattedDuration: String? = null
        private set

    fun setVoiceFormattedDuration(duration: String?) {
        voiceFormattedDuration = duration
    }
}

class UserPhrase(
    val uuid: String,
    val text: String?,
    override val timeStamp: Long,
    var fileDescription: FileDescription? = null
) : ChatItem

class ConsultPhrase(
    val uuid: String,
    val text: String?,
    override val timeStamp: Long,
    var fileDescription: FileDescription? = null
) : ChatItem
