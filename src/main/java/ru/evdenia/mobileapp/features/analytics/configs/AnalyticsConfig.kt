/*
 * Bundles the four per-service property sets into one value; only the Firebase part has a default,
 * whose device UUID is empty.
 */
package ru.evdenia.mobileapp.features.analytics.configs

data class AnalyticsConfig(
    val amplitudeProperties: AmplitudeAnalyticsProperties,
    val crashlyticsProperties: CrashlyticsProperties,
    val firebaseProperties: FirebaseAnalyticsProperties = FirebaseAnalyticsProperties(""),
    val yandexMetricaProperties: YandexMetricaAnalyticsProperties,
)
