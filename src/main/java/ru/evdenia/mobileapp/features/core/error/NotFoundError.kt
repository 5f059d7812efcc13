/*
 * ApiError subtype carrying a fixed, user-facing Russian message passed to its parent.
 */
package ru.evdenia.mobileapp.features.core.error

class NotFoundError: ApiError("Сервер не отвечает, подождите, пожалуйста несколько минут.")
