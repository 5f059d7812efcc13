/*
 * Renders the second home-screen button, which carries no data. The item only inflates and sizes
 * its view, and the content comes from the layout itself.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemServiceTopHomeButtonBinding
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class ServiceTopHomeButtonItem() : AbstractBindingItem<ItemServiceTopHomeButtonBinding>() {
    override val type = R.id.itemServiceTopHomeButton

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemServiceTopHomeButtonBinding {
        val binding = ItemServiceTopHomeButtonBinding.inflate(inflater, parent, false)
        // Half of the parent's inner width, minus a 24dp gap between the two buttons
        val width = (parent?.measuredWidth ?: 0) - (parent?.paddingLeft ?: 0) - (parent?.paddingRight ?: 0)
        // The sizing matches PprPayTopHomeButtonItem, so the two buttons get equal widths. The
        // width is set only here, at view creation, so it keeps whatever the parent measured at
        // that moment.
        val itemWidth = (width - ViewUtilsKt.toDp(24, parent?.context ?: App.get())) * 0.5f
        binding.root.layoutParams = ViewGroup.LayoutParams(itemWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return binding
    }
}
