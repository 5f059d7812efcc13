/*
 * Shows a calendar in a dialog fragment for picking two dates. The chainable setters fill a
 * CalendarData and store a callback; they have to run before onCreateView, which hands the data,
 * the callback and this dialog to the inflated CalendarView. The dialog closes from the toolbar's
 * navigation button or when complete is called.
 */
package ru.evdenia.mobileapp.features.core_ui.view.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date
import ru.evdenia.mobileapp.R

class CalendarDialog: DialogFragment(),CalendarListeners.DialogCompleteListener {

    /**
     * Handed to CalendarView rather than invoked in this class.
     */
    interface Callback {
        fun onDateSelected (firstDate: Calendar, secondDate: Calendar)
    }

    private var callback: Callback? = null
    private val calendarData = CalendarData()

    fun setStartDate(startDate: Date?): CalendarDialog {
        calendarData.selectedStartDate = startDate
        return this
    }

    fun setEndDate(endDate: Date?): CalendarDialog {
        calendarData.selectedEndDate = endDate
        return this
    }

    fun setCallback(callback: Callback?): CalendarDialog {
        this.callback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the dialog's frame, and the app theme styles the content.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.MaterialAppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view gets the callback reference only here, so a later setCallback no longer reaches
        // it; calendarData is one shared object, so later date changes do reach it.
        return (inflater.inflate(R.layout.view_calendar_main, container) as CalendarView).apply {
            setCalendarData(calendarData)
            setCallback(callback)
            setCompleteListener(this@CalendarDialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            dismiss()
        }
    }

    /**
     * Completion only dismisses the dialog.
     */
    override fun complete() {
        dismiss()
    }
}
