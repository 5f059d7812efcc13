/*
 * Carries user attributes for Amplitude analytics: identifiers, business and registration fields,
 * role, master flag, optional card counts and A/B tests.
 */
package ru.evdenia.mobileapp.features.analytics.configs

import ru.evdenia.mobileapp.features.ab_tests.model.AbTest

data class AmplitudeAnalyticsProperties(
    val analyticsUserId: String,
    val idCont: String?,
    val businessCategory: String?,
    val businessType: String?,
    val contractRegistrationDate: String?,
    val accountRegistrationDate: String?,
    val userRole: String,
    val isMaster: Boolean,
    val visaCardCount: Int?= null,
    val petrolPlasticCardCount: Int?= null,
    val petrolVirtualCardCount: Int?= null,
    val splitTests: List<AbTest> = emptyList(),
) {
    /**
     * Declared in the class body, so this fixed string is left out of equals, hashCode, copy and
     * toString.
     */
    val isDebug = "release"
}
