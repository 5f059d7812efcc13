/*
 * Pairs the current user role with the list of available roles for Crashlytics.
 */
package ru.evdenia.mobileapp.features.analytics.configs

data class CrashlyticsProperties(
    val currentUserRole: String,
    val availableUserRoles: List<String>,
)
