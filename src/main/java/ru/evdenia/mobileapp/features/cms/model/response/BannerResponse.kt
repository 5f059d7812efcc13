package ru.evdenia.mobileapp.features.cms.model.response

import com.google.gson.annotations.SerializedName

/**
 * Модель ответа CMS для заполнения баннера сервиса
 *
 * @property startDate Дата начала отображения баннера
 * @property endDate Дата окончания отображения баннера
 * @property title Заголовок баннера
 * @property description Описание баннера
 * @property imageId Id изображения для баннера
 * @property backgroundColor Цвет фона баннера в hex формате
 * @property target Режим открытия ссылки
 */
data class BannerResponse(
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val imageId: String?,
    @SerializedName("background")
    val backgroundColor: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("target")
    val target: String?

)
