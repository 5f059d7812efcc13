/*
 * Shows one card with a count and a caption inside a vertical LinearLayout, and a single initItem
 * call fills it. The single-card flag switches both texts to fixed sizes and white tones.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.evdenia.mobileapp.databinding.ViewCardItemManagerHomeBinding
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility

class CardItemManagerHomeView @JvmOverloads constructor(  //Карточка - внутренний блок с числом и названием блока (ЛК)
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views directly under this
     * LinearLayout.
     */
    private val binding = ViewCardItemManagerHomeBinding.inflate(LayoutInflater.from(context), this)

    init { orientation = VERTICAL }

    fun initItem(
        countValue: String,
        nameValue: String,
        isSingleCard: Boolean = false,
        showNotificationView: Boolean
    ) {
        binding.cardBlockCount.text = countValue
        binding.cardBlockName.text = nameValue
        binding.notificationView.resolveVisibility(showNotificationView)
        // With the flag set, the count becomes 16sp opaque white and the name becomes 12sp white
        // at about half alpha, because 80 is the alpha byte of that ARGB string.
        if (isSingleCard) {
            binding.cardBlockCount.textSize = 16f
            binding.cardBlockCount.setTextColor(Color.parseColor("#FFFFFF"))
            binding.cardBlockName.textSize = 12f
            binding.cardBlockName.setTextColor(Color.parseColor("#80FFFFFF"))
        }
    }
}
