package ru.evdenia.mobileapp.features.auth.model.data_source.remote.error

import ru.evdenia.mobileapp.features.core.error.ApiError

/**
 * Это ошибка приходит, когда пользователь пытается ввести неверную смс-ку
 */
class WrongSmsApiError : ApiError()
