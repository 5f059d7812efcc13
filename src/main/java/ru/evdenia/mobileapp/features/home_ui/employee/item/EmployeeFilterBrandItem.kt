/*
 * Shows one Brand as a row of the multi-select filter list. The row has the brand name and a check
 * box that mirrors the FastAdapter selection state of this item. unbindView blanks both before the
 * view is recycled, so a reused row never shows a previous brand or tick.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemEmployeeFilterMultiSelectBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand

class EmployeeFilterBrandItem(
    val brand: Brand
) : AbstractBindingItem<ItemEmployeeFilterMultiSelectBinding>() {
    /**
     * This is the same view type as the card and service filter items, which inflate the same
     * layout, so their rows can be recycled for one another.
     */
    override val type: Int
        get() = R.id.itemEmployeeFilter

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemEmployeeFilterMultiSelectBinding {
        return ItemEmployeeFilterMultiSelectBinding.inflate(inflater,parent,false)
    }

    override fun bindView(binding: ItemEmployeeFilterMultiSelectBinding, payloads: List<Any>) {
        binding.filterItemNameTextView.text = brand.name
        binding.isFilterSelectedCheckBox.isChecked = isSelected
    }

    override fun unbindView(binding: ItemEmployeeFilterMultiSelectBinding) {
        binding.filterItemNameTextView.text = ""
        binding.isFilterSelectedCheckBox.isChecked = false
    }
}
