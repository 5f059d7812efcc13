/*
 * A FastAdapter list row that shows one Service's name next to a checkbox mirroring the adapter's
 * selection state. The adapter calls createBinding once per row view, then bindView to fill it,
 * and unbindView to clear it before the view is reused.
 */
package ru.evdenia.mobileapp.features.cards_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemManagerFilterMultiSelectBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Service

class ManagerFilterServiceItem(val service: Service): AbstractBindingItem<ItemManagerFilterMultiSelectBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemManagerFilterMultiSelectBinding {
        return ItemManagerFilterMultiSelectBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.itemManagerFilter


    override fun bindView(binding: ItemManagerFilterMultiSelectBinding, payloads: List<Any>) {
        binding.filterItemNameTextView.text = service.name
        // isSelected is the adapter-managed selection flag, so the checkbox only changes when the
        // adapter rebinds this item.
        binding.isFilterSelectedCheckBox.isChecked = isSelected
    }

    /**
     * Resetting both views keeps a recycled row from briefly showing a previous service's name or
     * check.
     */
    override fun unbindView(binding: ItemManagerFilterMultiSelectBinding) {
        binding.filterItemNameTextView.text = ""
        binding.isFilterSelectedCheckBox.isChecked = false
    }
}
