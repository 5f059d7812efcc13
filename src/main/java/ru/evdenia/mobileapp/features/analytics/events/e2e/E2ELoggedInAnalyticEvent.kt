/*
 * Sends a one-time "E2E Logged In" event to Yandex AppMetrica and writes the opportunity id to the
 * user profile. A sent flag in the analytics preferences stops repeat sends, so the preclient info
 * must already be stored (see E2EPreclientInfoReceivedEvent).
 */
package ru.evdenia.mobileapp.features.analytics.events.e2e

import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsTracker
import ru.evdenia.mobileapp.features.utils.debug

class E2ELoggedInAnalyticEvent : YandexAnalyticsEvent {

    override fun accept(tracker: YandexAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        val preclientId = analyticsPreferences.getPreclientId()
        val opportunityId = analyticsPreferences.getOpportunityId()

        // Skips when no opportunity id is stored or it was already reported; a null preclientId
        // alone does not skip, and it is sent as a null map value.
        if (opportunityId == null || analyticsPreferences.isPreclientOpportunityIdSent()) {
            debug("Yandex send E2ELoggedInAnalyticEvent skipped", "APP_ANALYTICS")
            return
        }

        // The flag is set before the tracker calls, so if they throw, this event will not try
        // again.
        analyticsPreferences.setPreclientOpportunityIdAsSent()

        val map = mutableMapOf<String, String?>()
        map["preclientId"] = preclientId
        map["opportunityId"] = opportunityId

        tracker.updateCustomUserProfileEvent(
            UserProfile.newBuilder()
                .apply(
                    Attribute.customString("OpportunityId").withValue(opportunityId)
                )
                .build()
        )
        tracker.sendBasicEvent("E2E Logged In", map)
    }

}
