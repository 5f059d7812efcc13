/*
 * Builds pairs of start and end instants for reporting periods. The constructor is private, so
 * every range comes from one of the companion factories. Each factory starts with two calendars
 * set to the current moment in the default zone, moves one or both ends, and tags the result with
 * its RangeType. The ends keep the current time of day rather than midnight, so two ranges of the
 * same kind built moments apart differ. Callers read the ends as Dates or as dd.MM.yyyy strings.
 */
package ru.evdenia.mobileapp.features.utils

import android.text.format.DateFormat
import java.util.Calendar
import java.util.Date

class DateRange private constructor() {

    enum class RangeType {
        TODAY,
        YESTERDAY,
        WEEK,
        MONTH,
        BEFORE_QUARTER,
        CURRENT_QUARTER,
        YEAR,
        CURRENT_YEAR,
        CUSTOM,
        LAST_30_DAYS,
        FIRST_DAY_OF_MONTH
    }

    /**
     * Every companion factory assigns this before it returns, so reading it on a built range never
     * throws; it takes no part in equals or hashCode.
     */
    lateinit var rangeType: RangeType
        private set

    /**
     * Both calendars start at construction time in the default time zone and locale, and the
     * factories edit their fields in place.
     */
    private val calendarFrom: Calendar = Calendar.getInstance()
    private val calendarTo: Calendar = Calendar.getInstance()

    fun dateFrom(): Date = calendarFrom.time
    fun dateTo(): Date = calendarTo.time

    /**
     * The string is formatted in the device's default time zone; a range from today() gives the
     * same string for both ends.
     */
    fun dateFromPathParam(): String = DateFormat.format("dd.MM.yyyy", dateFrom()).toString()
    fun dateToPathParam(): String = DateFormat.format("dd.MM.yyyy", dateTo()).toString()

