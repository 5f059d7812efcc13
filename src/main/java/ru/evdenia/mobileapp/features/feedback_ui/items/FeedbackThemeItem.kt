/*
 * Wraps one feedback theme as a FastAdapter list row: it inflates the theme row layout through
 * view binding, puts the theme's name into the row's text view on bind and clears it on unbind, so
 * a recycled row never shows a stale name.
 */
package ru.evdenia.mobileapp.features.feedback_ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemFeedbackThemeBinding
import ru.evdenia.mobileapp.features.feedback.dto.FeedbackThemeCmsDto

class FeedbackThemeItem(val theme: FeedbackThemeCmsDto) :
    AbstractBindingItem<ItemFeedbackThemeBinding>() {

    /**
     * The layout id doubles as the view type, so all theme rows share one recycled view pool.
     */
    override val type: Int
        get() = R.id.item_theme_layout

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemFeedbackThemeBinding {
        return ItemFeedbackThemeBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemFeedbackThemeBinding, payloads: List<Any>) {
        binding.itemThemeTextview.text = theme.themeName
    }

    override fun unbindView(binding: ItemFeedbackThemeBinding) {
        binding.itemThemeTextview.text = ""
    }
}
