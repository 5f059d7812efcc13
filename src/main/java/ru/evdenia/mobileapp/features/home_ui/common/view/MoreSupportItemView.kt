/*
 * Inflates a support menu row into this LinearLayout and fills its title, subtitle and icon once,
 * from the XML attributes given at construction.
 */
package ru.evdenia.mobileapp.features.home_ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewAdditionalMenuSupprtItemBinding

/**
 * View класс ячейки дополнительного меню.
 */
class MoreSupportItemView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding: ViewAdditionalMenuSupprtItemBinding =
        ViewAdditionalMenuSupprtItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.MoreSupportItemView)

        // The numbers are positions in the R.styleable.MoreSupportItemView array, not attribute
        // ids; an attribute left out yields null, which shows empty text or no icon.
        val title = attributes.getString(0)
        binding.headerTextView.text = title

        val subTitle = attributes.getString(2)
        binding.subHeaderTextView.text = subTitle

        val imageDrawable = attributes.getDrawable(1)
        binding.iconImageView.setImageDrawable(imageDrawable)

        attributes.recycle()
    }
}
