/*
 * Builds the day cells of one month for a GridView calendar and draws each cell's state. The
 * constructor picks the month shiftMonth months before calendarData.showDate and fills
 * monthlyDates with whole Monday-first weeks. getView then shows only that month's days, disables
 * days after showDate, and paints today, weekends and the selected start-to-end range. Taps and
 * long presses go to the DateSelectListener. Every refresh through notifyDataSetChanged also tells
 * the GridChangeListener.
 */
package ru.evdenia.mobileapp.features.core_ui.view.calendar

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.GridView
import androidx.core.content.ContextCompat
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewCalendarCellBinding
import ru.evdenia.mobileapp.features.core_ui.invisible
import ru.evdenia.mobileapp.features.core_ui.view.calendar.CalendarListeners.DateSelectListener
import ru.evdenia.mobileapp.features.core_ui.view.calendar.CalendarListeners.GridChangeListener
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.utils.DateTimeHelper.isSameDay
import ru.evdenia.mobileapp.features.utils.DateTimeHelper.isSameMonth
import ru.evdenia.mobileapp.features.utils.DateTimeHelper.isSameYear
import ru.evdenia.mobileapp.features.utils.DateTimeHelper.toCalendar
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarGridAdapter(
    context: Context,
    private val calendarData: CalendarData,
    private val shiftMonth: Int,
    private val listener: DateSelectListener? = null,
    private val gridListener: GridChangeListener? = null
) : ArrayAdapter<Any?>(context, R.layout.view_calendar_cell) {

    private val inflater = LayoutInflater.from(context)
    /**
     * One Date per grid cell, Monday to Sunday, row by row. It is filled once in init and never
     * changed afterwards, so getCount stays fixed for the adapter's life.
     */
    private var monthlyDates: MutableList<Date> = mutableListOf()

    /**
     * Cutoff for tappable days and the marker for today: days after this instant are drawn
     * disabled.
     */
    private val now = calendarData.showDate.toCalendar()

    init {
        val monthCalendar = Calendar.getInstance(Locale.ROOT).apply {
            firstDayOfWeek = Calendar.MONDAY
            minimalDaysInFirstWeek = 1
            time = calendarData.showDate
        }
        // Moves back to the shown month: shiftMonth 0 is the month of showDate itself and 1 is the
        // month before.
        monthCalendar.add(Calendar.MONTH, -shiftMonth)

        // Rows needed with Monday-first weeks and minimalDaysInFirstWeek 1. A 31-day month
        // starting on Wednesday has a 5-day first week, three full weeks and 5 days left, so it
        // needs 5 rows and 35 cells.
        val maxCellCount: Int = monthCalendar.getActualMaximum(Calendar.WEEK_OF_MONTH) * 7

        monthCalendar.set(Calendar.DAY_OF_MONTH, 1)

        // Weeks start on Monday, so a month starting on Sunday is shifted by six days
        val difference = (monthCalendar[Calendar.DAY_OF_WEEK] - 2).let {
            if (it < 0) 6 else it
        }

        // Backs up to the Monday on or before the 1st. In the Wednesday example DAY_OF_WEEK is 4,
        // so difference is 2 and the grid opens on the last two days of the previous month.
        monthCalendar.add(Calendar.DAY_OF_MONTH, -difference)
        // Consecutive days are added until every row is full, so trailing cells spill into the
        // next month.
        while (monthlyDates.size < maxCellCount) {
            monthlyDates.add(monthCalendar.time)
            monthCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    override fun getCount(): Int = monthlyDates.size

    override fun getItem(position: Int): Date = monthlyDates[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Calendars are rebuilt on every call, so a cell always reflects the selected dates
        // currently in calendarData.
        val mCal = Calendar.getInstance(Locale.ROOT)
        mCal.time = monthlyDates[position]
        val curCal = calendarData.showDate.toCalendar()
        curCal.add(Calendar.MONTH, -shiftMonth)
        val calendarStart = if (calendarData.selectedStartDate != null) calendarData.selectedStartDate?.toCalendar() else null
        val calendarEnd = if (calendarData.selectedEndDate != null) calendarData.selectedEndDate?.toCalendar() else null

        val view = convertView ?: inflater.inflate(R.layout.view_calendar_cell, parent, false)
        val binding = ViewCalendarCellBinding.bind(view)
        // Only days of the shown month are drawn. Padding days from neighbouring months are hidden
        // with GONE.
        if (mCal.isSameYear(curCal) && mCal.isSameMonth(curCal)) {
            view.visibility = View.VISIBLE
            binding.txtDate.text = mCal[Calendar.DAY_OF_MONTH].toString()

            // Days up to and including showDate's instant are tappable. Later days get no
            // listeners and the secondary text colour.
            val enableOnClick = !mCal.after(now)

            if (!enableOnClick) {
                binding.cellView.setOnClickListener(null)
                binding.cellView.setOnLongClickListener(null)
                binding.frameSelected.setBackgroundResource(0)
                binding.cellView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                binding.txtDate.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
            } else {
                // Listeners are set again on each bind because a recycled view keeps those of its
                // previous position.
                binding.cellView.setOnClickListener {
                    val clone = monthlyDates[position].toCalendar()

                    listener?.dateSelect(clone.time)
                    notifyDataSetChanged()
                }
                binding.cellView.setOnLongClickListener {
                    listener?.dateLongSelect(monthlyDates[position])
                    notifyDataSetChanged()
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    true
                }
                // Resets the recycled cell to the plain state; today, weekend and range styling
                // then layer on top in this order, later steps overwriting earlier ones.
                binding.frameSelected.setBackgroundResource(0)
                binding.txtDate.setTextColor(ContextCompat.getColor(context, R.color.label_primary_light))
                binding.cellView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

                if (mCal.time.isSameDay(now.time)) {
                    val drawable = ContextCompat.getDrawable(context, R.drawable.bg_calendar_day_today) as LayerDrawable
                    binding.frameSelected.background = drawable
                }
                if (mCal[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY || mCal[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) binding.txtDate.setTextColor(ContextCompat.getColor(context, R.color.system_red_light))

                // Half a column width. As a left margin the band covers only the right half of the
                // cell, and as a right margin only the left half, so the band starts or ends at
                // the cell's centre.
                val halfMargin = (parent as GridView).columnWidth / 2
                if (calendarStart != null && calendarEnd != null) {
                    if (mCal.isSameDay(calendarStart)) {
                        // The start cell gets a band toward the following days unless it is the
                        // month's last day, which has no later day to join on this grid.
                        if (mCal[Calendar.DAY_OF_MONTH] != mCal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                            binding.cellHalfBg.halfMargin(halfMargin, null)
                            binding.frameSelected.circleBackground()
                        }
                    } else if (mCal.isBetween(calendarStart, calendarEnd)) {
                        binding.cellHalfBg.visible()
                        // Position multiples of 7 are the Monday column, so the band is clipped at
                        // the row start or on the month's first day. (position + 1) % 7 == 0 is
                        // the Sunday column.
                        if (position % 7 == 0 || mCal[Calendar.DAY_OF_MONTH] == 1) {
                            binding.cellHalfBg.halfMargin(halfMargin, null)
                            binding.frameSelected.circleBackground()
                        }
                        if ((position + 1) % 7 == 0 || mCal[Calendar.DAY_OF_MONTH] == mCal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                            binding.cellHalfBg.halfMargin(null, halfMargin)
                            binding.frameSelected.circleBackground()
                        }
                        // A range day that is alone in its row (day 1 on a Sunday, or the last day
                        // on a Monday) shows only the circle, with no band.
                        if ((mCal[Calendar.DAY_OF_MONTH] == 1 && mCal[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY)
                            || (mCal[Calendar.DAY_OF_WEEK] == Calendar.MONDAY && mCal[Calendar.DAY_OF_MONTH] == mCal.getActualMaximum(Calendar.DAY_OF_MONTH))) {
                            binding.cellView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                            binding.cellHalfBg.invisible()
                            binding.frameSelected.circleBackground()
                        }
                    } else if (mCal.isSameDay(calendarEnd) && mCal[Calendar.DAY_OF_MONTH] != 1) {
                        binding.cellHalfBg.halfMargin(null, halfMargin)
                        binding.frameSelected.circleBackground()
                    }
                    // A start in the Sunday column or an end in the Monday column has no neighbour
                    // in the same row to join, so the cell background goes back to white.
                    if (position % 7 == 0 && mCal.isSameDay(calendarEnd)
                        || (position + 1) % 7 == 0 && mCal.isSameDay(calendarStart)) {
                        binding.cellView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    }
                }

                // Start and end cells get the selected drawable last, so it replaces the circle or
                // today background set above.
                if (calendarStart != null && mCal.isSameDay(calendarStart) && curCal.isSameMonth(mCal)) {
                    val drawable = ContextCompat.getDrawable(context, R.drawable.calendar_day_selected) as LayerDrawable
                    binding.frameSelected.background = drawable
                    binding.txtDate.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                // isBetween excludes both ends, so only days strictly inside the range get white
                // text here.
                if (calendarStart != null && calendarEnd != null && mCal.isBetween(calendarStart, calendarEnd)) {
                    binding.txtDate.setTextColor(ContextCompat.getColor(context, R.color.white))
                }

                if (calendarEnd != null && mCal.isSameDay(calendarEnd) && curCal.isSameMonth(mCal)) {
                    val drawable = ContextCompat.getDrawable(context, R.drawable.calendar_day_selected) as LayerDrawable
                    binding.frameSelected.background = drawable
                    binding.txtDate.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
        } else {
            view.visibility = View.GONE
        }

        return view
    }

    /**
     * Every refresh, including those from cell clicks, notifies gridListener after the adapter's
     * own observers.
     */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        gridListener?.gridChanged()
    }

    /**
     * Member extension used for range cells. The cast throws ClassCastException if the drawable is
     * not a LayerDrawable.
     */
    fun View.circleBackground() {
        val drawable = ContextCompat.getDrawable(context, R.drawable.bg_calendar_day_one) as LayerDrawable
        background = drawable
    }
}
