/*
 * Shows one brand as a row in a FastAdapter list, using view binding. createBinding inflates the
 * shared multi-select filter row, and bindView writes the brand name and copies the item's
 * selection flag into the checkbox. unbindView clears both, so a recycled row does not keep stale
 * text or a stale tick.
 */
package ru.evdenia.mobileapp.features.transactions_ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemManagerFilterMultiSelectBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand

class ManagerFilterBrandItem(val brand: Brand) : AbstractBindingItem<ItemManagerFilterMultiSelectBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemManagerFilterMultiSelectBinding {
        // Passes false so the inflated view is not attached to the parent, because the list
        // attaches rows itself.
        return ItemManagerFilterMultiSelectBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemManagerFilterMultiSelectBinding, payloads: List<Any>) {
        with(binding) {
            filterItemNameTextView.text = brand.name
            // The checkbox only reflects the selection state at bind time; it must be re-bound to
            // show a later change.
            isFilterSelectedCheckBox.isChecked = isSelected
        }
    }

    override fun unbindView(binding: ItemManagerFilterMultiSelectBinding) {
        with(binding) {
            filterItemNameTextView.text = ""
            isFilterSelectedCheckBox.isChecked = false
        }
    }

    /**
     * Uses the same type id as the region item, so both kinds of row share one view type.
     */
    override val type: Int
        get() = R.id.itemManagerFilter
}
