/*
 * Retrofit description of the manager chat endpoints for a request: fetching its messages, and
 * posting a new message as multipart form parts.
 */
package ru.evdenia.mobileapp.features.chat.model.data_source.remote

import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import ru.evdenia.mobileapp.features.chat.model.dto.ChatMessageDto

interface IManagerChatApi {

    @GET("request/{requestId}/messages")
    suspend fun getMessagesForRequest(@Path("requestId") requestId: String): List<ChatMessageDto>

    /**
     * Each scalar field travels as its own multipart part; an empty files list adds no file parts,
     * and the call reads no response body.
     */
    @Multipart
    @POST("request/{requestId}/messages/add")
    suspend fun sendRequestMessage(
        @Path("requestId") requestId: String,
        @Part message: MultipartBody.Part,
        @Part requestGUID: MultipartBody.Part,
        @Part typeId: MultipartBody.Part,
        @Part subject: MultipartBody.Part,
        @Part isClosed: MultipartBody.Part,
        @Part files: List<MultipartBody.Part>
    )
}
