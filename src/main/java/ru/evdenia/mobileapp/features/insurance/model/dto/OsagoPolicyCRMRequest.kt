package ru.evdenia.mobileapp.features.insurance.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Модель данных OSAGO-полиса.
 *
 * @property id Идентификатор страхового полиса.
 * @property requestNumber Номер заявки.
 */
data class OsagoPolicyCRMRequest(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("requestNumber")
    val requestNumber: String? = "",
)
