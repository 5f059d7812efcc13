/*
 * Parses date text of several shapes into Date values or into year-month-day triples.
 */
package ru.evdenia.mobileapp.utils

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Picks a format by checking characters at fixed positions, so branch order matters: the
     * dotted day form is tested first and the zoneless ISO pattern catches the rest. Empty text
     * gives null, and SimpleDateFormat throws ParseException when the text does not match.
     */
    fun parseDate(text: String): Date? {
        if (text.isNotEmpty()) {
            val format = SimpleDateFormat("dd.MM.yyyy", Locale("ru"))
            val format1 = SimpleDateFormat("dd-MMM-yy", Locale.US)
            val format2 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val format3 = SimpleDateFormat("HH:mm:ss", Locale.US)
            val chars = text.toCharArray()
            if (chars[2] == '.' && chars[5] == '.') {
                return format.parse(text)
            } else if (chars[chars.size-5] == '+' && chars[chars.size-9] == '.') { // С субсекундным временем и часовым поясом
                return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale("ru")).parse(text)
            } else if (chars[chars.size-5] == '+') { // С часовым поясом
                return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale("ru")).parse(text)
            } else if (!chars.contains('.') && !chars.contains('-') && !chars.contains(':') ) { // Время в секундах
                // Text made only of digits is taken as epoch seconds, so "90" becomes 90000
                // milliseconds.
                return Date(Timestamp(text.toLong()).time*1000)
            } else if (chars[2] == '-') {
                return format1.parse(text)
            } else if (chars[4] == '-' && !chars.contains('T')) {
                return format2.parse(text)
            } else if (chars[2] == ':' && chars[5] == ':') {
                return format3.parse(text)
            } else return SimpleDateFormat(DatePattern.yyyy_MM_dd_T_HH_mm_ss.toString, Locale("ru")).parse(text)
        }
        return null
    }

    /**
     * Splits day.month.year and returns the parts year first, so "1.2.3" gives Triple(3, 2, 1); a
     * part that is not a number throws NumberFormatException.
     */
    fun parseSimpleDate(date: String): Triple<Int, Int, Int> {
        val day = date.substringBefore('.')
        val month = date.substringAfter("$day.").substringBeforeLast('.')
        val year = date.substringAfterLast('.')
        return Triple(year.toInt(), month.toInt(), day.toInt())
    }

    /**
     * Returns the same year-first triple from year-month-day text, so "3-2-1" gives Triple(3, 2,
     * 1).
     */
    fun parseHardDate(date: String): Triple<Int, Int, Int> {
        val year = date.substringBefore('-')
        val month = date.substringAfter("$year-").substringBeforeLast('-')
        val day = date.substringAfterLast('-')
        return Triple(year.toInt(), month.toInt(), day.toInt())
    }
}
