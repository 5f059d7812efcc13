/*
 * Shows an icon with a small round badge that can carry a number, styled from XML attributes. The
 * constructor reads the text colour, badge colour and icon once. onAttachedToWindow applies them
 * to the inflated children, and onLayout sizes the badge from the icon's width. drawNormal and
 * drawWithCircle then hide or show the badge at run time.
 */
package ru.evdenia.mobileapp.features.core_ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewImageCounterBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible

/**
 * кастомная вью для иконки с бейджем с количеством
 */
class ImageCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
) {
    private val binding: ViewImageCounterBinding = ViewImageCounterBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    private val textColor: Int
    private val counterColor: Int

    private val icon: Drawable?

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.ImageCounterView,
        )
        // Attributes are read by raw index into the styleable array. A missing colour falls back
        // to white text on a red badge.
        textColor = array.getColor(2, Color.WHITE)
        counterColor = array.getColor(0, Color.RED)
        icon = array.getDrawable(1)
        array.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            // In the layout editor the badge is forced visible with the count 10, so the preview
            // shows it.
            drawWithCircle(10)
        }

        binding.imageButton.setImageDrawable(icon)
        binding.counterView.setCardBackgroundColor(counterColor)
        binding.counterTextView.setTextColor(textColor)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The badge is a square half as wide as the icon button. For example, a 48 px button gives
        // a 24 by 24 badge.
        val size = binding.imageButton.width / 2
        binding.counterView.layoutParams = binding.counterView.layoutParams.apply {
            height = size
            width = size
        }
    }

    fun drawNormal() {
        binding.counterView.gone()
    }

    fun drawWithCircle(count: Int? = null) {
        binding.counterView.visible()
        binding.counterTextView.setTextColor(textColor)
        // A null count leaves the badge visible with empty text.
        binding.counterTextView.text = count?.toString().orEmpty()
    }
}
