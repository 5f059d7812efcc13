/*
 * Lifecycle states of one download, each carrying its args, moving from initialization through
 * progress to success or error.
 */
package ru.evdenia.mobileapp.features.files.model

import java.io.Serializable

sealed class DownloadFileState(
    val downloadFileArgs: DownloadFileArgs
) : Serializable {

    class Initialization(downloadFileArgs: DownloadFileArgs) : DownloadFileState(downloadFileArgs)

    class Progress(
        downloadFileArgs: DownloadFileArgs,
        val totalSize: Long = 0,
        val downloadSize: Long = 0
    ) : DownloadFileState(downloadFileArgs), Serializable {

        @Suppress("unused")
        val progress =
            if (totalSize <= 0) 0.0 else (downloadSize * 100 / totalSize).toDouble()
    }

    class Success(
        downloadFileArgs: DownloadFileArgs,
        val fileUriString: String
    ) : DownloadFileState(downloadFileArgs), Serializable

    class Error(
        downloadFileArgs: DownloadFileArgs,
        val throwable: Throwable
    ) : DownloadFileState(downloadFileArgs), Serializable
}
