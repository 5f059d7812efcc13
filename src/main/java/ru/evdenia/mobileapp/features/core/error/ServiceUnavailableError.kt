/*
 * ApiError subtype adding no state, constructed with a fixed message argument.
 */
package ru.evdenia.mobileapp.features.core.error

class ServiceUnavailableError : ApiError("")
