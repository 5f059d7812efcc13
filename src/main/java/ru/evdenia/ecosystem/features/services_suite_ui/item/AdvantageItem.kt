/*
 * A LinearLayout that inflates one advantage row into itself and shows the text passed to setData.
 */
package ru.evdenia.ecosystem.features.services_suite_ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import ru.evdenia.mobileapp.databinding.RowServiceAdvantageBinding

class AdvantageItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated row directly as this layout's child.
     */
    private val binding = RowServiceAdvantageBinding.inflate(LayoutInflater.from(context), this)

    fun setData(advantage: String) {
        binding.textAdvantageTextView.text = advantage
    }
}
