/*
 * Forwards the file URL to the API unchanged and returns the raw response; the caller checks its
 * status and closes the body.
 */
package ru.evdenia.mobileapp.features.files.model.repository

import okhttp3.ResponseBody
import retrofit2.Response

import ru.evdenia.mobileapp.features.files.model.data_source.remote.IFilesApi

class FilesRepository(
    private val filesApi: IFilesApi
): IFilesRepository {

    override suspend fun downloadFile(fileUrl: String): Response<ResponseBody> =
        filesApi.downloadFile(fileUrl)

}
