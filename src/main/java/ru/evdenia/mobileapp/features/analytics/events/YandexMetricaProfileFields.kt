/*
 * Custom profile field keys; each entry exposes its key text through value.
 */
package ru.evdenia.mobileapp.features.analytics.events

enum class YandexMetricaProfileFields(val value: String){
    OPPORTUNITY_ID("OpportunityId")
}
