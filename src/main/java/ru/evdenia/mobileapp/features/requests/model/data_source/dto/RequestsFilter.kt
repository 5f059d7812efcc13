/*
 * Holds the chosen request filters and counts how many filter groups are active. empty() starts
 * from the first-day-of-month range with nothing selected.
 */
package ru.evdenia.mobileapp.features.requests.model.data_source.dto

import ru.evdenia.mobileapp.features.utils.DateRange

data class RequestsFilter(
    val dateRange: DateRange,
    val requestTypes: List<RequestType>,
    val requestAuthors: List<RequestOwner>,
    val requestStatuses: List<RequestState>,
    val dateRangeWasChange: Boolean
) {
    /**
     * Counts groups, not items: three types plus a changed date range gives 2. The date counts
     * only when dateRangeWasChange is set.
     */
    val filterCount: Int get() {
        val isTypes = if(requestTypes.isNotEmpty()) 1 else 0
        val isAuthor = if(requestAuthors.isNotEmpty()) 1 else 0
        val isState = if(requestStatuses.isNotEmpty()) 1 else 0
        val isDate = if(dateRangeWasChange) 1 else 0
        return isTypes + isAuthor + isState + isDate
    }

    companion object {

        fun empty() = RequestsFilter(
            dateRange = DateRange.firstDayOfMonth(),
            requestTypes = emptyList(),
            requestAuthors = emptyList(),
            requestStatuses = emptyList(),
            dateRangeWasChange = false
        )
    }
}
