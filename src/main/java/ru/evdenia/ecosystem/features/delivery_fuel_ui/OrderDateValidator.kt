/*
 * Limits the days a Material date picker accepts for an order. The constructor sets an earliest
 * moment from the current weekday and hour, and a latest moment one week from now. isValid accepts
 * only timestamps strictly between the two.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui

import android.os.Parcel
import android.os.Parcelable

import com.google.android.material.datepicker.CalendarConstraints

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class OrderDateValidator() : CalendarConstraints.DateValidator {

    private val startDay: Calendar
    private val maxDay: Calendar

    init {
        val yesterday = GregorianCalendar.getInstance()
        val dayOfWeek = yesterday.get(Calendar.DAY_OF_WEEK)
        val currentHour = yesterday.get(Calendar.HOUR_OF_DAY)
        // On Saturday or Sunday the start moves to Monday at the current time of day. From Friday
        // noon on, it moves three days to Monday. Any other time keeps the start at now. Example:
        // Friday 14:00 gives Monday 14:00.
        when (dayOfWeek) {
            Calendar.SATURDAY -> {
                yesterday.add(Calendar.DAY_OF_MONTH, 2)
            }
            Calendar.SUNDAY -> {
                yesterday.add(Calendar.DAY_OF_MONTH, 1)
            }
            Calendar.FRIDAY -> {
                if (currentHour >= 12) {
                    yesterday.add(Calendar.DAY_OF_MONTH, 3)
                }
            }
        }
        startDay = yesterday

        val maxCalendar = GregorianCalendar.getInstance()
        maxCalendar.add(Calendar.DAY_OF_MONTH, 7)
        maxDay = maxCalendar
    }

    /**
     * Nothing is read from the parcel, so a restored validator recomputes both bounds from the
     * clock at restore time.
     */
    constructor(parcel: Parcel) : this()

    override fun isValid(date: Long): Boolean {
        val selectedDate = Date(date)
        // Both checks are strict and compare full timestamps, so the time of day held in each
        // bound affects which days pass.
        return selectedDate.after(startDay.time) && selectedDate.before(maxDay.time)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<OrderDateValidator> {
        override fun createFromParcel(parcel: Parcel): OrderDateValidator {
            return OrderDateValidator(parcel)
        }

        override fun newArray(size: Int): Array<OrderDateValidator?> {
            return arrayOfNulls(size)
        }
    }
}
