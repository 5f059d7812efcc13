/*
 * Holds one request's details as Gson maps them from the JSON keys named in each annotation, and
 * Serializable lets the whole object be passed along. Only requestGUID and additionalStatus are
 * declared nullable.
 */
package ru.evdenia.mobileapp.features.requests.model.data_source.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestDetailsDto (
    @SerializedName("id")
    val id: String,
    @SerializedName("state")
    val state: RequestStateDto,
    @SerializedName("status")
    val status: String,
    @SerializedName("typeName")
    val typeName: String,
    @SerializedName("createDate")
    val createDateString: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("attachments")
    val attachments: List<RequestFileAttachmentsDto>,
    @SerializedName("owner")
    val requestOwner: RequestOwnerDto,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("requestGUID")
    val requestGUID: String?,
    @SerializedName("typeId")
    val typeId: Long,
    @SerializedName("additionalStatus")
    val additionalStatus: String?

): Serializable {
    /**
     * Only the exact, case-sensitive strings "Closed" or "Resolved" give true, so a status such as
     * "closed" gives false.
     */
    val isClosed: Boolean get() = status == "Closed" || status == "Resolved"
}
