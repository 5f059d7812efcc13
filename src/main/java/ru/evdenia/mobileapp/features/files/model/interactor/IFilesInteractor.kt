/*
 * Contract for starting a download as a flow of its states and for getting a separate flow of
 * download states.
 */
package ru.evdenia.mobileapp.features.files.model.interactor

import kotlinx.coroutines.flow.Flow

import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.features.files.model.DownloadFileState

interface IFilesInteractor {
    suspend fun downloadFile(downloadFileArgs: DownloadFileArgs): Flow<DownloadFileState>
    suspend fun getDownloadFileStatePublisher(): Flow<DownloadFileState>
}
