/*
 * Wraps a push message's string key-value data and gives typed views of it: title, body, a numeric
 * notice type, a parsed link Uri and a payload decoded from JSON with Gson.
 */
package ru.evdenia.mobileapp.features.fcm.commands

import android.net.Uri

import com.google.gson.Gson

class FcmMessage(private val messageData: Map<String, String>) {

    val title get() = messageData[TITLE]
    val body get() = messageData[BODY]
    /**
     * Null when the key is absent; a non-numeric value makes toInt throw.
     */
    val noticeType get() = messageData[NOTICE_TYPE]?.toInt()
    val rawData get() = messageData

    // A missing or unparsable link yields null
    fun getDeepLinkData(): Uri? {
        return runCatching { Uri.parse(messageData[DEEP_LINK]) }.getOrNull()
    }

    fun <T> getPayload(clazz: Class<T>): T {
        return Gson().fromJson(messageData["payload"], clazz)
    }

    companion object {
        private const val TITLE = "title"
        private const val BODY = "body"
        private const val DEEP_LINK = "url"
        private const val NOTICE_TYPE = "noticeType"
    }
}
