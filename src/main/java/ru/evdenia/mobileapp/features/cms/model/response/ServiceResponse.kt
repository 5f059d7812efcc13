package ru.evdenia.mobileapp.features.cms.model.response

import com.google.gson.annotations.SerializedName

/**
 * sortOrder is read from "mobile_sort". typeScreen is non-null, so the JSON is expected to
 * always carry "mobile_links".
 */
data class ServiceResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("external_id")
    val transitId: String?,

    @SerializedName("mobile_sort")
    val sortOrder: Int,

    @SerializedName("mobile_title")
    val title: String,

    @SerializedName("mobile_detail_require_connect")
    val shouldConnectService: Boolean,

    @SerializedName("mobile_links")
    val typeScreen: List<TypeScreenResponse>,

    @SerializedName("mobile_image")
    val imageId: String?,

    @SerializedName("mobile_background")
    val backgroundColor: String?,

    @SerializedName("mobile_badge")
    val badge: BadgeServiceCmsResponse?,
)
