/*
 * Date formatting and parsing helpers for the app's Russian-locale UI. The two non-deprecated
 * functions take a DatePattern, while the deprecated ones hard-code their pattern strings. Every
 * function builds a new SimpleDateFormat per call, so no formatter instance is shared between
 * threads. Times use the default time zone unless a zone is passed in or fixed, as in the Moscow
 * variant.
 */
package ru.evdenia.mobileapp.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.manager.data.entity.DayDateHelper

/**
 * A null timeZone leaves the formatter on the device's default zone.
 */
fun Date.toString(pattern: DatePattern, timeZone: TimeZone? = null, locale: Locale = Locale("ru")): String {
    val simpleFormat = SimpleDateFormat(pattern.toString, locale)
    timeZone?.let { simpleFormat.timeZone = it }
    return simpleFormat.format(this)
}

/**
 * SimpleDateFormat.parse throws ParseException when the start of the string does not match the
 * pattern, and it ignores any text after a match.
 */
fun String.toDate(pattern: DatePattern, locale: Locale = Locale("ru")): Date =
    SimpleDateFormat(pattern.toString, locale).parse(this)

@Deprecated("legacy method")
fun Date.formatDateTimeToString(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale("ru")).format(this)

@Deprecated("legacy method")
fun Date.formatDateToString(): String = SimpleDateFormat("yyyy-MM-dd", Locale("ru")).format(this)

@Deprecated("legacy method")
fun Date.formatToHumanReadableDateTime(): String = SimpleDateFormat("dd MMMM yyyy' в 'HH:mm",
    Locale("ru")
).format(this)

@Deprecated("legacy method")
fun Date.formatToHumanReadableDateTimeMoscow(): String =
    SimpleDateFormat("dd MMMM yyyy' в 'HH:mm", Locale("ru"))
        .apply { timeZone = TimeZone.getTimeZone("Europe/Moscow") }
        .format(this)

@Deprecated("legacy method")
fun Date.formatToMonthClippedDateTime(): String {
    // Month names come from ResourceManager.dateFormatSymbols rather than a Locale; the unquoted
    // Cyrillic word is copied literally because only ASCII letters are pattern letters.
    return SimpleDateFormat("dd MMM yyyy в HH:mm", ResourceManager.dateFormatSymbols).format(
        this
    )
}

@Deprecated("legacy method")
fun Date.formatToMonthClippedDateWithoutTime(): String {
    return SimpleDateFormat("dd MMM yyyy", ResourceManager.dateFormatSymbols).format(this)
}

@Deprecated("legacy method")
fun Date.formatToHumanReadableDateTimeWithComma(): String = SimpleDateFormat(
    "dd MMMM yyyy, HH:mm",
    Locale("ru")
).format(this)

@Deprecated("legacy method")
fun Date.formatToHumanReadableDate(): String = SimpleDateFormat("dd MMMM yyyy",
    Locale("ru")
).format(this)

@Deprecated("legacy method")
fun Date.formatToVeryHumanReadableDate(): String {
    // if a date is today - render just time
    val today = Calendar.getInstance()
    val day = Calendar.getInstance().apply { time = this@formatToVeryHumanReadableDate }
    // Today means the same year and day of year in the default zone, so a time of 14:05 today
    // gives Сегодня в 14:05. Any other day, yesterday included, falls back to the clipped month
    // form.
    return if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
        day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    ) {
        SimpleDateFormat("Сегодня в HH:mm", Locale("ru")).format(
            this
        )
    } else formatToMonthClippedDateTime()
}

@Deprecated("legacy method")
fun Date.formatToSimpleDateString(): String = SimpleDateFormat("dd.MM.yy",
    Locale("ru")
).format(this)

@Deprecated("legacy method")
fun Date.formatToSimpleDateFullYearString(): String = SimpleDateFormat("dd.MM.yyyy",
    Locale("ru")
).format(this)

@Deprecated("legacy method")
fun Date.getFirstDayOfMonth(): Date {
    // The receiver is not passed on, so the result does not depend on this date.
    return DayDateHelper.getFirstDayOfMonth()
}

/**
 * Date.year counts years from 1900, so adding 1900 gives the calendar year in the default zone.
 */
fun Date.getFormattedYear(): Int = year + 1900
