/*
 * A FastAdapter list row that shows one StatusCardFilter's title next to a radio button reflecting
 * the adapter's selection state. createBinding inflates the row, bindView fills it from the status
 * and isSelected, and unbindView clears it before the view is recycled.
 */
package ru.evdenia.mobileapp.features.cards_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemManagerFilterSingleSelectBinding
import ru.evdenia.mobileapp.features.cards.model.StatusCardFilter

class ManagerFilterStatusItem(val status: StatusCardFilter): AbstractBindingItem<ItemManagerFilterSingleSelectBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemManagerFilterSingleSelectBinding {
        return ItemManagerFilterSingleSelectBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.itemManagerFilter


    override fun bindView(binding: ItemManagerFilterSingleSelectBinding, payloads: List<Any>) {
        binding.filterItemNameTextView.text = status.title
        // The radio button follows isSelected, so which row appears chosen depends on the
        // adapter's selection handling.
        binding.isFilterSelectedRadioButton.isChecked = isSelected
    }

    /**
     * Clearing the title and the check prevents stale content on a recycled row.
     */
    override fun unbindView(binding: ItemManagerFilterSingleSelectBinding) {
        binding.filterItemNameTextView.text = ""
        binding.isFilterSelectedRadioButton.isChecked = false
    }
}
