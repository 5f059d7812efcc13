/*
 * Computes a formatted duration for each file attached to user and consult phrases, using one
 * shared MediaMetadataRetriever, and stores it on each file description. Then it invokes the
 * optional callback on the main thread.
 */
package im.threads.ui.controllers

import android.media.MediaMetadataRetriever

import im.threads.business.extensions.withMainContext
import im.threads.business.models.ChatItem
import im.threads.business.models.ConsultPhrase
import im.threads.business.models.UserPhrase

private suspend fun ChatController.setFormattedDurations(
    list: List<ChatItem>,
    retriever: MediaMetadataRetriever,
    callback: (() -> Unit)?
) {
    // Null entries, other item types and phrases without a file are dropped, and every remaining
    // description gets its duration set.
    list.filterNotNull()
        .mapNotNull { item ->
            when (item) {
                is UserPhrase -> item.fileDescription
                is ConsultPhrase -> item.fileDescription
                else -> null
            }
        }
        .forEach { fileDescription ->
            val formattedDuration = getFormattedDuration(fileDescription, retriever)
            fileDescription.setVoiceFormattedDuration(formattedDuration)
        }
    // The callback runs only after all durations are stored.
    withMainContext {
        callback?.invoke()
    }
}
