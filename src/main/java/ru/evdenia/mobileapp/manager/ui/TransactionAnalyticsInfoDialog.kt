/*
 * Builds the content of a transaction analytics info dialog and shows it through
 * CustomInfoDialog.create with the given button text. The content is a vertical LinearLayout of
 * TextViews: the total amount, an optional date range, the total and suspicious counts, then one
 * line per category. A category line is added only when either value of its pair is not
 * BigDecimal.ZERO. Empty TextViews act as blank spacer rows. The object keeps no state, so each
 * call builds a new view tree from the given context.
 */
package ru.evdenia.mobileapp.manager.ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import java.math.BigDecimal

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.features.transactions_ui.ManagerTransactionsAnalytics
import ru.evdenia.mobileapp.manager.utils.DataGenerator
import ru.evdenia.mobileapp.utils.ViewUtils
import ru.evdenia.mobileapp.utils.formatNumber

object TransactionAnalyticsInfoDialog {
    /**
     * Returns nothing, because the value from CustomInfoDialog.create is not kept. The one var tv
     * is reused for every row: each block assigns a new TextView before styling it, so a styling
     * line moved above that assignment would restyle the previous row instead.
     */
    fun create(context: Context, buttonText: String, m: ManagerTransactionsAnalytics) {
        val contentContainer = LinearLayout(context)
        contentContainer.orientation = LinearLayout.VERTICAL
        val contentContainerLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        contentContainerLayoutParams.gravity = Gravity.CENTER
        // Padding is converted from dp so spacing scales with screen density: 16 dp frames the
        // amount and date block, and only 3 dp separates the amount from the date line.
        val amountPadding = ViewUtils.dpToPx(context, 16)
        val datePadding = ViewUtils.dpToPx(context, 3)

        contentContainer.layoutParams = contentContainerLayoutParams

        var tv = TextView(context)
        tv.text = "${m.allFunds.formatNumber()} ${DataGenerator.getCurrencySymbol("руб")}"
        tv.textSize = 14F
        tv.typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
        tv.setTextColor(ContextCompat.getColor(context, R.color.manager_black_text))
        tv.setPadding(amountPadding,amountPadding,amountPadding,datePadding )
        contentContainer.addView(tv)

        // dates is nullable; when it is null the date row is skipped and the amount row keeps just
        // its 3 dp bottom padding.
        m.dates?.let {dates ->
            tv = TextView(context)
            val dateStart = dates.first
            val dateEnd = dates.second
            tv.text = "$dateStart — $dateEnd"
            tv.textSize = 14F
            tv.typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
            tv.setTextColor(ContextCompat.getColor(context, R.color.manager_black_text))
            // Zero top padding here plus the 3 dp below the amount keeps the amount and date lines
            // visually grouped, with 16 dp below the pair.
            tv.setPadding(amountPadding,0,amountPadding,amountPadding )
            contentContainer.addView(tv)
        }

        // The count rows set no padding, unlike the amount, date and write-off rows.
        tv = TextView(context)
        tv.text = "Всего транзакций: ${m.count}"
        tv.textSize = 12F
        tv.typeface = ResourcesCompat.getFont(context, R.font.roboto_light)
        tv.setTextColor(ContextCompat.getColor(context, R.color.manager_black_text2))
        contentContainer.addView(tv)

        tv = TextView(context)
        tv.text = "Подозрительных: ${m.suspiciousCount}"
        tv.typeface = ResourcesCompat.getFont(context, R.font.roboto_light)
        tv.textSize = 12F
        // The error color is used only for a positive count; zero or less falls back to the muted
        // color.
        if (m.suspiciousCount > 0)
            tv.setTextColor(ContextCompat.getColor(context, R.color.manager_eror_on_white))
        else
            tv.setTextColor(ContextCompat.getColor(context, R.color.manager_white_icons_and_additional_text))
        contentContainer.addView(tv)

        // A TextView with no text is added as a blank spacer row between the counts and the
        // category lines.
        tv = TextView(context)
        contentContainer.addView(tv)

        // Each category pair is read as (quantity, amount) and shown if either is nonzero, so 0
        // litres for 500 still produces a line. The first value goes through removeFloatTailIfZero
        // and the second through formatNumber.
        if (m.fuelFunds.first != BigDecimal.ZERO || m.fuelFunds.second != BigDecimal.ZERO) {
            tv = TextView(context)
            tv.text = "Топливо: ${DataGenerator.removeFloatTailIfZero(m.fuelFunds.first)} л на ${m.fuelFunds.second.formatNumber()} ${DataGenerator.getCurrencySymbol("руб")}"
            tv.textSize = 12F
            tv.typeface = ResourcesCompat.getFont(context, R.font.roboto_light)
            tv.setTextColor(ContextCompat.getColor(context, R.color.manager_black_text2))
            contentContainer.addView(tv)
        }
        if (m.servicesFunds.first != BigDecimal.ZERO  || m.servicesFunds.second != BigDecimal.ZERO) {
            tv = TextView(context)
            tv.text = "Оказано услуг: ${DataGenerator.removeFloatTailIfZero(m.servicesFunds.first)} на ${m.servicesFunds.second.formatNumber()} ${DataGenerator.getCurrencySymbol("руб")}"
            tv.textSize = 12F
            tv.typeface = ResourcesCompat.getFont(context, R.font.roboto_light)
            tv.setTextColor(ContextCompat.getColor(context, R.color.manager_black_text2))
            contentContainer.addView(tv)
        }
        if (m.visaFunds.first != BigDecimal.ZERO || m.visaFunds.second != BigDecimal.ZERO) {
            tv = TextView(context)
            tv.text = "Транзакций VISA: ${DataGenerator.removeFloatTailIfZero(m.visaFunds.first)} на ${m.visaFunds.second.formatNumber()} ${DataGenerator.getCurrencySymbol("руб")}"
            tv.textSize = 12F
            tv.typeface = ResourcesCompat.getFont(context, R.font.roboto_light)
            tv.setTextColor(ContextCompat.getColor(context, R.color.manager_black_text2))
            contentContainer.addView(tv)
        }
        if (m.fines.first != BigDecimal.ZERO || m.fines.second != BigDecimal.ZERO ) {
            tv = TextView(context)
            tv.text = "Штрафы: ${DataGenerator.removeFloatTailIfZero(m.fines.first)} на ${m.fines.second.formatNumber()} ${DataGenerator.getCurrencySymbol("руб")}"
            tv.textSize = 12F
            tv.typeface = ResourcesCompat.getFont(context, R.font.roboto_light)
            tv.setTextColor(ContextCompat.getColor(context, R.color.manager_black_text2))
            contentContainer.addView(tv)
        }
        // Unlike the other categories, both values of this pair go through removeFloatTailIfZero,
        // and this row alone gets horizontal padding.
        if (m.writeOff.first != BigDecimal.ZERO || m.writeOff.second != BigDecimal.ZERO) {
            tv = TextView(context)
            tv.text = "Списания за услуги Пример Сервис: ${DataGenerator.removeFloatTailIfZero(m.writeOff.first)} на ${DataGenerator.removeFloatTailIfZero(m.writeOff.second)} ${DataGenerator.getCurrencySymbol("руб")}"
            tv.textSize = 12F
            tv.typeface = ResourcesCompat.getFont(context, R.font.roboto_light)
            tv.setTextColor(ContextCompat.getColor(context, R.color.manager_black_text2))
            tv.setPadding(amountPadding,0,amountPadding,0)
            contentContainer.addView(tv)
        }
        // A trailing spacer row follows, then the finished container is passed to the dialog.
        tv = TextView(context)
        contentContainer.addView(tv)
        CustomInfoDialog.create(contentContainer, buttonText)
    }
}
