/*
 * Renders one of two side-by-side home-screen buttons, sized once when its view is created. In
 * bindView, the wrapped model's pprPayAvailable flag picks a green button with one label when true
 * and a blue button with another label when false.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemPprPayTopHomeButtonBinding
import ru.evdenia.mobileapp.utils.ViewUtilsKt

class PprPayTopHomeButtonItem(itemData: PprPayTopHomeItemData) : ModelAbstractBindingItem<PprPayTopHomeButtonItem.PprPayTopHomeItemData, ItemPprPayTopHomeButtonBinding>(itemData) {
    override val type = R.id.itemPprPayTopHomeButton

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemPprPayTopHomeButtonBinding {
        val binding = ItemPprPayTopHomeButtonBinding.inflate(inflater, parent, false)
        // Half of the parent's inner width, minus a 24dp gap between the two buttons
        val width = (parent?.measuredWidth ?: 0) - (parent?.paddingLeft ?: 0) - (parent?.paddingRight ?: 0)
        // For example, a 1080px parent with 32px padding on each side leaves 1016px; if the 24
        // comes to 66px, each button gets (1016 - 66) * 0.5 = 475px. Without a parent, the width
        // base is 0 and the context falls back to App.get().
        val itemWidth = (width - ViewUtilsKt.toDp(24, parent?.context ?: App.get())) * 0.5f
        binding.root.layoutParams = ViewGroup.LayoutParams(itemWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return binding
    }

    override fun bindView(binding: ItemPprPayTopHomeButtonBinding, payloads: List<Any>) {
        if (model.pprPayAvailable) {
            binding.button.backgroundTintList = binding.root.context.getColorStateList(R.color.selector_green_button)
            binding.button.text = "Заправиться"
        } else {
            binding.button.backgroundTintList = binding.root.context.getColorStateList(R.color.selector_blue_button)
            binding.button.text = "Подключить"
        }
    }

    data class PprPayTopHomeItemData(
        val pprPayAvailable: Boolean
    )
}
