/*
 * A ConstraintLayout that inflates an image with a count badge and fills both from the IconButton
 * styled attributes at construction. setCount can be called later to change or hide the badge.
 */
package ru.evdenia.mobileapp.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.IconButtonBinding

class IconButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: IconButtonBinding = IconButtonBinding
        .inflate(LayoutInflater.from(getContext()),this, true)

    init {
        init(context, attrs)
    }

    /**
     * The badge is shown only for positive counts, so 0 or a negative value hides it instead of
     * showing the number.
     */
    fun setCount(count: Int) {
        if(count>0){
            binding.iconButtonCount.text = count.toString()
            binding.iconButtonCount.visibility = VISIBLE
        } else {
            binding.iconButtonCount.visibility = GONE
        }
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        if (context != null) {
            // With a null context nothing is read, leaving the inflated image and badge.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.IconButton)
            if (ta.getDrawable(R.styleable.IconButton_iconImg) != null) binding.iconButtonImg.setImageDrawable(
                ResourceManager.getDrawable(ta.getResourceId(R.styleable.IconButton_iconImg, 0))
            )
            // A missing count attribute reads as 0, so the badge starts hidden.
            setCount(ta.getInteger(R.styleable.IconButton_iconCount, 0))
            ta.recycle()
        }
    }
}
