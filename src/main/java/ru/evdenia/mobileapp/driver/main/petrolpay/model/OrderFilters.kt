/*
 * Holds one shared set of order list query parameters and counters, namely filter strings, paging
 * offset and limit, and sort settings, which setDefaultValue restores together.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.model

object OrderFilters {
    /**
     * -1 marks the total as not yet known; setDefaultValue puts it back to -1 but leaves the two
     * filtered counters unchanged.
     */
    var totalCount: Int = -1
    var totalFilteredCount: Int = 0
    var filteredCount: Int = 0
    var stateIds: String = ""
    var orderTypes: String = ""
    var offset: Int = 0
    var limit: Int = 10
    var sortBy: String = "DATE"
    var sortOrder: String = "DESC"

    fun setDefaultValue() {
        stateIds = ""
        orderTypes = ""
        offset = 0
        limit = 10
        sortBy = "DATE"
        sortOrder = "DESC"
        totalCount = -1
    }

    fun countsPlus(value: Int = 1) {
        totalCount+=value
        totalFilteredCount+=value
        filteredCount+=value
    }

    /**
     * Counts the non-empty filter strings, so the result is 0, 1 or 2.
     */
    fun countSelectedFilters(): Int {
        var count = 0

        if (stateIds.isNotEmpty())
            count++

        if (orderTypes.isNotEmpty())
            count++

        return count
    }
}
