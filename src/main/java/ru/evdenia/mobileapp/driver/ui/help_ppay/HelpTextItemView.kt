/*
 * Horizontal help row that inflates its layout into itself and fills a number label and a text
 * label from styled attributes 0 and 1.
 */
package ru.evdenia.mobileapp.driver.ui.help_ppay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewHelpTextItemBinding

class HelpTextItemView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {
    private lateinit var binding: ViewHelpTextItemBinding
    private var onArrowClick: (() -> Unit)? = null

    init {
        val li = LayoutInflater.from(context)
        binding = ViewHelpTextItemBinding.inflate(li, this)

        // The inflated number and text views are laid out side by side.
        orientation = HORIZONTAL

        val ta = context.obtainStyledAttributes(attrs, R.styleable.HelpTextItemView)
        binding.helpItemNumber.text = ta.getString(0)
        binding.helpItemText.text = ta.getString(1)
        // The TypedArray is recycled only after both strings are read.
        ta.recycle()
    }
}
