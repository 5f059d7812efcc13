/*
 * Helpers that turn nullable values into defaults and render numbers and distances as text, with
 * integer digits grouped in threes and a comma before any fraction. The decimal formatters share
 * one path: DecimalFormat gives two decimals, the integer part is split off and walked reversed to
 * insert separators, then reversed back and the fraction is reattached.
 */
package ru.evdenia.mobileapp.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import java.math.BigDecimal
import java.text.DecimalFormat
import ru.evdenia.mobileapp.common.ResourceManager

fun String.withLongDash() = this.replace('-', '—')

fun Int?.toZeroIfNull() = this ?: 0

fun Long?.toZeroIfNull() = this ?: 0L

fun Boolean?.toFalseIfNull() = this ?: false

/**
 * Plain spaces separate the groups, e.g. 1234567.891 becomes "1 234 567,89"; the result always
 * uses a comma before the fraction.
 */
fun Double.formatNumber(): String {
    val decimalFormat = DecimalFormat("0.00")
    val numberString = decimalFormat.format(this)
    val stringBuilder = StringBuilder()
    var divisorChar = "."
    var tempFormat = numberString.substringBefore(".")
    // DecimalFormat follows the default locale, so its decimal separator may be a dot or a comma;
    // when no dot is found the integer part is split on the comma instead.
    if (tempFormat.length == numberString.length) {
        divisorChar = ","
        tempFormat = numberString.substringBefore(",")
    }
    // The minus sign is not counted, so no separator lands before it: for -123456 the count is 6
    // and only one space is added, giving "-123 456".
    val initialFormatLength = tempFormat.count { it != '-' }
    var counter = 0
    tempFormat.reversed().forEach {
        stringBuilder.append(it)
        counter++
        if (counter % 3 == 0 && counter != initialFormatLength) {
            stringBuilder.append(' ')
        }
    }
    stringBuilder.reverse()
    val end = numberString.substringAfter(divisorChar)
    return stringBuilder.append(',').append(end).toString()
}

/**
 * Rounding mode 1 is BigDecimal.ROUND_DOWN, so the fraction is dropped toward zero: 12.99 becomes
 * 12 and -12.99 becomes -12.
 */
fun BigDecimal.removeTail() = this.setScale(0, 1)

/**
 * Same as the Double version, but the groups are joined with a non-breaking space.
 */
fun BigDecimal.formatNumber(): String {
    val decimalFormat = DecimalFormat("0.00")
    val numberString = decimalFormat.format(this)
    val stringBuilder = StringBuilder()
    var divisorChar = "."
    var tempFormat = numberString.substringBefore(".")
    if (tempFormat.length == numberString.length) {
        divisorChar = ","
        tempFormat = numberString.substringBefore(",")
    }
    val initialFormatLength = tempFormat.count { it != '-' }
    var counter = 0
    tempFormat.reversed().forEach {
        stringBuilder.append(it)
        counter++
        if (counter % 3 == 0 && counter != initialFormatLength) {
            stringBuilder.append('\u00A0')
        }
    }
    stringBuilder.reverse()
    val end = numberString.substringAfter(divisorChar)
    return stringBuilder.append(',').append(end).toString()
}

fun BigDecimal.formatNumberTailIfNecessary(): String {
    val decimalFormat = DecimalFormat("0.00")
    val numberString = decimalFormat.format(this)
    val stringBuilder = StringBuilder()
    var divisorChar = "."
    var tempFormat = numberString.substringBefore(".")
    if (tempFormat.length == numberString.length) {
        divisorChar = ","
        tempFormat = numberString.substringBefore(",")
    }
    val initialFormatLength = tempFormat.count { it != '-' }
    var counter = 0
    tempFormat.reversed().forEach {
        stringBuilder.append(it)
        counter++
        if (counter % 3 == 0 && counter != initialFormatLength) {
            stringBuilder.append('\u00A0')
        }
    }
    stringBuilder.reverse()
    // A fraction of exactly "00" is omitted, so 1500 gives "1 500" while 1500.5 gives "1 500,50".
    if (numberString.substringAfter(divisorChar) != "00") {
        stringBuilder.append(',').append(numberString.substringAfter(divisorChar))
    }
    return stringBuilder.toString()
}

