/*
 * Wraps one OrderTimeDto as a FastAdapter row. The adapter calls createBinding to inflate the row,
 * bindView to fill in the slot label and the selection mark, and unbindView before the view is
 * reused.
 */
package ru.evdenia.ecosystem.features.delivery_fuel_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.ecosystem.features.delivery_fuel_ui.model.OrderTimeDto
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.RowOrderTimeBinding

class OrderTimeItem(
    val orderTimeDto: OrderTimeDto
) : AbstractBindingItem<RowOrderTimeBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): RowOrderTimeBinding =
        RowOrderTimeBinding.inflate(inflater, parent, false)

    override fun bindView(binding: RowOrderTimeBinding, payloads: List<Any>) =
        with(binding) {
            val context = root.context

            // isSelected follows the adapter's selection state, and making the icon invisible
            // keeps its space in the layout.
            selectedIconImageView.isInvisible = !isSelected
            titleTimeTextView.text = orderTimeDto.getTimeText(context = context)
        }


    override fun unbindView(binding: RowOrderTimeBinding) =
        with(binding) {
            // Reset so that a recycled row shows no stale text or mark.
            titleTimeTextView.text = ""
            selectedIconImageView.isInvisible = true
        }

    override val type: Int
        get() = R.id.row_order_time
}
