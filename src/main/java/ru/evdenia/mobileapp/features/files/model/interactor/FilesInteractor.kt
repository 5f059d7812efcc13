/*
 * Routes a download request to the use case for its destination and mirrors each state the
 * returned flow emits into a shared flow, so other collectors can watch downloads they did not
 * start. Mirroring happens only while the caller collects the returned flow; an uncollected flow
 * emits nothing.
 */
package ru.evdenia.mobileapp.features.files.model.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach

import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.features.files.model.DownloadFileDestinationType
import ru.evdenia.mobileapp.features.files.model.DownloadFileState
import ru.evdenia.mobileapp.features.files.model.use_case.IDownloadFileUseCase

class FilesInteractor(
    private val downloadFileIntoDownloadsUseCase: IDownloadFileUseCase,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
): IFilesInteractor {

    /**
     * No replay or buffer: emit suspends until current subscribers take the state, states with no
     * subscribers are dropped, and late subscribers miss earlier states.
     */
    private val downloadFileStatePublisher: MutableSharedFlow<DownloadFileState> =
        MutableSharedFlow()

    override suspend fun downloadFile(downloadFileArgs: DownloadFileArgs): Flow<DownloadFileState>
    =
        when (downloadFileArgs.destination) {
            DownloadFileDestinationType.COMMON_DOWNLOADS -> {
                downloadFileIntoDownloadsUseCase.downloadFile(
                    downloadFileArgs,
                    defaultDispatcher
                )
                    .onEach { state ->
                        downloadFileStatePublisher.emit(state)
                    }
            }
        }

    override suspend fun getDownloadFileStatePublisher() = downloadFileStatePublisher

}
