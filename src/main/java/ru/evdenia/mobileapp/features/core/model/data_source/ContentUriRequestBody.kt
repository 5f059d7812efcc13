/*
 * Streams the bytes behind an Android content URI as an OkHttp request body, taking the media type
 * from the content resolver and the length from the imported length helper.
 */
package ru.evdenia.mobileapp.features.core.model.data_source

import android.content.ContentResolver
import android.net.Uri

import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

import ru.evdenia.mobileapp.manager.utils.length

class ContentUriRequestBody(
    private val contentResolver: ContentResolver,
    private val contentUri: Uri
) : RequestBody() {

    override fun contentType(): MediaType? {
        val mime = contentResolver.getType(contentUri) ?: return null
        return mime.toMediaTypeOrNull()
    }

    override fun contentLength(): Long = contentUri.length(contentResolver)

    override fun writeTo(bufferedSink: BufferedSink) {
        val inputStream = contentResolver.openInputStream(contentUri)
            ?: throw IOException("Couldn't open content URI for reading")
        // Each write opens a fresh stream, and use closes the source and so that stream, even when
        // writeAll throws.
        inputStream.source().use { source ->
            bufferedSink.writeAll(source)
        }
    }
}
