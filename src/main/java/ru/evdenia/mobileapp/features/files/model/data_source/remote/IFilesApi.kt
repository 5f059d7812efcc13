/*
 * Retrofit endpoint that GETs whatever URL the caller passes and returns the body unbuffered for
 * streaming.
 */
package ru.evdenia.mobileapp.features.files.model.data_source.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface IFilesApi {

    @Streaming
    @GET
    suspend fun downloadFile(
        @Url fileUrl: String
    ): Response<ResponseBody>

}
