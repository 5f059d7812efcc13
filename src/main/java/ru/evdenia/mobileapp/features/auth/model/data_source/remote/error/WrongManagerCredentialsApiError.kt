package ru.evdenia.mobileapp.features.auth.model.data_source.remote.error

import ru.evdenia.mobileapp.features.core.error.ApiError

/**
 * Данная ошибка приходит, когда входные данные существования менеджера
 * (логин и пароль) настроены неверно
 */
class WrongManagerCredentialsApiError : ApiError()
