/*
 * Shows one region as a row in a FastAdapter list, using the same multi-select binding as the
 * brand item. Inflating creates the row, binding writes the region name and the current selection
 * flag, and unbinding resets the text to empty and the checkbox to unchecked before the view is
 * reused.
 */
package ru.evdenia.mobileapp.features.transactions_ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemManagerFilterMultiSelectBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Region

class ManagerFilterRegionItem(val region: Region) : AbstractBindingItem<ItemManagerFilterMultiSelectBinding>() {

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
            filterItemNameTextView.text = region.name
            // Mirrors isSelected when the row is bound; later selection changes need a re-bind to
            // appear.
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
     * Shares its type id with the brand item, so rows of either kind can be recycled for each
     * other.
     */
    override val type: Int
        get() = R.id.itemManagerFilter
}
