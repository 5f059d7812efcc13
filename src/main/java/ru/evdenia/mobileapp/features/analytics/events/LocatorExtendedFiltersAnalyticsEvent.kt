/*
 * Sends the locator's extended-filter selection to Amplitude. accept reads the ten string fields
 * of a LocatorExtendedFiltersData and copies each into one JSON object. The holder is kept by
 * reference, so the event carries the values present when accept runs, not when the event was
 * built; calling flushAllData in between would send empty strings.
 */
package ru.evdenia.mobileapp.features.analytics.events

import org.json.JSONObject

import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class LocatorExtendedFiltersAnalyticsEvent(private val extendedFiltersData: LocatorExtendedFiltersData) : AmplitudeAnalyticsEvent {
    override fun accept(tracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        val eventParams = JSONObject().apply {
            put("filterType", extendedFiltersData.filterType)
            put("addedPointTypes", extendedFiltersData.addedPointTypes)
            put("brands", extendedFiltersData.brands)
            put("fuel", extendedFiltersData.fuel)
            put("gateHeight", extendedFiltersData.gateHeight)
            put("tireServices", extendedFiltersData.tireServices)
            // The "main." prefix is only part of the key text; these keys sit at the same JSON
            // level as the others, not in a nested object.
            put("main.canManageCards", extendedFiltersData.canManageCards)
            put("main.hasECouponsService", extendedFiltersData.hasECouponsService)
            put("main.isBarcodePay", extendedFiltersData.isBarcodePay)
            put("main.isTRKPay", extendedFiltersData.isTRKPay)
        }

        tracker.sendBasicEvent("Locator: extended filters chosen", eventParams)
    }
}
