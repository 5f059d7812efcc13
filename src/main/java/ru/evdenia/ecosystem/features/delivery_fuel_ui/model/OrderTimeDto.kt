/*
 * Describes one delivery time slot as start and end values and renders it as localized text. It is
 * Parcelable, so it can travel in a Bundle or Intent. The Parcel constructor reads the two ints in
 * the order writeToParcel writes them, and CREATOR lets Android rebuild instances.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.model

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ru.evdenia.mobileapp.R

data class OrderTimeDto(
    val startTime: Int,
    val endTime: Int
) : Parcelable {
    /**
     * The read order must match writeToParcel: start first, then end.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    // An end time of 0 stands for the whole day
    @SuppressLint("StringFormatInvalid")
    fun getTimeText(context: Context): String = when {
        // This is checked first, so an end of 0 never reaches the single-digit branch.
        endTime == 0 -> {
            context.getString(R.string.delivery_fuel_all_time_order)
        }
        endTime <= 9 -> {
            context.getString(
                R.string.delivery_fuel_time_formatter_with_zero,
                startTime,
                endTime
            )
        }
        // Start is checked only once end is above 9, so 5–9 uses the with_zero resource.
        startTime <= 9 -> {
            context.getString(
                R.string.delivery_fuel_time_formatter_with_start_zero,
                startTime,
                endTime
            )
        }
        // Earlier branches win: 8–23 takes the start branch, while 10–23 lands here.
        endTime == 23 -> {
            context.getString(
                R.string.delivery_fuel_time_formatter_with_end_fifty_nine,
                startTime,
                endTime
            )
        }
        else -> {
            context.getString(
                R.string.delivery_fuel_time_formatter,
                startTime,
                endTime
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(startTime)
        parcel.writeInt(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderTimeDto> {
        override fun createFromParcel(parcel: Parcel): OrderTimeDto {
            return OrderTimeDto(parcel)
        }

        override fun newArray(size: Int): Array<OrderTimeDto?> {
            return arrayOfNulls(size)
        }
    }
}
