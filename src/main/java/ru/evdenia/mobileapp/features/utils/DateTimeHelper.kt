/*
 * Compares dates and calendars by their calendar fields. Dates are first converted through
 * toCalendar, so the fields are read in the device's default time zone and locale. The checks
 * against the present build a fresh calendar for now on every call.
 */
package ru.evdenia.mobileapp.features.utils

import java.util.Calendar
import java.util.Date

object DateTimeHelper {
    fun isToday(date: Date): Boolean {
        val dateCalendar = toCalendar(date)
        return isSameDay(dateCalendar, Calendar.getInstance())
    }

    fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        // Matching YEAR as well keeps the same day number in different years apart, such as the
        // 40th day of two years.
        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }

    fun isSameDay(date1: Date, date2: Date): Boolean {
        return isSameDay(toCalendar(date1), toCalendar(date2))
    }

    fun isSameMonth(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.MONTH] == cal2[Calendar.MONTH]
    }

    fun isSameMonth(date1: Date, date2: Date): Boolean {
        return isSameMonth(toCalendar(date1), toCalendar(date2))
    }

    fun isSameYear(date1: Date, date2: Date): Boolean {
        return isSameYear(toCalendar(date1), toCalendar(date2))
    }

    fun isSameYear(date1: Calendar, date2: Calendar): Boolean {
        return date1[Calendar.YEAR] == date2[Calendar.YEAR]
    }

    fun isCurrentYear(date: Calendar): Boolean {
        val today = Calendar.getInstance()
        return isSameYear(date, today)
    }

    fun isCurrentYear(date: Date): Boolean {
        return isCurrentYear(toCalendar(date))
    }

    fun toCalendar(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    /**
     * month is zero-based as in Calendar.MONTH, the time is cleared to midnight, and the lenient
     * calendar rolls day 32 into the next month.
     */
    fun toCalendar(year: Int, month: Int, dayOfMonth: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }

    // Extension forms of the checks above, for callers that import them from this object.

    @JvmName("isSameDayOf")
    fun Calendar.isSameDay(other: Calendar): Boolean = isSameDay(this, other)

    /**
     * On the JVM an extension takes its receiver as the first parameter, so each of these would
     * share a signature with the two-argument method of the same name; the JvmName gives it a
     * distinct one. Inside the body, the two-argument call resolves to that method, not back to
     * the extension.
     */
    @JvmName("isSameDayOf")
    fun Date.isSameDay(other: Date): Boolean = isSameDay(this, other)

    @JvmName("isSameMonthOf")
    fun Calendar.isSameMonth(other: Calendar): Boolean = isSameMonth(this, other)

    @JvmName("isSameYearOf")
    fun Calendar.isSameYear(other: Calendar): Boolean = isSameYear(this, other)

    @JvmName("toCalendarOf")
    fun Date.toCalendar(): Calendar = toCalendar(this)
}
