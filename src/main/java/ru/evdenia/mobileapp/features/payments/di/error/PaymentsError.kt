package ru.evdenia.mobileapp.features.payments.di.error

import ru.evdenia.mobileapp.features.core.error.ApiError

/**
 * A payments server error shown to the user as it is: msg is the server's text, errorCode its
 * code (null for the generic "service unavailable" text).
 */
class PaymentsError(
    val errorCode: String? = null,
    text: String
) : ApiError(message = text, errorMessage = text, code = errorCode) {
    val msg: String?
        get() = errorMessage
}
