/*
 * Fixed-message ApiError that both factories return for server-side failures.
 */
package ru.evdenia.mobileapp.features.core.error

class InternalServerError : ApiError(message = "Ошибка сервера.")
