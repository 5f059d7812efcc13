/*
 * Saves an OkHttp response body to a file in the app's external files directory, and separately
 * checks whether the device has a usable network transport. The download helper picks a free file
 * name, copies the body in 4096-byte chunks on Dispatchers.IO, and returns a path relative to that
 * directory, or null on an I/O error. The connectivity check needs only a Context.
 */
package ru.evdenia.mobileapp.manager.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import ru.evdenia.mobileapp.common.ResourceManager

object NetworkUtils {

    /**
     * @receiver тело ответа сервера, в котором была попытка прислать файл.
     * Можно безопасно вызывать suspend функцию в любом месте, этот метод гарантированно
     * выполняется на Dispatchers.IO.
     * @return "path/fileName.fileExtension"
     */
    suspend fun ResponseBody.getFile(directory: String, fileName: String): String? {
        // The name is split at its first dot, so "a.b.pdf" gives title "a" and extension "b.pdf".
        val fileExtension = fileName.substringAfter('.')
        val fileTitle = fileName.substringBefore('.')
        return withContext(Dispatchers.IO) {
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            // Suffix index used when a file with the same name already exists
            var count: Int = 0

            try {
                val externalPath = ResourceManager.appContext.run {
                    val externalFile = getExternalFilesDir(directory)
                    var file = File(externalFile, "$fileTitle.$fileExtension")
                    if (!file.exists()) {
                        file.createNewFile()
                    } else {
                        // If "doc.pdf" exists, this tries "doc(1).pdf", "doc(2).pdf" and so on;
                        // count stops at the first free suffix and later picks the returned name.
                        while (file.exists()) {
                            count++
                            file = File(externalFile, "$fileTitle($count).$fileExtension")
                        }
                    }
                    file
                }
                val buffer = ByteArray(4096)
                // OkHttp gives -1 here when the length is unknown; the value is only used in the
                // log line.
                val fileSize = contentLength()
                var fileSizeDownloaded: Long = 0

                inputStream = byteStream()
                outputStream = FileOutputStream(externalPath)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, read)
                    fileSizeDownloaded += read
                    println("Log: file download: $fileSizeDownloaded of $fileSize")
                }

                // The result is the directory name plus file name, not an absolute file path.
                return@withContext if (count == 0) "$directory/$fileTitle.$fileExtension"
                else "$directory/$fileTitle($count).$fileExtension"
            } catch (e: IOException) {
                // Only IOException becomes null; other exceptions leave the coroutine.
                return@withContext null
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        }
    }

    /**
     * Returns false for a null context, a missing connectivity service, no active network or no
     * capabilities; otherwise it returns true only for Wi-Fi, cellular or Ethernet transport.
     */
    fun isInternetAvailable(context: Context?): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
}
