/*
 * Helpers for the calendar grid. halfMargin shows a band view with a half-cell margin on one side,
 * and isBetween tests a date against a range.
 */
@file:JvmName("CalendarGridAdapterKt")

package ru.evdenia.mobileapp.features.core_ui.view.calendar

import android.view.View
import android.widget.FrameLayout
import ru.evdenia.mobileapp.features.core_ui.visible
import java.util.Calendar

/**
 * Only non-null margins change; the others keep their current values. Reassigning layoutParams
 * lays the view out again. The view must have a FrameLayout parent.
 */
internal fun View.halfMargin(leftMargin: Int? = null, rightMargin: Int? = null) {
    visible()
    val params = this.layoutParams as FrameLayout.LayoutParams
    leftMargin?.let { params.leftMargin = it }
    rightMargin?.let { params.rightMargin = it }
    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
    this.layoutParams = params
}

/**
 * Both ends are excluded, so a calendar equal to start or end by exact instant returns false.
 */
internal fun Calendar.isBetween(calendarStart: Calendar, calendarEnd: Calendar) =
    this.after(calendarStart) && this.before(calendarEnd)
