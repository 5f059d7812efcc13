/*
 * List row for choosing a department in a manager's multi-select filter, using the same binding as
 * the car, employee and product rows. bindView builds a label that includes the parent department
 * when one exists and copies isSelected into the checkbox. unbindView resets both.
 */
package ru.evdenia.mobileapp.features.cards_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemManagerFilterMultiSelectBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Department

internal class ManagerFilterDepartmentItem(
    val department: Department
): AbstractBindingItem<ItemManagerFilterMultiSelectBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemManagerFilterMultiSelectBinding {
        return ItemManagerFilterMultiSelectBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.itemManagerFilter

    override fun bindView(
        binding: ItemManagerFilterMultiSelectBinding,
        payloads: List<Any>
    ) {
        // With a parent, the label is "Sales : North" for parent Sales and name North; without a
        // parent, it is just North.
        if (department.parentName != null) {
            binding.filterItemNameTextView.text = "${department.parentName} : ${department.name}"
        } else {
            binding.filterItemNameTextView.text = department.name
        }

        // Only mirrors FastAdapter's selection state, so selection must change through the adapter
        // before a rebind shows the new tick.
        binding.isFilterSelectedCheckBox.isChecked = isSelected
    }

    override fun unbindView(binding: ItemManagerFilterMultiSelectBinding) {
        binding.filterItemNameTextView.text = ""
        binding.isFilterSelectedCheckBox.isChecked = false
    }
}
