/*
 * Shows a scrollable list of month grids for picking a single day or a date range, plus a summary
 * line and Reset and Save buttons. A caller first sets the callback and complete listener, then
 * calls setCalendarData, which builds the list and wires the buttons. Taps in a month grid come
 * back through dateSelect or dateLongSelect. These update the shared CalendarData and redraw the
 * summary. Save passes the chosen range to the callback and then calls the complete listener. Each
 * MonthItem reads the same CalendarData, so every grid reflects the current selection.
 */
package ru.evdenia.mobileapp.features.core_ui.view.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewCalendarFrameBinding
import ru.evdenia.mobileapp.features.utils.DateTimeHelper

/**
 * Отображение календаря периода
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), CalendarListeners.DateSelectListener {
    /**
     * Holds one MonthItem per month, where position i is i months before showDate.
     */
    private val monthItemAdapter = ItemAdapter<MonthItem>()
    internal val fastAdapter = FastAdapter.with(monthItemAdapter)
    private val binding: ViewCalendarFrameBinding
    /**
     * Must be set through setCalendarData before any list binding, button tap or selection
     * happens, since all of them read it.
     */
    private lateinit var calendarData: CalendarData
    /**
     * Stays null until setCalendarData runs init(), and the later `!!` uses depend on that order.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var completeListener: CalendarListeners.DialogCompleteListener? = null
    private var callback: CalendarDialog.Callback? = null

    fun setCallback(callback: CalendarDialog.Callback?) {
        this.callback = callback
    }

    fun setCompleteListener(completeListener: CalendarListeners.DialogCompleteListener?) {
        this.completeListener = completeListener
    }

    fun setCalendarData(calendarData: CalendarData) {
        this.calendarData = calendarData
        // A range whose start and end are the same instant is stored as a start with no end, so
        // the dialog treats it as a single day.
        if (this.calendarData.selectedStartDate!!.time == this.calendarData.selectedEndDate!!.time) {
            this.calendarData.selectedEndDate = null
        }
        // init() rebuilds the whole list, so calling setCalendarData again replaces the months and
        // resets the scroll position.
        init()
    }

    private fun init() {
        linearLayoutManager = LinearLayoutManager(context)
        // With a reversed layout, position 0 (the newest month) sits at the bottom, and older
        // months appear when the user scrolls up.
        linearLayoutManager?.reverseLayout = true
        linearLayoutManager?.isSmoothScrollbarEnabled = true
        binding.calendarList.layoutManager = linearLayoutManager
        val c = Calendar.getInstance()
        // Setting DAY_OF_WEEK moves the date within the current week, so each header gets that
        // weekday's short name, from Monday to Sunday.
        c[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        binding.day1.text = getWeekdayText(c)
        c[Calendar.DAY_OF_WEEK] = Calendar.TUESDAY
        binding.day2.text = getWeekdayText(c)
        c[Calendar.DAY_OF_WEEK] = Calendar.WEDNESDAY
        binding.day3.text = getWeekdayText(c)
        c[Calendar.DAY_OF_WEEK] = Calendar.THURSDAY
        binding.day4.text = getWeekdayText(c)
        c[Calendar.DAY_OF_WEEK] = Calendar.FRIDAY
        binding.day5.text = getWeekdayText(c)
        c[Calendar.DAY_OF_WEEK] = Calendar.SATURDAY
        binding.day6.text = getWeekdayText(c)
        c[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        binding.day7.text = getWeekdayText(c)
        // Clears the old items so that a repeated init() does not append a second set of months.
        monthItemAdapter.clear()
        val calendar = Calendar.getInstance()
        val nowMonth = calendar.get(Calendar.MONTH)
        val nowYear = calendar.get(Calendar.YEAR)
        binding.txtYear.text = nowYear.toString()
        // This is Calendar.set(year, month, day), which puts the date at January 1, 2014.
        calendar[2014, Calendar.JANUARY] = 1
        val diffYears = nowYear - calendar.get(Calendar.YEAR)
        // Months between January 2014 and the current month, not counting the current one. In
        // March, 11 years after 2014, this is 11*12 + (2 - 0) = 134, so 135 items, positions 0..134.
        val diffMonths = diffYears * 12 + (nowMonth - calendar.get(Calendar.MONTH))
        for (i in 0..diffMonths) {
            monthItemAdapter.add(MonthItem(i))
        }
        binding.calendarList.adapter = fastAdapter
        // Reset only works once a callback is set. It puts the start back to showDate, clears the
        // end, redraws every grid and scrolls to the newest month.
        binding.txtReset.setOnClickListener {
            if (callback != null) {
                calendarData.selectedStartDate = calendarData.showDate
                calendarData.selectedEndDate = null
                fastAdapter.notifyAdapterDataSetChanged()
                showCalendar()
                linearLayoutManager!!.smoothScrollToPosition(binding.calendarList, null, 0)
            }
        }
        // With no end date, both bounds of the result are the start date, so a single day comes
        // back as from == to. The complete listener runs even when no callback is set.
        binding.txtSave.setOnClickListener {
            if (callback != null) {
                val from = Calendar.getInstance()
                from.time = calendarData.selectedStartDate
                val to = Calendar.getInstance()
                if (calendarData.selectedEndDate != null) {
                    to.time = calendarData.selectedEndDate
                } else {
                    to.time = calendarData.selectedStartDate
                }
                callback!!.onDateSelected(from, to)
            }
            completeListener?.complete()
        }
        showCalendar()
        binding.calendarList.scrollToPosition(0)
        // Any scroll refreshes the year label and the arrow visibility.
        binding.calendarList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkYearControls()
            }
        })
    }

    /**
     * Returns the locale's short weekday name with its first letter upper-cased. For example, a
     * lower-case short name gets a capital first letter, and the rest is kept as formatted.
     */
    private fun getWeekdayText(weekDays: Calendar): String {
        val weekdayText = SimpleDateFormat("EE", Locale.getDefault()).format(weekDays.time)
        var weekdayFirstLetter = weekdayText.substring(0, 1)
        weekdayFirstLetter = weekdayFirstLetter.uppercase(Locale.ROOT)
        val weekdayOtherLetters = SimpleDateFormat("EE", Locale.getDefault()).format(weekDays.time).substring(1)
        return weekdayFirstLetter + weekdayOtherLetters
    }

    /**
     * Redraws only the summary text. It falls back to showDate when there is no start, and it
     * shows one full day when there is no end.
     */
    private fun showCalendar() {
        var from: Calendar? = Calendar.getInstance()
        if (calendarData.selectedStartDate != null) {
            from!!.time = calendarData.selectedStartDate
        } else {
            from!!.time = calendarData.showDate
        }
        var to: Calendar? = null
        if (calendarData.selectedEndDate != null) {
            to = Calendar.getInstance()
            to.time = calendarData.selectedEndDate
        }
        if (to == null) {
            val period =
                SimpleDateFormat("EE, dd MMMM", Locale.getDefault()).format(from.time)
            binding.txtSelectedPeriod.text = period
        } else {
            // A compact form is used only when start, end and showDate all fall in one year. For
            // example, 3 to 15 March gives "3" and "15 March", and 28 March to 2 April gives both
            // as day plus month. Any other range shows two full d.MM.yyyy dates.
            if (DateTimeHelper.isSameYear(from, to) && DateTimeHelper.isSameYear(
                    calendarData.showDate,
                    from.time
                ) && DateTimeHelper.isSameYear(calendarData.showDate, to.time)
            ) {
                if (DateTimeHelper.isSameMonth(from, to)) {
                    binding.txtSelectedPeriod.text = getPeriodText("d", "d MMMM", from, to)
                } else {
                    binding.txtSelectedPeriod.text =
                        getPeriodText("d MMMM", "d MMMM", from, to)
                }
            } else {
                binding.txtSelectedPeriod.text =
                    getPeriodText("d.MM.yyyy", "d.MM.yyyy", from, to)
            }
        }
        // The listeners are set again on each redraw. Each new one replaces the last, so each
        // button keeps only one handler.
        binding.btnPrevYear.setOnClickListener { prevYear() }
        binding.btnNextYear.setOnClickListener { nextYear() }
    }

    /**
     * Formats the two bounds with their own patterns and puts them into the
     * calendar_date_range_pattern string resource.
     */
    private fun getPeriodText(pattern1: String, pattern2: String, from: Calendar, to: Calendar): String {
        return context.getString(
            R.string.calendar_date_range_pattern,
            SimpleDateFormat(pattern1, Locale.getDefault()).format(from.time),
            SimpleDateFormat(pattern2, Locale.getDefault()).format(to.time),
        )
    }

    /**
     * Tapping picks the first date, and a second tap completes the range. If the second date is
     * earlier, the two are swapped, so start <= end always holds. For example, start 10th and tap
     * 5th gives 5th to 10th. Tapping the start again leaves a single day. Tapping after a full
     * range starts a new one.
     */
    override fun dateSelect(selectedDate: Date) {
        if (calendarData.selectedStartDate == null) {
            calendarData.selectedStartDate = selectedDate
            showCalendar()
        } else if (calendarData.selectedEndDate == null && selectedDate.time < calendarData.selectedStartDate!!.time) {
            calendarData.selectedEndDate = calendarData.selectedStartDate
            calendarData.selectedStartDate = selectedDate
            showCalendar()
        } else if (calendarData.selectedEndDate == null && selectedDate.time == calendarData.selectedStartDate!!.time) {
            calendarData.selectedEndDate = null
            calendarData.selectedStartDate = selectedDate
            showCalendar()
        } else if (calendarData.selectedEndDate == null && selectedDate.time > calendarData.selectedStartDate!!.time) {
            calendarData.selectedEndDate = selectedDate
            showCalendar()
        } else if (calendarData.selectedEndDate != null) {
            calendarData.selectedEndDate = null
            calendarData.selectedStartDate = selectedDate
            showCalendar()
        }
    }

    /**
     * A long press always starts over, with a single day and no end.
     */
    override fun dateLongSelect(selectedDate: Date) {
        calendarData.selectedEndDate = null
        calendarData.selectedStartDate = selectedDate
        showCalendar()
    }

    /**
     * Older months have higher positions in the reversed list, so the view jumps 12 past the last
     * visible item. For example, last visible 3 with 135 items scrolls to 15. The jump is clamped
     * to the oldest item.
     */
    private fun prevYear() {
        val lastPos = linearLayoutManager!!.findLastVisibleItemPosition()
        val itemCount = linearLayoutManager!!.itemCount
        var nextPos = lastPos + 12
        if (nextPos >= itemCount) {
            nextPos = itemCount - 1
        }
        linearLayoutManager!!.smoothScrollToPosition(binding.calendarList, null, nextPos)
    }

    /**
     * Goes 12 positions toward the newest month, starting from the first visible item, and stops
     * at position 0.
     */
    private fun nextYear() {
        val firstPos = linearLayoutManager!!.findFirstVisibleItemPosition()
        var nextPos = firstPos - 12
        if (nextPos < 0) {
            nextPos = 0
        }
        linearLayoutManager!!.smoothScrollToPosition(binding.calendarList, null, nextPos)
    }

    /**
     * The year comes from the first visible position, which is the newest month on screen at the
     * bottom. Each arrow is hidden when its end of the list is visible.
     */
    private fun checkYearControls() {
        binding.txtYear.text =
            monthItemAdapter.getAdapterItem(linearLayoutManager!!.findFirstVisibleItemPosition()).year
        binding.btnPrevYear.visibility =
            if (linearLayoutManager!!.findLastVisibleItemPosition() == linearLayoutManager!!.itemCount - 1) INVISIBLE else VISIBLE
        binding.btnNextYear.visibility =
            if (linearLayoutManager!!.findFirstVisibleItemPosition() == 0) INVISIBLE else VISIBLE
    }

    /**
     * shiftMonth is the number of months to step back from showDate, and it fixes this item's
     * month and year labels when the item is created.
     */
    inner class MonthItem(private val shiftMonth: Int) : AbstractItem<MonthItem.ViewHolder>() {
        var month: String
            private set
        val year: String
        override val layoutRes: Int
            get() = R.layout.view_calendar
        override val type: Int
            get() = R.id.month_item

        override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

        inner class ViewHolder(itemView: View) : FastAdapter.ViewHolder<MonthItem>(itemView) {
            var txtSelectedMonth: TextView = itemView.findViewById(R.id.txtSelectedMonth)
            var txtSelectedYear: TextView = itemView.findViewById(R.id.txtSelectedYear)
            var calendarGrid: GridView = itemView.findViewById(R.id.calendarGrid)
            override fun bindView(item: MonthItem, payloads: List<Any>) {
                txtSelectedMonth.text = item.month
                txtSelectedYear.text = item.year
                // A new grid adapter is built on every bind. It gets this view as its date
                // listener, and its change callback redraws every month so that a range spanning
                // several months stays in sync.
                val adapter =
                    CalendarGridAdapter(context, calendarData, item.shiftMonth, this@CalendarView,
                        object : CalendarListeners.GridChangeListener {
                            override fun gridChanged() {
                                fastAdapter.notifyAdapterDataSetChanged()
                            }
                        })
                calendarGrid.adapter = adapter
            }

            override fun unbindView(item: MonthItem) {}
        }

        /**
         * Runs when the item is created, so calendarData must already be set. "LLLL" gives the
         * stand-alone month name, which is then capitalized.
         */
        init {
            val cal = Calendar.getInstance()
            cal.time = calendarData.showDate
            cal.add(Calendar.MONTH, -shiftMonth)
            month = SimpleDateFormat("LLLL", Locale.getDefault()).format(cal.time)
            month = Character.toUpperCase(month[0]).toString() + month.substring(1)
            year = SimpleDateFormat("yyyy", Locale.getDefault()).format(cal.time).toString()
        }
    }

    init {
        // The layout is inflated and attached to this frame during construction, before any setter
        // runs.
        binding = ViewCalendarFrameBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
