/*
 * The tracker type passed to FirebaseAnalyticsEvent.accept. It is configured through init with
 * FirebaseAnalyticsProperties.
 */
package ru.evdenia.mobileapp.features.analytics.firebase

import ru.evdenia.mobileapp.features.analytics.configs.FirebaseAnalyticsProperties

class FirebaseAnalyticsTracker {

    fun init(properties: FirebaseAnalyticsProperties) {}
}
