/*
 * Changes the Yandex AppMetrica user profile rather than sending an event. The custom string
 * attribute named and valued at construction is built into a profile and passed to the Yandex
 * tracker.
 */
package ru.evdenia.mobileapp.features.analytics.events

import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.yandex.YandexAnalyticsTracker

class UpdateCustomUserProfileEvent(
    private val profileItemName: String,
    private val profileItemValue: String
) : YandexAnalyticsEvent {
    override fun accept(
        tracker: YandexAnalyticsTracker,
        analyticsPreferences: IAnalyticsPreferences
    ) {
        // Only one attribute goes into the builder, so each instance updates exactly one profile
        // field.
        val userProfile = UserProfile.newBuilder().apply(
            Attribute.customString(profileItemName).withValue(profileItemValue)
        ).build()
        tracker.updateCustomUserProfileEvent(userProfile)
    }
}
