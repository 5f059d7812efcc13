package ru.evdenia.mobileapp.features.fcm_core.model

import com.google.gson.annotations.SerializedName

/**
 * Body of update-delivery-status: the id of the push message that reached the device.
 */
data class PushReceivingConfirmationDto(
    @SerializedName("messageId")
    val messageId: String
)
