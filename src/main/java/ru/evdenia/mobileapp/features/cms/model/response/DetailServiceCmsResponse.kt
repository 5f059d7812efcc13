/*
 * Gson model of one service's detail screen, read from keys that start with "mobile_". Advantages,
 * connection steps, banner and badge are nested as their own response types.
 */
package ru.evdenia.mobileapp.features.cms.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only id, title and shouldConnectService are non-null, so callers must handle null for every
 * other field.
 */
data class DetailServiceCmsResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("mobile_title")
    val title: String,

    @SerializedName("mobile_detail_description")
    val description: String?,

    @SerializedName("mobile_detail_advantages_title")
    val advantagesTitle: String?,

    @SerializedName("mobile_detail_advantages")
    val advantages: List<AdvantagesResponse>?,

    @SerializedName("mobile_detail_require_connect")
    val shouldConnectService: Boolean,

    @SerializedName("mobile_detail_image")
    val imageId: String?,

    @SerializedName("mobile_detail_background")
    val backgroundColor: String?,

    @SerializedName("mobile_detail_connection_data")
    val stepsConnection: List<StepConnectionResponse>?,

    @SerializedName("mobile_banner")
    val banner: BannerResponse?,

    @SerializedName("mobile_badge")
    val badge: BadgeServiceCmsResponse?,
)
