/*
 * Builds the query parameter maps that network requests send: search text, sorting, event and card
 * filters, and pagination. Each builder returns a new read-only map with fixed key names, so
 * callers can combine several of them in one request. Pagination uses Long values, while every
 * other builder uses String values.
 */
package ru.evdenia.mobileapp.manager.data.network

import ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog.SortItem
import ru.evdenia.mobileapp.utils.toEmptyIfNull

object RequestHelper {
    const val TYPE_PAYMENT = "16"

    /**
     * The key falls back to "searchStr" when searchRequest is null, so endpoints with different
     * search parameter names can share this helper. The text goes through toEmptyIfNull, so the
     * value is always a String.
     */
    fun getSearch(text: String? = null, searchRequest: String? = null): Map<String, String> = mapOf(
        (searchRequest ?: "searchStr") to (text.toEmptyIfNull()),
    )

    /**
     * Produces the same keys as the String overload below, using forRequest from the item's sortBy
     * and sortOrder.
     */
    fun sort(sortItem: SortItem): Map<String, String> = mapOf(
        "sortBy" to (sortItem.sortBy.forRequest),
        "sortOrder" to (sortItem.sortOrder.forRequest),
    )

    fun sort(sortBy: String, sortOrder: String): Map<String, String> = mapOf(
        "sortBy" to sortBy,
        "sortOrder" to sortOrder,
    )

    /**
     * Dates are sent exactly as given; fleets and eventType are optional but their keys are always
     * present.
     */
    fun getEventsFilter(
        startDate: String,
        endDate: String,
        fleets: String? = null,
        eventType: String? = null,
    ): Map<String, String> = mapOf(
        "dateStart" to startDate,
        "dateEnd" to endDate,
        "fleets" to fleets.toEmptyIfNull(),
        "eventType" to eventType.toEmptyIfNull(),
    )

    /**
     * Each parameter has a default, but an explicit null replaces it and goes through
     * toEmptyIfNull. Passing null for statuses therefore does not give the default status list.
     * All 21 keys are always sent.
     */
    fun getCardsFilter(
        services: String? = "",
        departments: String? = "",
        employees: String? = "",
        cars: String? = "",
        statuses: String? = "0,1,2,3,4,5,6,7,102,103,104,105,106,-2,-1",
        duration: String? = "",
        expired: String? = "false",
        warnings: String? = "ALL",
        mobile: String? = "ALL",
        onlineType: String? = "ALL",
        products: String? = "",
        cardNotifications: String? = "false",
        noPhone: String? = "false",
        noWorkingTime: String? = "false",
        noLimits: String? = "false",
        limitWarnings: String? = "1",
        ekOn: String? = "false",
        ekNullOrEnd: String? = "false",
        ekSoonEnd: String? = "false",
        dirty: String? = "false",
        listType: String? = "MAIN",
    ): Map<String, String> {
        return mapOf(
            "services" to services.toEmptyIfNull(),
            "departments" to departments.toEmptyIfNull(),
            "employees" to employees.toEmptyIfNull(),
            "cars" to cars.toEmptyIfNull(),
            "statuses" to statuses.toEmptyIfNull(),
            "duration" to duration.toEmptyIfNull(),
            "expired" to expired.toEmptyIfNull(),
            "warnings" to warnings.toEmptyIfNull(),
            "mobile" to mobile.toEmptyIfNull(),
            "onlineType" to onlineType.toEmptyIfNull(),
            "products" to products.toEmptyIfNull(),
            "cardNotifications" to cardNotifications.toEmptyIfNull(),
            "noPhone" to noPhone.toEmptyIfNull(),
            "noWorkingTime" to noWorkingTime.toEmptyIfNull(),
            "noLimits" to noLimits.toEmptyIfNull(),
            "limitWarnings" to limitWarnings.toEmptyIfNull(),
            "ekOn" to ekOn.toEmptyIfNull(),
            "ekNullOrEnd" to ekNullOrEnd.toEmptyIfNull(),
            "ekSoonEnd" to ekSoonEnd.toEmptyIfNull(),
            "dirty" to dirty.toEmptyIfNull(),
            "listType" to listType.toEmptyIfNull(),
        )
    }

    /**
     * Because the values are Long, this map cannot be merged straight into the Map<String, String>
     * results.
     */
    fun getPagination(limit: Long, offset: Long): Map<String, Long> = mapOf(
        "limit" to limit,
        "offset" to offset,
    )

    fun getRequestsDefaultFilter(): Map<String, String> = emptyMap()

    fun getMockedDate() = "01.01.1970"
}
