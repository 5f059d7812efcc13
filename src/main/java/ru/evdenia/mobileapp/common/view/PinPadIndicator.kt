/*
 * A LinearLayout of four radio buttons that mark how many PIN digits have been entered.
 * onPinChanged checks and clears them by count, setTintList recolours their check marks, and
 * setStyle switches their backgrounds between the default and error selectors.
 */
package ru.evdenia.mobileapp.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.PinPadIndicatorBinding
import ru.evdenia.mobileapp.utils.StyleState

class PinPadIndicator(context: Context, attrs: AttributeSet) : LinearLayout(
    context, attrs
) {
    private val binding: PinPadIndicatorBinding =
        PinPadIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    /**
     * Each count from 1 to 4 checks its own dot and clears the one after it, so a single step
     * forward or back updates the row, for example going from 3 to 2 clears the third dot. This
     * assumes steps of one: a jump from 0 to 3 leaves dots one and two unchecked. Only 0 clears
     * all four, and counts outside 0 to 4 change nothing.
     */
    fun onPinChanged (size : Int) {
        when (size) {
            0 -> {
                binding.radioButton.isChecked = false
                binding.radioButton2.isChecked = false
                binding.radioButton3.isChecked = false
                binding.radioButton4.isChecked = false
            }
            1 -> {
                binding.radioButton.isChecked = true
                binding.radioButton2.isChecked = false
            }
            2 -> {
                binding.radioButton2.isChecked = true
                binding.radioButton3.isChecked = false
            }
            3 -> {
                binding.radioButton3.isChecked = true
                binding.radioButton4.isChecked = false
            }
            4 -> {
                binding.radioButton4.isChecked = true
            }
        }
    }

    fun setTintList(color: ColorStateList) {
        // Every child of indicatorParent is cast to RadioButton, so a child of any other type
        // throws a ClassCastException.
        for (i in 0 until binding.indicatorParent.childCount) {
            val v = binding.indicatorParent.getChildAt(i)
            (v as RadioButton).buttonTintList = color
        }
    }

    fun setStyle(state: StyleState) {
        // Only DEFAULT and ERROR change the four backgrounds; any other StyleState leaves the
        // current ones as they are.
        when (state) {
            StyleState.DEFAULT -> {
                binding.radioButton.setBackgroundResource(R.drawable.selector_pin_indicator_default)
                binding.radioButton2.setBackgroundResource(R.drawable.selector_pin_indicator_default)
                binding.radioButton3.setBackgroundResource(R.drawable.selector_pin_indicator_default)
                binding.radioButton4.setBackgroundResource(R.drawable.selector_pin_indicator_default)
            }
            StyleState.ERROR -> {
                binding.radioButton.setBackgroundResource(R.drawable.selector_pin_indicator_error)
                binding.radioButton2.setBackgroundResource(R.drawable.selector_pin_indicator_error)
                binding.radioButton3.setBackgroundResource(R.drawable.selector_pin_indicator_error)
                binding.radioButton4.setBackgroundResource(R.drawable.selector_pin_indicator_error)
            }
            else -> { /**NOTHING*/ }
        }
    }
}
