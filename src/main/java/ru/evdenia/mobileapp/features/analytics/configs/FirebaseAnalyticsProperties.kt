/*
 * Holds the device UUID for Firebase analytics; AnalyticsConfig defaults it to an empty string.
 */
package ru.evdenia.mobileapp.features.analytics.configs

data class FirebaseAnalyticsProperties(
    val deviceUUID: String,
)
