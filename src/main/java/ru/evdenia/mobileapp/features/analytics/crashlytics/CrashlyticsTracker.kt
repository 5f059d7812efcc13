/*
 * Wraps a FirebaseCrashlytics instance. init attaches user-role custom keys to later crash
 * reports, and trackThrowable records a non-fatal exception, with an optional log line written
 * just before it.
 */
package ru.evdenia.mobileapp.features.analytics.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

import ru.evdenia.mobileapp.features.analytics.configs.CrashlyticsProperties

class CrashlyticsTracker(
    private val crashlytics: FirebaseCrashlytics
) {
    fun init(properties: CrashlyticsProperties) {
        crashlytics.setCustomKey("Current user role", properties.currentUserRole)
        crashlytics.setCustomKey("Available user roles", properties.availableUserRoles.joinToString(","))
    }

    fun trackThrowable(
        throwable: Throwable,
        logMessage: String? = null
    ) {
        // The log line is written before recordException so that it appears among the logs
        // attached to this report.
        logMessage?.let {
            crashlytics.log(it)
        }
        crashlytics.recordException(throwable)
    }
}
