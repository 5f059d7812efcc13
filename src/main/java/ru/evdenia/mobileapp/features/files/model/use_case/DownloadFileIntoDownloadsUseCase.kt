/*
 * Picks where a downloaded document is written in the public Downloads folder and returns that
 * target as a Uri from the prepareFileUriForDownloading override of AbstractDownloadFileUseCase.
 * Below Android 10 it creates a real file, adding a counter so an existing file is not
 * overwritten, and wraps it in a FileProvider Uri. From Android 10 on it inserts a MediaStore
 * Downloads entry instead.
 */
package ru.evdenia.mobileapp.features.files.model.use_case

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.features.files.model.repository.IFilesRepository

/**
 * Скачивание файла в external public dir по деволту
 *
 */
class DownloadFileIntoDownloadsUseCase(
    context: Context,
    filesRepository: IFilesRepository,
) : AbstractDownloadFileUseCase(context, filesRepository) {

    /**
     * createNewFile can throw IOException, so the exception is declared here for Java callers too.
     */
    @Throws(IOException::class)
    override fun prepareFileUriForDownloading(downloadFileArgs: DownloadFileArgs): Uri? {

        // Splits on every dot and keeps the first and last pieces, so "report.pdf" gives "report"
        // and "pdf". With no dot, the extension is empty.
        val fileParts = downloadFileArgs.appDocument.fileName.split(".")
        val fileName = fileParts.first()
        val fileExtension = if (fileParts.size > 1) fileParts.last() else ""

        // Scoped storage from Android 10 (Q) limits direct file paths in shared folders, so only
        // older versions use java.io.File here.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

            val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            var file = File(folder, "$fileName.$fileExtension")

            // Для красоты если файл уже существует ему будет добавленно (n) вконце
            if (!file.exists()) {
                file.createNewFile()
            } else {
                // Counts up from 1 until a free name is found: if "report.pdf" and "report(1).pdf"
                // both exist, the loop stops at "report(2).pdf".
                var i = 1
                while (file.exists()) {
                    file = File(folder, "$fileName($i).$fileExtension")
                    i++
                }
                file.createNewFile()
            }
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // Downloads, or getUriForFile throws IllegalArgumentException.
            FileProvider.getUriForFile(
                context,
                "ru.evdenia.mobileapp.provider",
                file
            )
        } else {
            val contentResolver = context.contentResolver
            // MimeTypeMap returns null for an extension it does not know, and then MIME_TYPE is
            // stored as null.
            val mimeType = MimeTypeMap
                .getSingleton()
                .getMimeTypeFromExtension(fileExtension)
            val values = ContentValues()
            // The full original name is passed unchanged, because the counter loop runs only in
            // the pre-Q branch.
            values.put(
                MediaStore.Downloads.DISPLAY_NAME,
                downloadFileArgs.appDocument.fileName
            )
            values.put(MediaStore.Downloads.MIME_TYPE, mimeType)
            values.put(
                MediaStore.Downloads.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS
            )

            // The content Uri of the inserted row is what this branch returns.
            contentResolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                values
            )
        }
    }
}
