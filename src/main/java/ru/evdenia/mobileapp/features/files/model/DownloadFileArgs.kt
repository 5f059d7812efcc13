/*
 * A single download request: the document to fetch, where to save it, and the action to take
 * afterwards.
 */
package ru.evdenia.mobileapp.features.files.model

import java.io.Serializable

data class DownloadFileArgs(
    val appDocument: AppDocument,
    val destination: DownloadFileDestinationType,
    val defaultAction: DefaultAction = DefaultAction.NONE
) : Serializable {

    enum class DefaultAction {
        NONE,
        OPEN,
        SHARE
    }

    /**
     * Derived from the URL's hash, so documents with equal URLs share an id, and the id can be
     * negative.
     */
    val notificationId: Int = appDocument.fileUrl.hashCode()
}