    /**
     * Equality compares only the two instants, to the millisecond, so a CUSTOM range with the same
     * instants as a TODAY range equals it; hashCode uses the same millis to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is DateRange
                && calendarFrom.compareTo(other.calendarFrom) == 0
                && calendarTo.compareTo(other.calendarTo) == 0
    }

    override fun hashCode(): Int = 31 * calendarFrom.timeInMillis.hashCode() + calendarTo.timeInMillis.hashCode()

    companion object {
        fun today(): DateRange {
            val dateRange = DateRange()
            val today = Date()
            dateRange.calendarFrom.time = today
            dateRange.calendarTo.time = today
            dateRange.rangeType = RangeType.TODAY
            return dateRange
        }

        fun yesterday(): DateRange {
            val dateRange = DateRange()
            // The end copies the moved start, so both ends hold the identical instant one day
            // back.
            dateRange.calendarFrom.add(Calendar.DAY_OF_YEAR, -1)
            dateRange.calendarTo.time = dateRange.calendarFrom.time
            dateRange.rangeType = RangeType.YESTERDAY
            return dateRange
        }

        fun week(): DateRange {
            val dateRange = DateRange()
            // The week starts on Monday whatever the default locale's first day of week. The end
            // is that Monday plus 6 days, a Sunday.
            dateRange.calendarFrom.firstDayOfWeek = Calendar.MONDAY
            dateRange.calendarTo.firstDayOfWeek = Calendar.MONDAY
            // With Monday as the first day, setting DAY_OF_WEEK stays inside the current
            // Monday-to-Sunday week, so on a Sunday the start goes to the Monday six days earlier,
            // not the following one.
            dateRange.calendarFrom[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            dateRange.calendarTo[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            dateRange.calendarTo.add(Calendar.DAY_OF_MONTH, 6)
            dateRange.rangeType = RangeType.WEEK
            return dateRange
        }

        fun month(): DateRange {
            val dateRange = DateRange()
            dateRange.calendarFrom[Calendar.DAY_OF_MONTH] = 1
            // getActualMaximum gives the length of the current month, for example 29 in a
            // leap-year February or 30 in April.
            dateRange.calendarTo[Calendar.DAY_OF_MONTH] = dateRange.calendarTo
                .getActualMaximum(Calendar.DAY_OF_MONTH)
            dateRange.rangeType = RangeType.MONTH
            return dateRange
        }

        fun firstDayOfMonth(): DateRange {
            val dateRange = DateRange()
            dateRange.calendarFrom[Calendar.DAY_OF_MONTH] = 1
            // The end is reset to a fresh now, which is at or after the construction instant.
            dateRange.calendarTo.time = Date()
            dateRange.rangeType = RangeType.FIRST_DAY_OF_MONTH
            return dateRange
        }

        fun beforeQuarter(): DateRange {
            val dateRange = DateRange()
            // This gives a quarter index 0..3 from the zero-based month. May (4) gives 1, which
            // steps back to 0, so the range is January 1 to March 31. February (1) gives 0, which
            // wraps to 3 in the previous year, so the range is October 1 to December 31.
            var quarter = dateRange.calendarFrom[Calendar.MONTH] / 3
            if (quarter > 0) {
                quarter--
            } else {
                quarter = 3
                val previousYear = dateRange.calendarFrom[Calendar.YEAR] - 1
                dateRange.calendarFrom[Calendar.YEAR] = previousYear
                dateRange.calendarTo[Calendar.YEAR] = previousYear
            }
            val startMonth = quarter * 3
            dateRange.calendarFrom[Calendar.MONTH] = startMonth
            dateRange.calendarFrom[Calendar.DAY_OF_MONTH] = 1
            // The day is set to 1 before the month so that the lenient calendar cannot roll a late
            // day into the following month. On the 31st of August the end month is June, and June
            // 31 would otherwise resolve to July 1.
            dateRange.calendarTo[Calendar.DAY_OF_MONTH] = 1
            dateRange.calendarTo[Calendar.MONTH] = startMonth + 2
            dateRange.calendarTo[Calendar.DAY_OF_MONTH] =
                dateRange.calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH)
            dateRange.rangeType = RangeType.BEFORE_QUARTER
            return dateRange
        }

        fun quarter(): DateRange {
            val dateRange = DateRange()
            // Integer division floors the month to its quarter's first month: 0, 3, 6 or 9.
            val startMonth = dateRange.calendarFrom[Calendar.MONTH] / 3 * 3
            dateRange.calendarFrom[Calendar.MONTH] = startMonth
            dateRange.calendarFrom[Calendar.DAY_OF_MONTH] = 1
            // Day 1 comes first here for the same reason as in beforeQuarter(): on August 31 the
            // end month is September, which has no 31st.
            dateRange.calendarTo[Calendar.DAY_OF_MONTH] = 1
            dateRange.calendarTo[Calendar.MONTH] = startMonth + 2
            dateRange.calendarTo[Calendar.DAY_OF_MONTH] =
                dateRange.calendarTo.getActualMaximum(Calendar.DAY_OF_MONTH)
            dateRange.rangeType = RangeType.CURRENT_QUARTER
            return dateRange
        }

        fun currentYear(): DateRange {
            val dateRange = DateRange()
            // For the Gregorian calendar these bounds give January and December, so the range runs
            // from January 1 to December 31 of this year.
            dateRange.calendarFrom[Calendar.MONTH] = dateRange.calendarFrom
                .getActualMinimum(Calendar.MONTH)
            dateRange.calendarFrom[Calendar.DAY_OF_MONTH] = 1
            dateRange.calendarTo[Calendar.MONTH] = dateRange.calendarFrom
                .getActualMaximum(Calendar.MONTH)
            dateRange.calendarTo[Calendar.DAY_OF_MONTH] = dateRange.calendarTo
                .getActualMaximum(Calendar.DAY_OF_MONTH)
            dateRange.rangeType = RangeType.CURRENT_YEAR
            return dateRange
        }

        fun year(): DateRange {
            val dateRange = DateRange()
            // Only the start moves, giving the year up to now; add() clamps the day, so February
            // 29 becomes February 28.
            dateRange.calendarFrom.add(Calendar.YEAR, -1)
            dateRange.rangeType = RangeType.YEAR
            return dateRange
        }

        fun customPeriod(startDate: Date, endDate: Date): DateRange {
            val dateRange = DateRange()
            // The given dates are taken as they are; nothing orders them, so the start may fall
            // after the end.
            dateRange.calendarFrom.time = startDate
            dateRange.calendarTo.time = endDate
            dateRange.rangeType = RangeType.CUSTOM
            return dateRange
        }

        fun last30days(): DateRange {
            val dateRange = DateRange()
            val today = Date()
            // add() on DAY_OF_YEAR crosses year boundaries, so a range built in early January
            // reaches back into December.
            dateRange.calendarFrom.add(Calendar.DAY_OF_YEAR, -30)
            dateRange.calendarTo.time = today
            dateRange.rangeType = RangeType.LAST_30_DAYS
            return dateRange
        }
    }
}
