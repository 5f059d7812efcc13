/*
 * Callback contracts for calendar views: date taps and long presses, grid refreshes, and dialog
 * completion.
 */
package ru.evdenia.mobileapp.features.core_ui.view.calendar

import java.util.Date

interface CalendarListeners {

    interface DialogCompleteListener {
        fun complete()
    }

    interface DateSelectListener {
        fun dateLongSelect(selectedDate: Date)
        fun dateSelect(selectedDate: Date)
    }

    interface GridChangeListener {
        fun gridChanged()
    }

}
