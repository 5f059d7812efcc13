/*
 * Turns a DateRange into a short label with month names in the default locale. It leaves out the
 * year when that year is the current one, and it leaves out a repeated month. A same-day range
 * prints one date; any other range prints both ends joined by a dash.
 */
package ru.evdenia.mobileapp.features.utils

import java.text.SimpleDateFormat
import java.util.Locale

class DateRangeTextFormatter {
    companion object {
        fun formatDateRange(dateRange: DateRange): String {
            val dateFrom = dateRange.dateFrom()
            val dateTo = dateRange.dateTo()
            // Both ends on one calendar day count as a single day, even at different instants.
            val sameDay = DateTimeHelper.isSameDay(dateFrom, dateTo)

            // A single day shows its year only outside the current year, so a day last year prints
            // with yyyy while today prints as just day and month.
            if (sameDay
                && !DateTimeHelper.isCurrentYear(dateFrom)
            ) {
                return SimpleDateFormat(
                    "d MMMM yyyy",
                    Locale.getDefault()
                ).format(dateFrom)
            }
            if (sameDay
                && DateTimeHelper.isCurrentYear(dateFrom)
            ) {
                return SimpleDateFormat(
                    "d MMMM",
                    Locale.getDefault()
                ).format(dateFrom)
            }
            // When neither end lies in the current year, both ends carry full dates.
            if (!sameDay
                && !DateTimeHelper.isCurrentYear(
                    dateFrom
                )
                && !DateTimeHelper.isCurrentYear(dateTo)
            ) {
                return SimpleDateFormat(
                    "d MMMM yyyy",
                    Locale.getDefault()
                ).format(dateFrom) + " - " + SimpleDateFormat(
                    "d MMMM yyyy",
                    Locale.getDefault()
                ).format(dateTo)
            }
            // From here on, at least one end is in the current year. In the same month both ends
            // share that year, so only the end names the month, as in 1 - 31 followed by the month
            // name. Ends in different months of this year both drop the year, and a range crossing
            // into or out of this year prints full dates.
            return if (DateTimeHelper.isSameMonth(dateFrom, dateTo)) {
                SimpleDateFormat("d", Locale.getDefault()).format(
                    dateFrom
                ) + " - " + SimpleDateFormat(
                    "d MMMM",
                    Locale.getDefault()
                ).format(dateTo)
            } else if (DateTimeHelper.isSameYear(dateFrom, dateTo)) {
                SimpleDateFormat("d MMMM", Locale.getDefault()).format(
                    dateFrom
                ) + " - " + SimpleDateFormat(
                    "d MMMM",
                    Locale.getDefault()
                ).format(dateTo)
            } else {
                SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(
                    dateFrom
                ) + " - " + SimpleDateFormat(
                    "d MMMM yyyy",
                    Locale.getDefault()
                ).format(dateTo)
            }
        }
    }
}
