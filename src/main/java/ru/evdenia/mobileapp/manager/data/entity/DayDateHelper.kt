package ru.evdenia.mobileapp.manager.data.entity

import java.util.Calendar
import java.util.Date

/**
 * Start dates of the default periods, computed at each call from the current date.
 */
object DayDateHelper {

    /**
     * Midnight of the first day of the current month. Read as a property or through
     * getFirstDayOfMonth().
     */
    @get:JvmName("firstDayOfMonth")
    val firstDayOfMonth: Date
        get() = getFirstDayOfMonth()

    @JvmStatic
    fun getFirstDayOfMonth(): Date =
        Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

    /**
     * The same moment one year ago.
     */
    @JvmStatic
    fun getYearBeforeDate(): Date =
        Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time
}
