/*
 * Amplitude "Card unlocked" event with the card product, a virtual flag and a card count, each
 * sent as a string property.
 */
package ru.evdenia.mobileapp.features.analytics.events

import org.json.JSONObject

import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences

class CardUnlockedAnalyticsEvent(private val cardProduct: CardProduct,
                                 private val isVirtual: Boolean,
                                 private val numberOfCards: Int = 1) :
    AmplitudeAnalyticsEvent {

    override fun accept(tracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        // The product is sent by its constant name, so PPR_PAY goes as "PPR_PAY", and a
        // numberOfCards of 3 becomes "3".
        val json = JSONObject()
            .put("Card product", cardProduct.name)
            .put("Is virtual", isVirtual.toString())
            .put("Number of cards", numberOfCards.toString())
        tracker.sendBasicEvent("Card unlocked", json)
    }

    enum class CardProduct(val type: String) {
        FUEL("топливная"),
        VISA("Visa"),
        VIRTUAL("виртуальная"),
        PPR_PAY("PPR Pay")
    }
}
