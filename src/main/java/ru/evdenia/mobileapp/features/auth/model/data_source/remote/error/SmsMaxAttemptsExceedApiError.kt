package ru.evdenia.mobileapp.features.auth.model.data_source.remote.error

import ru.evdenia.mobileapp.features.core.error.ApiError

/**
 * Данный код приходит, если превышен лимит на количество запрошенных смс.
 */
class SmsMaxAttemptsExceedApiError : ApiError()
