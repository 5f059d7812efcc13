package ru.evdenia.mobileapp.features.cms.model.response

import com.google.gson.annotations.SerializedName

/**
 * Модель ответа CMS для заполнения полей бейджика сервиса
 *
 * @property text Текст бейджа
 * @property backgroundColor Цвет фона в hex формате
 * @property textColor Цвет текста в hex формате
 * @property iconId Id иконки для отображения
 */
data class BadgeServiceCmsResponse(
    @SerializedName("text")
    val text: String,
    @SerializedName("background")
    val backgroundColor: String,
    @SerializedName("color_text")
    val textColor: String,
    @SerializedName("icon")
    val iconId: String
)
