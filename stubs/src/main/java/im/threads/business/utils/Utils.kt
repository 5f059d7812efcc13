// Stand-in for the chat SDK's im.threads.business.utils (not served by any registry): called members only.
package im.threads.business.utils

import android.content.Context
import android.os.Build
import im.threads.business.models.FileDescription
import im.threads.business.preferences.Preferences
import java.io.File

class AppInfo(context: Context) {
    val packageName: String = context.packageName
}

class DeviceInfo {
    val model: String = Build.MODEL ?: ""
}

class ClientUseCase(val preferences: Preferences)

class ConsultWriter(val preferences: Preferences)

class DemoModeProvider(val preferences: Preferences)

class FileProvider(val context: Context)

object FileUtils {
    private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp")
    private val voiceExtensions = setOf("ogg", "opus", "m4a", "aac", "mp3", "wav", "amr")

    private fun extension(description: FileDescription) =
        (description.fileName ?: description.fileUri?.lastPathSegment ?: "").substringAfterLast('.', "").lowercase()

    @JvmStatic
    fun isImage(description: FileDescription?): Boolean = description != null &&
        (description.mimeType?.startsWith("image/") ?: (extension(description) in imageExtensions))

    @JvmStatic
    fun isVoiceMessage(description: FileDescription?): Boolean = description != null &&
        (description.mimeType?.startsWith("audio/") ?: (extension(description) in voiceExtensions))

    /** A local file that is missing or empty is deleted and its uri dropped. */
    @JvmStatic
    fun removeFileIfCorrupted(description: FileDescription) {
        val uri = description.fileUri ?: return
        if (uri.scheme != "file") return
        val file = File(uri.path ?: return)
        if (!file.exists() || file.length() == 0L) {
            file.delete()
            description.fileUri = null
        }
    }
}
