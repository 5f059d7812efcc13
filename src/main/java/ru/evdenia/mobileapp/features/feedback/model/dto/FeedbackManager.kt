package ru.evdenia.mobileapp.features.feedback.model.dto

/**
 * The property names are the JSON keys, and the defaults fill category, type and rate.
 */
data class FeedbackManager(
    val id: Long? = null,
    val message: String,
    val senderName: String,
    val senderPhone: String,
    val idCategory: Int = 9,
    val responseTypeName: String = "Отзыв о мобильном приложении «Заправка Онлайн»",
    val rate: String = "не указана"
)
