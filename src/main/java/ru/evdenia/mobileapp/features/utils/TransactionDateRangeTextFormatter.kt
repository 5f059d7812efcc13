/*
 * Labels a DateRange for a transactions screen as short numeric dates, or as a localized string
 * resource wrapped around a word for today.
 */
package ru.evdenia.mobileapp.features.utils

import androidx.core.text.HtmlCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R

class TransactionDateRangeTextFormatter {
    companion object {
        fun formatDateRange(dateRange: DateRange): String {
            val dateFrom: Date = dateRange.dateFrom()
            val dateTo: Date = dateRange.dateTo()
            // Date equality here means the same millisecond. That holds for ranges from today(),
            // yesterday() or customPeriod with equal dates, but not for two different instants on
            // one calendar day.
            val sameDay = dateFrom == dateTo

            //Если даты одинаковые поле определения являются сегодняшним днем
            if (sameDay && DateTimeHelper.isToday(dateFrom)) {
                val todayStr = "сегодня"
                // The resource text is run through the HTML parser and flattened back to plain
                // text, so any markup is dropped from the result.
                val resultText = App.get().getString(R.string.manager_transactions_date_range, todayStr)
                return HtmlCompat.fromHtml(resultText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            }

            return if (sameDay) {
                // d.MM.yy prints the day without a leading zero, followed by a two-digit month and
                // a two-digit year.
                SimpleDateFormat("d.MM.yy", Locale.getDefault()).format(
                    dateFrom
                )
            } else {
                SimpleDateFormat(
                    "d.MM.yy",
                    Locale.getDefault()
                ).format(dateFrom) + " - " + SimpleDateFormat(
                    "d.MM.yy",
                    Locale.getDefault()
                ).format(dateTo)
            }
        }
    }
}
