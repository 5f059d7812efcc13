/*
 * Unlike the Amplitude events here, this is a YandexAnalyticsEvent: accept sends "Element click"
 * with fixed screen and element names as a plain map, so it takes no constructor data.
 */
package ru.evdenia.mobileapp.features.analytics.events

import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsTracker

class RegistrationRequestButtonClickEvent : YandexAnalyticsEvent {
    override fun accept(tracker: YandexAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        tracker.sendBasicEvent(
            "Element click",
            mapOf(
                "Screen name" to "Стать клиентом",
                "Element name" to "Оставить заявку"
            )
        )
    }
}
