/*
 * Holds a time of day as separate fields and formats hour and minute as two-digit text.
 */
package ru.evdenia.mobileapp.driver.data.entity

import java.io.Serializable

class Time(
    val hour: Int,
    val minute: Int,
    val second: Int,
    val nano: Int
) : Serializable {
    fun getFormattedHour(): String {
        // Values 0 to 9 get a leading zero, so 7 gives "07" and 12 stays "12"; minute works the
        // same way.
        return if (hour < 10) "0$hour" else hour.toString()
    }

    fun getFormattedMinute(): String {
        return if (minute < 10) "0$minute" else minute.toString()
    }
}
