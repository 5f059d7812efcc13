// Stand-in for the chat SDK's im.threads.ui.controllers.ChatController (not served by any registry): called members only.
package im.threads.ui.controllers

import android.media.MediaMetadataRetriever
import im.threads.business.models.ChatItem
import im.threads.business.models.ConsultPhrase
import im.threads.business.models.FileDescription
import im.threads.business.models.UserPhrase
import im.threads.business.utils.FileUtils
import im.threads.ui.fragments.ChatFragment
import java.lang.ref.WeakReference

/** Links the chat screen with the stored history (kept in memory here). */
class ChatController private constructor() {
    var fragment: WeakReference<ChatFragment>? = null
    private val history = mutableListOf<ChatItem>()

    fun saveItems(items: List<ChatItem>) {
        synchronized(history) { history += items }
    }

    internal fun storedItems(): List<ChatItem> = synchronized(history) { history.sortedBy { it.timeStamp } }

    /** Index of the phrase with this uuid, or -1. */
    fun getItemPositionByUuid(items: List<ChatItem>?, uuid: String): Int =
        items?.indexOfFirst { (it as? UserPhrase)?.uuid == uuid || (it as? ConsultPhrase)?.uuid == uuid } ?: -1

    /** "m:ss" of a voice message's local file; "" for other files or when the length can't be read. */
    fun getFormattedDuration(fileDescription: FileDescription, retriever: MediaMetadataRetriever): String {
        val path = fileDescription.fileUri?.path
        if (path == null || !FileUtils.isVoiceMessage(fileDescription)) return ""
        val millis = try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
        } catch (e: RuntimeException) {
            null
        } ?: return ""
        val seconds = millis / 1000
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }

    companion object {
        private val instance = ChatController()

        @JvmStatic
        fun getInstance(): ChatController = instance
    }
}

/** The stored history, oldest first. */
fun loadItemsDef(controller: ChatController): List<ChatItem> = controller.storedItems()
