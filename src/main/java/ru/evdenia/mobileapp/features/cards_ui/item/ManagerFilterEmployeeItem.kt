/*
 * List row for choosing an employee in a manager's multi-select filter. bindView shows the
 * employee's name and copies FastAdapter's isSelected into the checkbox. unbindView blanks the
 * name and unticks the box, so a recycled row carries no stale state.
 */
package ru.evdenia.mobileapp.features.cards_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemManagerFilterMultiSelectBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Employee

internal class ManagerFilterEmployeeItem(
    val employee: Employee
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
        binding.filterItemNameTextView.text = employee.name

        // Only mirrors the adapter's selection, so a change in selection needs a rebind to show.
        binding.isFilterSelectedCheckBox.isChecked = isSelected
    }

    override fun unbindView(binding: ItemManagerFilterMultiSelectBinding) {
        binding.filterItemNameTextView.text = ""
        binding.isFilterSelectedCheckBox.isChecked = false
    }
}
