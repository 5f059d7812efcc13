/*
 * Mutable holder that collects extended-filter selections as strings for
 * LocatorExtendedFiltersAnalyticsEvent; every field starts as an empty string.
 */
package ru.evdenia.mobileapp.features.analytics.events

class LocatorExtendedFiltersData {
    var filterType = ""
    var addedPointTypes = ""
    var brands = ""
    var fuel = ""
    var gateHeight = ""
    var tireServices = ""
    var canManageCards = ""
    var hasECouponsService = ""
    var isBarcodePay = ""
    var isTRKPay = ""

    /**
     * Resets all ten fields to empty strings so the same holder can be reused.
     */
    fun flushAllData() {
        filterType = ""
        addedPointTypes = ""
        brands = ""
        fuel = ""
        gateHeight = ""
        tireServices = ""
        canManageCards = ""
        hasECouponsService = ""
        isBarcodePay = ""
        isTRKPay = ""
    }
}
