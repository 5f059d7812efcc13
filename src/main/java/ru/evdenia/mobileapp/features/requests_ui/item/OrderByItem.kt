/*
 * Shows one sort option as a list row: the item inflates its own layout, fills two labels from the
 * wrapped SortItem when bound, and blanks them when the row is recycled.
 */
package ru.evdenia.mobileapp.features.requests_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemOrderByBinding
import ru.evdenia.mobileapp.manager.ui.listDialog.sortDialog.SortItem

class OrderByItem(
    val sortItem: SortItem
) : AbstractBindingItem<ItemOrderByBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemOrderByBinding {
        return ItemOrderByBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemOrderByBinding, payloads: List<Any>) {
        binding.orderByTextView.text = sortItem.sortBy.entityName
        // The second label depends on both the sorted field and sortOrder, so two items for the
        // same field but different orders show different descriptions.
        binding.sortOrderTextView.text = sortItem.sortBy.getSortByDescriptionForRequests(sortItem.sortOrder)
    }

    override fun unbindView(binding: ItemOrderByBinding) {
        binding.orderByTextView.text = ""
        binding.sortOrderTextView.text = ""
    }

    override val type: Int = R.id.itemOrderBy
}
