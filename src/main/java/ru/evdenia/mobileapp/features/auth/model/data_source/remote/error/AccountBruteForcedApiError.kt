/*
 * ApiError subclass with no fields, built through ApiError's no-argument constructor.
 */
package ru.evdenia.mobileapp.features.auth.model.data_source.remote.error

import ru.evdenia.mobileapp.features.core.error.ApiError

class AccountBruteForcedApiError : ApiError()
