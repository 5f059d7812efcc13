/*
 * Reports a card limit change to Amplitude as three properties: the raw size, a readable period
 * name and an unlimited flag. The numeric period id from the server is resolved through the nested
 * enum, so an id outside 1 to 3 is still sent, labelled Unknown, instead of failing.
 */
package ru.evdenia.mobileapp.features.analytics.events

import java.math.BigDecimal
import org.json.JSONObject
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Limit
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class TotalCardLimitChangedAnalyticsEvent(private val limit: Limit) : AmplitudeAnalyticsEvent {

    enum class LimitPeriod(val periodName: String, val serverName: Int) {
        DAY("Day", 1),
        WEEK("Week", 2),
        MONTH("Month", 3),
        UNKNOWN("Unknown", -1),
        ;

        companion object {
            /**
             * Linear search over entries: 2 gives WEEK, while 0 or 7 fall back to UNKNOWN, and -1
             * matches UNKNOWN directly.
             */
            fun getByServerName(serverName: Int): LimitPeriod {
                return entries.find { it.serverName == serverName } ?: UNKNOWN
            }
        }
    }

    override fun accept(
        tracker: AmplitudeAnalyticsTracker,
        analyticsPreferences: IAnalyticsPreferences
    ) {
        val size = limit.size
        // The period name is what gets sent, not the server id.
        val period = LimitPeriod.getByServerName(limit.periodId)
        // Sizes at or above this value are treated as an unlimited card
        val isUnlimited = size >= BigDecimal(999999)

        val eventProperties = JSONObject().apply {
            put("Total card limit", size)
            put("Limit period", period.periodName)
            put("Is unlimited", isUnlimited)
        }
        tracker.sendBasicEvent("Total card limit changed", eventProperties)
    }
}
