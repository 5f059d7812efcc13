/*
 * Bridges the request chat to the remote API. Message fetches pass straight through, while a send
 * is turned into multipart form parts, text fields first and then one part per attached file,
 * before a single API call.
 */
package ru.evdenia.mobileapp.features.chat.model.repository

import android.net.Uri
import okhttp3.MultipartBody
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.chat.model.data_source.remote.IManagerChatApi
import ru.evdenia.mobileapp.features.core.model.data_source.ContentUriRequestBody
import ru.evdenia.mobileapp.manager.utils.getFileName

class ManagerChatRepository(private val managerChatApi: IManagerChatApi) : IManagerChatRepository {

    override suspend fun getMessagesForRequest(requestId: String) =
        managerChatApi.getMessagesForRequest(requestId)

    override suspend fun sendRequestMessage(
        message: String,
        requestId: String,
        requestGUID: String,
        typeId: Long,
        subject: String,
        isClosed: Boolean,
        fileUriList: List<Uri>
    ) {
        val messagePart = MultipartBody.Part.createFormData("message", message)
        val requestGUIDPart = MultipartBody.Part.createFormData("requestGUID", requestGUID)
        val typeIdPart = MultipartBody.Part.createFormData("typeId", typeId.toString())
        val subjectPart = MultipartBody.Part.createFormData("subject", subject)
        // The boolean goes over the wire as "1" for closed and "0" for open.
        val isClosedPart =
            MultipartBody.Part.createFormData("isClosed", if (!isClosed) "0" else "1")
        // Each URI becomes a part named files[index], so two files give files[0] and files[1]. The
        // name comes from getFileName and the body from ContentUriRequestBody, both using the app
        // context; an empty list sends no file parts.
        val fileList = fileUriList.mapIndexed { index, uri ->
            MultipartBody.Part.createFormData(
                "files[${index}]",
                uri.getFileName(App.get()),
                ContentUriRequestBody(App.get().contentResolver, uri)
            )
        }

        managerChatApi.sendRequestMessage(
            requestId,
            messagePart,
            requestGUIDPart,
            typeIdPart,
            subjectPart,
            isClosedPart,
            fileList
        )
    }
}
