/*
 * A horizontal layout that holds two card icons; its caller switches each icon on or off with its
 * own flag and tints both with one shared color.
 */
package ru.evdenia.mobileapp.driver.ui

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.evdenia.mobileapp.databinding.ViewCardOptionsBinding
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility

class CardOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCardOptionsBinding.inflate(LayoutInflater.from(context), this)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The color argument is a color resource id, resolved with getColor. SRC_IN keeps each icon's
     * shape and alpha but paints it fully in that color. The tint is applied whether or not an
     * icon is visible.
     */
    fun init(isPpay: Boolean, isVirtual: Boolean, color: Int) {
        binding.ppayImage.resolveVisibility(isPpay)
        binding.virtualImage.resolveVisibility(isVirtual)

        binding.ppayImage.setColorFilter(context.getColor(color), PorterDuff.Mode.SRC_IN)
        binding.virtualImage.setColorFilter(context.getColor(color), PorterDuff.Mode.SRC_IN)
    }
}
