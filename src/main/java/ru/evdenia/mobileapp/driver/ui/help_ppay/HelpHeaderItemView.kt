/*
 * Clickable header view that inflates its layout, sets its title from styled attribute 0, and on
 * each root click runs an optional callback, then flips an arrow between 0 and -90 degrees.
 */
package ru.evdenia.mobileapp.driver.ui.help_ppay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewHelpHeaderItemBinding

class HelpHeaderItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    private lateinit var binding: ViewHelpHeaderItemBinding
    /**
     * Holds a single listener; initializedClick replaces any earlier one.
     */
    private var onArrowClick: (() -> Unit)? = null

    init {
        val li = LayoutInflater.from(context)
        binding = ViewHelpHeaderItemBinding.inflate(li, this)

        // Clicking the header notifies the listener and toggles the arrow direction
        binding.root.setOnClickListener {
            this.onArrowClick?.invoke()

            // Any angle other than exactly 0 resets to 0.
            if (binding.arrowImage.rotation == 0f)
                binding.arrowImage.rotation = -90f
            else
                binding.arrowImage.rotation = 0f
        }

        val ta = context.obtainStyledAttributes(attrs, R.styleable.HelpHeaderItemView)
        binding.headerText.text = ta.getString(0)
        ta.recycle()
    }

    fun initializedClick(callback: () -> Unit) {
        this.onArrowClick = callback
    }

    /**
     * Goes through the tap path, so the callback fires and the arrow flips.
     */
    fun onClick() {
        binding.root.callOnClick()
    }
}
