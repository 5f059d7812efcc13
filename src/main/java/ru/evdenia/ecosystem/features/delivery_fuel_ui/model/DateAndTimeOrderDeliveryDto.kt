/*
 * Holds a delivery date with its chosen time slots and turns them into display text. getText adds
 * a short slot summary from timeToString, which hands off either to getTimeListText or to the
 * single slot's own text. getCmsText lists every slot's text after the date.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.model

import android.annotation.SuppressLint
import android.content.Context
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.utils.DatePattern
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class DateAndTimeOrderDeliveryDto(
    val dateOrderDelivery: Date,
    val timeOrderDeliveryList: ArrayList<OrderTimeDto>
) {

    /**
     * The date is formatted with the device locale and then joined to the slot summary by a fixed
     * word.
     */
    fun getText(context: Context): String = SimpleDateFormat(
        DatePattern.dd_dot_MM_dot_yyyy.toString,
        Locale.getDefault()
    ).format(dateOrderDelivery) + " в " + timeToString(context = context)

    fun getCmsText(context: Context): String {
        val builder = StringBuilder()
        // map is used only for its side effect: each slot's text is appended with a comma and a
        // space after it.
        timeOrderDeliveryList.map {
            builder.append("${it.getTimeText(context = context)}, ")
        }

        return SimpleDateFormat(
            DatePattern.dd_dot_MM_dot_yyyy.toString,
            Locale.getDefault()
        ).format(dateOrderDelivery) + " в " + builder
    }

    /**
     * Two or more slots go to the list summary, and a lone slot with end 0 falls to the whole-day
     * string. first() throws on an empty list.
     */
    private fun timeToString(context: Context): String = when {
        timeOrderDeliveryList.size >= 2 -> {
            getTimeListText(context = context)
        }
        timeOrderDeliveryList.first().endTime != 0 -> {
            timeOrderDeliveryList.first().getTimeText(context = context)
        }
        else -> {
            context.getString(R.string.delivery_fuel_all_time_order)
        }
    }

    /**
     * Only the first slot is printed, with size - 1 as the count of the rest. The end check runs
     * first, so three slots starting with 8–12 pick the start_zero resource with 8, 12 and 2. A
     * first slot with end 0 also takes the first branch.
     */
    @SuppressLint("StringFormatInvalid")
    private fun getTimeListText(context: Context): String = when {
        timeOrderDeliveryList.first().endTime <= 9 -> {
            context.getString(
                R.string.delivery_fuel_time_edit_text_formatter_with_zero,
                timeOrderDeliveryList.first().startTime,
                timeOrderDeliveryList.first().endTime,
                timeOrderDeliveryList.size - 1
            )
        }
        timeOrderDeliveryList.first().startTime <= 9 -> {
            context.getString(
                R.string.delivery_fuel_time_edit_text_formatter_with_start_zero,
                timeOrderDeliveryList.first().startTime,
                timeOrderDeliveryList.first().endTime,
                timeOrderDeliveryList.size - 1
            )
        }
        else -> {
            context.getString(
                R.string.delivery_fuel_time_edit_text_formatter,
                timeOrderDeliveryList.first().startTime,
                timeOrderDeliveryList.first().endTime,
                timeOrderDeliveryList.size - 1
            )
        }
    }
}
