package ru.evdenia.mobileapp.features.auth.model.data_source.remote.error

import ru.evdenia.mobileapp.features.core.error.ApiError

/**
 * Данный код приходит, когда отказано в создании preclient'а.
 */
class DeclinePreclientApiError : ApiError()
