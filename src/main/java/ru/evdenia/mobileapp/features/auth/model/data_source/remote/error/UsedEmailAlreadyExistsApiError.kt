/*
 * ApiError subclass with no body or message, only its distinct type.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.error

import ru.evdenia.mobileapp.features.core.error.ApiError

class UsedEmailAlreadyExistsApiError : ApiError()
