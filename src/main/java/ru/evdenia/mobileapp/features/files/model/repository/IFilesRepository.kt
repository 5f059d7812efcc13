/*
 * Contract for fetching a file's raw HTTP response by URL.
 */
package ru.evdenia.mobileapp.features.files.model.repository

import okhttp3.ResponseBody
import retrofit2.Response

interface IFilesRepository {
    suspend fun downloadFile(fileUrl: String): Response<ResponseBody>
}
