/*
 * Amplitude event with no properties, sent as "Bonus banner shown".
 */
package ru.evdenia.mobileapp.features.analytics.events

import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class BonusBannerShownAnalyticsEvent() : AmplitudeAnalyticsEvent {

    override fun accept(tracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        // Calls the sendBasicEvent overload without a JSON argument because this event carries no
        // data.
        tracker.sendBasicEvent("Bonus banner shown")
    }

}
