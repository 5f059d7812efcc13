/*
 * Amplitude "Card blocked" event that carries the card product, whether the card is virtual, and
 * how many cards were blocked at once, all sent as strings.
 */
package ru.evdenia.mobileapp.features.analytics.events

import org.json.JSONObject

import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class CardBlockedAnalyticsEvent(private val cardProduct: CardProduct,
                                private val isVirtual: Boolean,
                                private val numberOfCards: Int = 1):
        AmplitudeAnalyticsEvent {

    override fun accept(tracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        // Values are stringified: a virtual FUEL card with the default count sends "FUEL", "true"
        // and "1".
        val json = JSONObject()
                .put("Card product", cardProduct.name)
                .put("Is virtual", isVirtual.toString())
                .put("Number of cards", numberOfCards.toString())
        tracker.sendBasicEvent("Card blocked", json)
    }

    enum class CardProduct(val type: String) {
        FUEL("топливная"),
        VISA("Visa"),
        VIRTUAL("виртуальная"),
        PPR_PAY("PPR Pay")
    }
}
