package ru.evdenia.mobileapp.features.cms.model.response

import com.google.gson.annotations.SerializedName

/**
 * Модель ответа CMS для заполнения кнопки, расположенной внизу экрана услуги
 *
 * @property text Текст кнопки
 * @property link Ссылка для перехода
 * @property target Тип открытия ссылки
 */
data class ButtonResponse(
    @SerializedName("text")
    val text: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("target")
    val target: String
)
