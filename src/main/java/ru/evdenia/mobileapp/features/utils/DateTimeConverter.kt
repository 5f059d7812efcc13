/*
 * Converts date-time strings exchanged with a server, which are read and written as dd-MM-yyyy
 * HH:mm at a zero UTC offset, to and from the same pattern in the device's default time zone. The
 * object holds the two fixed formatters and reuses them across calls, while the three-argument
 * overload builds its own formatters from the patterns it is given.
 */
package ru.evdenia.mobileapp.features.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object DateTimeConverter {
    private val serverDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm").apply {
        timeZone = TimeZone.getTimeZone("UTC-0")
    }

    private val localDateTimeFormat = SimpleDateFormat("dd-MM-yyyy HH:mm")

    @Throws(ParseException::class)
    fun fromServerStringToLocalString(serverDateString: String): String {
        val date: Date = fromServerStringToLocalDate(serverDateString)
        return localDateTimeFormat.format(date)
    }

    fun fromServerStringToLocalString(
        serverDateString: String,
        serverDateFormat: String,
        localDateFormat: String
    ): String {
        val serverDateTimeFormat: SimpleDateFormat =
            SimpleDateFormat(serverDateFormat).apply {
                timeZone = TimeZone.getTimeZone("UTC-0")
            }
        val localDate = serverDateTimeFormat.parse(serverDateString)
        val localDateTimeFormat = SimpleDateFormat(localDateFormat)
        return localDateTimeFormat.format(localDate)
    }

    @Throws(ParseException::class)
    fun fromLocalStringToServerString(localDateString: String): String {
        val date = localDateTimeFormat.parse(localDateString)
        return serverDateFormat.format(date)
    }

    @Throws(ParseException::class)
    fun fromServerStringToLocalDate(serverDateString: String): Date {
        return serverDateFormat.parse(serverDateString)!!
    }

    fun fromLocalDateToServerString(localDate: Date): String {
        return serverDateFormat.format(localDate)
    }
}
