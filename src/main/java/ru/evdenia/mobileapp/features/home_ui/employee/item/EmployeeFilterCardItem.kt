/*
 * Shows one Card as a row of the multi-select filter list, labelled with its cardNumber exactly as
 * given, with no grouping. The check box follows the FastAdapter selection state of this item, and
 * unbindView resets both views for recycling.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemEmployeeFilterMultiSelectBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card

class EmployeeFilterCardItem(
    val card: Card
) : AbstractBindingItem<ItemEmployeeFilterMultiSelectBinding>() {
    override val type: Int
        get() = R.id.itemEmployeeFilter

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemEmployeeFilterMultiSelectBinding {
        return ItemEmployeeFilterMultiSelectBinding.inflate(inflater,parent,false)
    }

    override fun bindView(
        binding: ItemEmployeeFilterMultiSelectBinding,
        payloads: List<Any>
    ) {
        binding.filterItemNameTextView.text = card.cardNumber
        // isSelected is read only at bind time, so a changed selection appears only after the
        // adapter rebinds this row.
        binding.isFilterSelectedCheckBox.isChecked = isSelected
    }

    /**
     * Filter rows share one view type, so this row may next be bound to a brand or service item.
     */
    override fun unbindView(binding: ItemEmployeeFilterMultiSelectBinding) {
        binding.filterItemNameTextView.text = ""
        binding.isFilterSelectedCheckBox.isChecked = false
    }
}
