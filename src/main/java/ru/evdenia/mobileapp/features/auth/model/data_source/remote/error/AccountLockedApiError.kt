package ru.evdenia.mobileapp.features.auth.model.data_source.remote.error

import ru.evdenia.mobileapp.features.core.error.ApiError

/**
 * Данная ошибка приходит, когда аккаунт заблокирован
 */
class AccountLockedApiError : ApiError()
