/*
 * Shows a point's opening hours as one line of text beside a clock icon. The constructors only
 * inflate the layout, so the text and icon keep their layout defaults until init is called with
 * the opening and closing times.
 */
package ru.evdenia.mobileapp.driver.ui.point_info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import ru.evdenia.mobileapp.databinding.ViewTimeWorkViewBinding
import ru.evdenia.mobileapp.driver.data.entity.Time
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class TimeWorkView : ConstraintLayout {

    private lateinit var binding: ViewTimeWorkViewBinding

    constructor(context: Context): super(context) {
        val inflater = LayoutInflater.from(context)
        binding = ViewTimeWorkViewBinding.inflate(inflater, this)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = ViewTimeWorkViewBinding.inflate(inflater, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = ViewTimeWorkViewBinding.inflate(inflater, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Both times give "hour:minute — hour:minute" from Time's formatters. Both null give the fixed
     * around-the-clock literal rather than a string resource. Exactly one null hides the text and
     * icon, while this view's own visibility is not touched.
     */
    fun init(timeFrom: Time?, timeTo: Time?) {
        if (timeFrom != null && timeTo != null) {
            show(binding.timeText)
            show(binding.clockImage)
            binding.timeText.text = "${timeFrom.getFormattedHour()}:${timeFrom.getFormattedMinute()} — ${timeTo.getFormattedHour()}:${timeTo.getFormattedMinute()}"
        } else if (timeFrom == null && timeTo == null) {
            show(binding.timeText)
            show(binding.clockImage)
            binding.timeText.text = "Круглосуточно"
        } else {
            hide(binding.timeText)
            hide(binding.clockImage)
        }
    }

}
