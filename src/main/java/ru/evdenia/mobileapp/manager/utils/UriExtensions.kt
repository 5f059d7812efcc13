/*
 * Reads a Uri's file name and size in bytes, preferring what the content provider reports and
 * falling back to the Uri path or to -1. Both functions close their descriptor and cursor through
 * use, even when they return from inside it.
 */
package ru.evdenia.mobileapp.manager.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.FileNotFoundException
import ru.evdenia.mobileapp.utils.Logger

fun Uri.getFileName(context: Context): String? {
    var result: String?
    Logger.log(
        this::class.java,
        this.scheme.equals(ContentResolver.SCHEME_CONTENT),
        "this.getScheme().equals(\"content\") "
    )
    if (this.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
        context.contentResolver.query(this, null, null, null, null)
            .use { cursor ->
                result = if (cursor?.moveToFirst() == true) {
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    Logger.log(
                        this::class.java,
                        cursor.getString(columnIndex),
                        "Cursor gets column index"
                    )
                    cursor.getString(columnIndex)
                } else {
                    null
                }
            }
    } else {
        result = null
    }
    if (result == null) {
        Logger.log(this::class.java, "Result is null!")
        result = this.path
        Logger.log(this::class.java, result, "Current result")
        // Keeps the text after the last slash, so "/files/docs/a.pdf" becomes "a.pdf"; a path with
        // no slash is kept whole.
        val cut = result?.lastIndexOf('/') ?: -1
        if (cut != -1) {
            result = result?.substring(cut + 1)
        }
        Logger.log(this::class.java, result, "Result after trimming ")
    }
    return result
}

fun Uri.length(contentResolver: ContentResolver): Long {
    try {
        contentResolver.openAssetFileDescriptor(this, "r")
            .use { fileDescriptor ->
                val length = fileDescriptor?.length ?: -1L
                if (length != -1L) {
                    return length
                }
            }
    } catch (e: FileNotFoundException) {}
    if (this.scheme == "content") {
        // A null cursor, a missing column or a failed read each give -1, the same result as a
        // non-content scheme.
        contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)
            .use { cursor ->
                cursor ?: return -1
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (sizeIndex == -1) return -1
                cursor.moveToFirst()
                return try {
                    cursor.getLong(sizeIndex)
                } catch (e: Throwable) {
                    -1
                }
            }
    }
    return -1
}
