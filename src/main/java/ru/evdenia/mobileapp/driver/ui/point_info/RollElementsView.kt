/*
 * Implements a tappable header. Tapping anywhere on the root flips the arrow between 0 and 180
 * degrees, swaps the label between two texts read from XML attributes, and then calls the host's
 * callback. The view never changes any list itself; that is left to the callback set through
 * setAllClick or the allServicesClick property.
 */
package ru.evdenia.mobileapp.driver.ui.point_info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewRollElementsBinding

class RollElementsView : ConstraintLayout {

    private lateinit var binding: ViewRollElementsBinding

    var allServicesClick: (() -> Unit)? = null
    /**
     * Changing these later only takes effect at the next tap.
     */
    var textWhenAllElements: String? = null
    var textWhenCollapsedElements: String? = null

    constructor(
        context: Context,
        attrs: AttributeSet
    ): super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = ViewRollElementsBinding.inflate(inflater, this)
        // This call resolves to the private method, not to the nullable function property of the
        // same name.
        binding.root.setOnClickListener { allServicesClick() }
        binding.arrowImage.rotation = 0f

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.RollServicesView)

        // Index 0 is the label shown while the rotation is 0, and index 1 is the label shown after
        // the first tap.
        textWhenAllElements = attributes.getString(0)
        binding.allServicesText.text = textWhenAllElements
        textWhenCollapsedElements = attributes.getString(1)

        attributes.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setAllClick(click: (() -> Unit)?) {
        allServicesClick = click
    }

    // The arrow rotation doubles as the expanded/collapsed state
    private fun allServicesClick() {
        if (binding.arrowImage.rotation == 0f) {
            binding.arrowImage.rotation = 180f
            binding.allServicesText.text = textWhenCollapsedElements
            allServicesClick?.invoke()
        } else {
            binding.arrowImage.rotation = 0f
            binding.allServicesText.text = textWhenAllElements
            allServicesClick?.invoke()
        }
    }

}
