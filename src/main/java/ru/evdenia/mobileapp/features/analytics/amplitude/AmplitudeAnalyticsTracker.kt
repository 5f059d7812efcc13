/*
 * Wraps an AmplitudeClient to log events and to set the user's identity and profile properties.
 * The sendBasicEvent overloads write a debug line, then log the event either with or without a
 * properties object. init clears earlier user properties and sets the user id. It then builds one
 * JSON object from the config, holding the role label, the split-test tags and the contract data,
 * and sends it as the user properties.
 */
package ru.evdenia.mobileapp.features.analytics.amplitude

import com.amplitude.api.AmplitudeClient

import org.json.JSONArray
import org.json.JSONObject

import ru.evdenia.mobileapp.features.ab_tests.model.AbTest
import ru.evdenia.mobileapp.features.analytics.AnalyticsUserRoleMapper
import ru.evdenia.mobileapp.features.analytics.configs.AmplitudeAnalyticsProperties
import ru.evdenia.mobileapp.features.auth.model.UserRole
import ru.evdenia.mobileapp.features.utils.debug

class AmplitudeAnalyticsTracker(private val amplitudeClient: AmplitudeClient) {
    fun sendBasicEvent(eventName: String, eventProperties: JSONObject) {
        debug("Amplitude $eventName: $eventProperties", tag = "APP_ANALYTICS")
        amplitudeClient.logEvent(eventName, eventProperties)
    }

    fun sendBasicEvent(eventName: String) {
        debug("Amplitude $eventName", tag = "APP_ANALYTICS")
        amplitudeClient.logEvent(eventName)
    }

    fun init(properties: AmplitudeAnalyticsProperties) {
        // Clearing first stops properties set for an earlier user from carrying over when init
        // runs again.
        amplitudeClient.clearUserProperties()
        amplitudeClient.setUserId(properties.analyticsUserId)
        val userRole = run { UserRole.parse(properties.userRole) }
        val analyticsUserRole = AnalyticsUserRoleMapper.getValueFromUserRole(userRole, properties.isMaster)
        val splitTests = createSplitTestsData(properties.splitTests)
        // Each contract field goes through string interpolation, so a null value is sent as the
        // text "null" instead of being left out.
        val property = JSONObject()
            .put("ID cont", "${properties.idCont}")
            .put("Business category", "${properties.businessCategory}")
            .put("Business type", "${properties.businessType}")
            .put("Contract registration date", "${properties.contractRegistrationDate}")
            .put("Account registration date", "${properties.accountRegistrationDate}")
            .put("User role", analyticsUserRole)
            .put("Split tests", JSONArray(splitTests))
            .put("Is debug", properties.isDebug)
        // Card counts are added only for the employee and anonymous roles, so manager and
        // preclient profiles never carry them. A null count is omitted rather than sent.
        if (userRole == UserRole.EMPLOYEE_BY_PHONE ||
            userRole == UserRole.EMPLOYEE_BY_CARD ||
            userRole == UserRole.ANONYMOUS) {
            properties.visaCardCount?.let {
                property.put("Number of cards Visa", it.toInt())
            }
            properties.petrolPlasticCardCount?.let {
                property.put("Number of cards plastic petrol", it.toInt())
            }
            properties.petrolVirtualCardCount?.let {
                property.put("Number of cards virtual petrol", it.toInt())
            }
        }
        amplitudeClient.setUserProperties(property)
        debug("Amplitude $property", tag = "APP_ANALYTICS")
    }

    /**
     * Each test becomes one tag made of the date part before the first "T" in dateStart, the test
     * name, the variant count and the chosen variant, joined by underscores. For example,
     * "YYYY-MM-DDThh:mm", "promo", 3 and 2 give "YYYY-MM-DD_promo_3_2". A dateStart without "T" is
     * used whole, and an empty list gives an empty JSON array.
     */
    private fun createSplitTestsData(abTestList: List<AbTest>): List<String> {
        return abTestList.map { abTest ->
            val date = abTest.dateStart.split("T").firstOrNull().orEmpty()
            "${date}_${abTest.testName}_${abTest.variantsCount}_${abTest.variantNumber}"
        }
    }
}
