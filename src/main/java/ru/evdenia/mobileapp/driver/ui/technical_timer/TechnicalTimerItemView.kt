/*
 * Inflates a date item layout into itself, fills its name, value and separator visibility from XML
 * styleable attributes, and lets callers update the value later. The one- and two-argument
 * constructors delegate to the three-argument one, which inflates the binding before init reads
 * the attributes.
 */
package ru.evdenia.mobileapp.driver.ui.technical_timer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewTechnicalTimerDateItemBinding
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class TechnicalTimerItemView : ConstraintLayout {

    private lateinit var binding: ViewTechnicalTimerDateItemBinding

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The binding must be assigned before init runs, because init writes to its views;
        // inflating with this as the parent attaches the layout as this view's children.
        ViewTechnicalTimerDateItemBinding.inflate(LayoutInflater.from(getContext()), this)
            .also { binding = it }

        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {

            val ta = context.obtainStyledAttributes(it, R.styleable.TechnicalTimerItemView)

            // Attribute indices: 0 - date name, 1 - date value, 2 - whether this item is the last one
            with(binding) {
                dateName.text = ta.getString(0)
                dateValue.text = ta.getString(1)
            }

            // A missing attribute reads as false, so the separator is shown unless the item is
            // flagged as last.
            if (ta.getBoolean(2, false)) {
                binding.separator.hide()
            } else binding.separator.show()

            // When attrs is null nothing is read or recycled, and the views keep the layout's own
            // defaults.
            ta.recycle()
        }
    }

    fun setDateValue(value: Int) {
        // Pads to at least two characters: 5 becomes "05", 123 stays "123", and -5 stays "-5"
        // because it is already two characters long.
        binding.dateValue.text = value.toString().padStart(2, '0')
    }
}
