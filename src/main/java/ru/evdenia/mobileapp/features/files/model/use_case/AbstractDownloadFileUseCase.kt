/*
 * Copies a file's bytes from the network into a Uri a subclass prepares, reporting a cold flow of
 * states: Initialization, Progress, then Success or Error. Work runs on the given dispatcher;
 * states go out through trySend, so one is dropped rather than awaited if the channel buffer is
 * full. The channel is never closed here, so the flow ends only when its collector cancels.
 */
package ru.evdenia.mobileapp.features.files.model.use_case

import android.content.Context
import android.net.Uri

import java.io.BufferedInputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

import ru.evdenia.mobileapp.features.files.model.DownloadFileArgs
import ru.evdenia.mobileapp.features.files.model.DownloadFileState
import ru.evdenia.mobileapp.features.files.model.repository.IFilesRepository
import ru.evdenia.mobileapp.features.utils.debug

abstract class AbstractDownloadFileUseCase(
    val context: Context,
    internal val filesRepository: IFilesRepository
): IDownloadFileUseCase {
    /**
     * Minimum milliseconds between in-loop Progress states.
     */
    internal val updateInterval = 1500L

    /** @return путь куда скачать файл (сделать для файла Uri) */
    @Throws(IOException::class)
    abstract fun prepareFileUriForDownloading(
        downloadFileArgs: DownloadFileArgs,
    ): Uri?

    override fun downloadFile(
        downloadFileArgs: DownloadFileArgs,
        defaultDispatcher: CoroutineDispatcher,
    ): Flow<DownloadFileState> = callbackFlow {
        // Runs blocking I/O off the collector's context; awaitClose follows only after this block
        // returns.
        withContext(defaultDispatcher) {
            try {
                trySend(DownloadFileState.Initialization(downloadFileArgs))

                val response = filesRepository.downloadFile(downloadFileArgs.appDocument.fileUrl)

                // A non-2xx status or missing body yields one Error and skips copying.
                if (!response.isSuccessful || response.body() == null) {
                    return@withContext trySend(DownloadFileState.Error(
                        downloadFileArgs = downloadFileArgs,
                        throwable = IllegalStateException("No response")
                    ))
                }

                // The body is closed before rethrowing, and the outer catch reports the failure.
                val downloadUri = try {
                    prepareFileUriForDownloading(downloadFileArgs)
                } catch (e: Throwable) {
                    response.body()?.close()
                    throw e
                }
                var lastTimeStamp = System.currentTimeMillis()

                // OkHttp gives -1 when the length is unknown, so totalSize may be -1.
                val bytesTotal = response.body()!!.contentLength()
                var totalBytesCopied = 0L

                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var bytesRead: Int

                // Sent before the null-Uri check, so a null Uri gives Initialization, Progress,
                // Error.
                trySend(DownloadFileState.Progress(
                    downloadFileArgs = downloadFileArgs,
                    totalSize = bytesTotal,
                    downloadSize = totalBytesCopied
                ))

                if (downloadUri == null) {
                    response.body()?.close()
                    return@withContext trySend(DownloadFileState.Error(
                        downloadFileArgs = downloadFileArgs,
                        throwable = IllegalStateException("No target Uri")
                    ))
                }

                // use closes both streams even if copying throws; a null output stream throws and
                // is reported as Error.
                BufferedInputStream(response.body()!!.byteStream(), DEFAULT_BUFFER_SIZE)
                    .use { input ->
                        context.contentResolver
                            .openOutputStream(downloadUri)!!
                            .use { output ->
                                while (input.read(buffer)
                                        .also { bytesRead = it } != -1
                                ) {
                                    output.write(buffer, 0, bytesRead)

                                    totalBytesCopied += bytesRead

                                    // Example: with the last update at 0 ms, chunks at 1000 and
                                    // 1600 ms send one Progress at 1600 ms, restarting the clock
                                    // there.
                                    if (System.currentTimeMillis() - lastTimeStamp >= updateInterval) {
                                        trySend(DownloadFileState.Progress(
                                            downloadFileArgs = downloadFileArgs,
                                            totalSize = bytesTotal,
                                            downloadSize = totalBytesCopied
                                        ))

                                        lastTimeStamp = System.currentTimeMillis()
                                    }
                                }

                                output.flush()
                            }
                    }

                trySend(DownloadFileState.Success(
                    downloadFileArgs = downloadFileArgs,
                    fileUriString = downloadUri.toString()
                ))
            } catch (e: Throwable) {
                // Request, Uri preparation and copy failures all end here as a logged Error with
                // the original throwable.
                debug(e)
                trySend(DownloadFileState.Error(
                    downloadFileArgs = downloadFileArgs,
                    throwable = e
                ))
            }
        }
        // Suspends until the collector cancels; the block only logs.
        awaitClose {
            debug("call awaitClose on file downloading")
        }
    }
}
