/*
 * Countdown view that inflates a layout of day, hour, minute and second item views and pushes the
 * time parts into them. Each constructor inflates the binding itself, so setDate works whichever
 * constructor created the view. setDate hides the day item when days is zero.
 */
package ru.evdenia.mobileapp.driver.ui.technical_timer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.evdenia.mobileapp.databinding.ViewTechnicalTimerBinding
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class TechnicalTimerView : ConstraintLayout {

    private lateinit var binding: ViewTechnicalTimerBinding

    constructor(context: Context) : super(context) {
        ViewTechnicalTimerBinding.inflate(LayoutInflater.from(getContext()), this).also { binding = it }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ViewTechnicalTimerBinding.inflate(LayoutInflater.from(getContext()), this).also { binding = it }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        ViewTechnicalTimerBinding.inflate(LayoutInflater.from(getContext()), this).also { binding = it }
    }

    /**
     * Width and height are taken from the specs without checking their mode. super.onMeasure then
     * measures the child items.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(w, h)

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Values are shown as given and are not normalised: setDate(0, 3, 7, 9) hides the day item and
     * shows 03, 07 and 09, while an hours value of 25 shows as 25.
     */
    fun setDate(days: Int, hours: Int, minutes: Int, seconds: Int) {

        // Only the day item can be hidden; zero hours, minutes or seconds still show as 00.
        if (days == 0) {
            binding.days.hide()
        } else {
            binding.days.show()
            binding.days.setDateValue(days)
        }
        binding.hours.setDateValue(hours)
        binding.minutes.setDateValue(minutes)
        binding.seconds.setDateValue(seconds)
    }
}
