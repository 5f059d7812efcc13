/*
 * Plain Throwable carrying an optional, possibly null, server error message, with no extra
 * behaviour.
 */
package ru.evdenia.mobileapp.features.analytics.events

class ServerCrashlyticsApiError(message: String?) : Throwable(message)
