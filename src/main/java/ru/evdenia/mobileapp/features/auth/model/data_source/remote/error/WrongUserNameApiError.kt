package ru.evdenia.mobileapp.features.auth.model.data_source.remote.error

import ru.evdenia.mobileapp.features.core.error.ApiError

/**
 * Данный код приходит, когда пользователь ввёл неверный логин от аккаунта
 */
class WrongUserNameApiError : ApiError()
