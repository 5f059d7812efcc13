/*
 * Holds the date to show, defaulting to now, and an optional selected start and end date.
 */
package ru.evdenia.mobileapp.features.core_ui.view.calendar

import java.util.Calendar
import java.util.Date

class CalendarData {
    var showDate: Date = Calendar.getInstance().time
    var selectedStartDate: Date? = null
    var selectedEndDate: Date? = null
}
