/*
 * Reports a successful login to Amplitude, with the user's role translated into its analytics
 * value.
 */
package ru.evdenia.mobileapp.features.analytics.events

import org.json.JSONObject

import ru.evdenia.mobileapp.features.analytics.AnalyticsUserRoleMapper
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsEvent
import ru.evdenia.mobileapp.features.analytics.amplitude.AmplitudeAnalyticsTracker
import ru.evdenia.mobileapp.features.analytics.preferences.IAnalyticsPreferences
import ru.evdenia.mobileapp.features.auth.model.UserRole

class LoginSuccessAnalyticsEvent(private val userRole: String, private val isMaster: Boolean) : AmplitudeAnalyticsEvent {
    override fun accept(tracker: AmplitudeAnalyticsTracker, analyticsPreferences: IAnalyticsPreferences) {
        // The raw role string is parsed into a UserRole first. AnalyticsUserRoleMapper then
        // receives both that role and isMaster, so the "User role" value sent depends on the two
        // together.
        val role = UserRole.parse(userRole)
        val eventParams = JSONObject().apply {
            put("User role", AnalyticsUserRoleMapper.getValueFromUserRole(role, isMaster))
        }
        tracker.sendBasicEvent("Login success", eventParams)
    }
}
