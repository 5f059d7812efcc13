/*
 * Contract for downloading a document, reporting progress as a Flow of DownloadFileState.
 */
package ru.evdenia.mobileapp.features.files.model.use_case

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.features.files.model.DownloadFileState

interface IDownloadFileUseCase {

    /**
     * The dispatcher defaults to Dispatchers.IO and is handed to the implementation.
     */
    fun downloadFile(
        downloadFileArgs: DownloadFileArgs, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Flow<DownloadFileState>
}
