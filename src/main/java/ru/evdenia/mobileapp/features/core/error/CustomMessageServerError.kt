package ru.evdenia.mobileapp.features.core.error

/**
 * Ошибка с кастомным текстовым описанием от сервера.
 *
 * @param message Текст ошибки.
 */
class CustomMessageServerError(
    message: String
) : ApiError(message = "", errorMessage = message, code = "9999")