fun BigDecimal.formatNumberNoTail(): String {
    val fullString = formatNumber()
    // Cuts the comma and two decimals from formatNumber, so "1 234,56" becomes "1 234"; the
    // fraction is truncated, not rounded.
    return if (fullString.length > 3) fullString.substring(0, fullString.length - 3) else fullString
}

/**
 * The reversed string puts any minus sign last, where it is left out of the count.
 */
fun Int.formatNumber(): String {
    val stringBuilder = StringBuilder()
    val tempFormat = this.toString().reversed()
    val initialFormatLength = tempFormat.count { it != '-' }
    var counter = 0
    tempFormat.forEach {
        stringBuilder.append(it)
        counter++
        if (counter % 3 == 0 && counter != initialFormatLength) {
            stringBuilder.append('\u00A0')
        }
    }
    stringBuilder.reverse()
    return stringBuilder.toString()
}

fun Long.formatNumber(): String {
    val stringBuilder = StringBuilder()
    val tempFormat = this.toString().reversed()
    val initialFormatLength = tempFormat.count { it != '-' }
    var counter = 0
    tempFormat.forEach {
        stringBuilder.append(it)
        counter++
        if (counter % 3 == 0 && counter != initialFormatLength) {
            stringBuilder.append('\u00A0')
        }
    }
    stringBuilder.reverse()
    return stringBuilder.toString()
}

/**
 * The receiver is in metres: below 1000 it is shown as whole metres, below 50000 as kilometres
 * with one decimal, otherwise as whole kilometres, e.g. 1534.0 gives "1.5 км" (separator per
 * locale) and 72000.0 gives "72 км".
 */
fun Double.formatDistanceText(): String {
    val kilometers = this / 1000
    return if (kilometers < 1.0) {
        val meters = DecimalFormat("#0").format(this)
        "$meters м"
    } else if (this / 50000 < 1.0) {
        val kilometersWithTail = DecimalFormat("#0.0").format(kilometers)
        "$kilometersWithTail км"
    } else {
        val kilometersWithoutTail = DecimalFormat("#0").format(kilometers)
        "$kilometersWithoutTail км"
    }
}

/**
 * Absolute value by negation; Int.MIN_VALUE stays negative because the product overflows.
 */
fun Int.module(): Int {
    return if (this < 0) {
        this * -1
    } else {
        this
    }
}

fun String?.toEmptyIfNull() = this ?: ""

/**
 * The same for callers that pass the number instead of calling on it.
 */
@JvmName("formatNumberOf")
fun formatNumber(value: Double): String = value.formatNumber()

/**
 * Without JvmName this function would get the same JVM signature as the extension
 * BigDecimal.formatNumber in this file.
 */
@JvmName("formatNumberOf")
fun formatNumber(value: BigDecimal): String = value.formatNumber()

@JvmName("formatNumberTailIfNecessaryOf")
fun formatNumberTailIfNecessary(value: BigDecimal): String = value.formatNumberTailIfNecessary()

@JvmName("formatNumberNoTailOf")
fun formatNumberNoTail(value: BigDecimal): String = value.formatNumberNoTail()

object StringUtils {

    /**
     * Colours the part of text after the last delimiter, e.g. the date in "Счёт, 01.02.2024".
     * Text without the delimiter comes back uncoloured.
     */
    fun setTextColor(@ColorRes colorRes: Int, text: String, delimiter: String): SpannableString {
        val spannable = SpannableString(text)
        val index = text.lastIndexOf(delimiter)
        // Requiring text after the delimiter keeps the span non-empty; a delimiter at the very end
        // leaves the text uncoloured.
        if (index >= 0 && index + delimiter.length < text.length) {
            spannable.setSpan(
                ForegroundColorSpan(ResourceManager.getColor(colorRes)),
                index + delimiter.length,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
