/*
 * Holds only the nullable idCont for Yandex Metrica, a field AmplitudeAnalyticsProperties also
 * has.
 */
package ru.evdenia.mobileapp.features.analytics.configs

data class YandexMetricaAnalyticsProperties(
    val idCont: String?,
)
