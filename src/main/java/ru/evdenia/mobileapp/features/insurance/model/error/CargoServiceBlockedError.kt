/*
 * Subclass of ApiError for one cargo error code, carrying the original message and code.
 */
package ru.evdenia.mobileapp.features.insurance.model.error

import ru.evdenia.mobileapp.features.core.error.ApiError

class CargoServiceBlockedError(
    errorMessage: String,
    code: String
): ApiError(errorMessage = errorMessage, code = code)
