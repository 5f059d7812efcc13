package ru.evdenia.mobileapp.features.core.error

/**
 * The session is no longer authorized (HTTP 401, or 301 from the server). Callers tell it apart
 * by type.
 */
class UnauthorizedError : ApiError()
