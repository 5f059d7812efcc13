/*
 * Reports a successful registration to Amplitude. The raw role string is parsed, then mapped
 * together with the master flag into an analytics role value, which is sent as the single "User
 * role" property.
 */
package ru.evdenia.mobileapp.features.analytics.events

import org.json.JSONObject
import ru.evdenia.mobileapp.features.analytics.AnalyticsUserRoleMapper
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences
import ru.evdenia.mobileapp.features.auth.model.UserRole

class RegistrationSuccessAnalyticsEvent(
    private val userRole: String,
    private val isMaster: Boolean
) : AmplitudeAnalyticsEvent {
    override fun accept(
        tracker: AmplitudeAnalyticsTracker,
        analyticsPreferences: IAnalyticsPreferences
    ) {
        val role = UserRole.parse(userRole)
        // This local shadows the constructor property, so the parse above still reads the raw
        // string; from here on the name means the mapped value.
        val userRole = AnalyticsUserRoleMapper.getValueFromUserRole(role, isMaster)

        val eventProperties = JSONObject().apply {
            put("User role", userRole)
        }
        tracker.sendBasicEvent("Registration success", eventProperties)
    }
}
