/*
 * Saves a preclient id and opportunity id pair into the analytics preferences and sends nothing to
 * any tracker. E2ELoggedInAnalyticEvent later reads these values back.
 */
package ru.evdenia.mobileapp.features.analytics.events.e2e

import ru.evdenia.mobileapp.features.analytics.IAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences
import ru.evdenia.mobileapp.features.utils.debug

data class E2EPreclientInfoReceivedEvent(
    val preclientId: String,
    val opportunityId: String
) : IAnalyticsEvent {

    override fun accept(analyticsPreferences: IAnalyticsPreferences) {
        debug(
            "AnalyticsEvent accept preclientId=$preclientId opportunityId=$opportunityId",
            "APP_ANALYTICS"
        )
        // Both ids are passed together, so neither can be stored here without the other.
        analyticsPreferences.updatePreclientInfo(preclientId, opportunityId)
    }
}
