/*
 * Shows a department as a selectable FastAdapter row that uses view binding. mapFrom turns a
 * DepartmentDto into ViewData and replaces null strings with empty ones. bindView writes the label
 * and the radio state each time the row is shown, and unbindView clears both before the view is
 * reused.
 */
package ru.evdenia.mobileapp.features.employees_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemDepartmentBinding
import ru.evdenia.mobileapp.features.employees.model.DepartmentDto
import ru.evdenia.mobileapp.features.utils.to64BitHash

class DepartmentItem(val viewData: ViewData) : AbstractBindingItem<ItemDepartmentBinding>() {

    /**
     * This returns the same R.id.employeeItem as EmployeeItem, so the adapter gives both item
     * kinds one view type.
     */
    override val type: Int
        get() = R.id.employeeItem

    override var identifier: Long = viewData.id.to64BitHash()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemDepartmentBinding {
        return ItemDepartmentBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemDepartmentBinding, payloads: List<Any>) {
        with(binding) {
            // The parent name goes before the department's own name. For example, parentName
            // "Sales" and name "North" give "Sales: North", and an empty parentName gives just
            // "North".
            nameTextView.text = mutableListOf<String>().apply {
                if (viewData.parentName.isNotEmpty()) {
                    add(viewData.parentName)
                }
                add(viewData.name)
            }.joinToString(": ")
            // isSelected is the adapter's selection flag for this item, so the radio button
            // follows selection and not any ViewData field.
            selectorRadioButton.isChecked = isSelected
        }
    }

    override fun unbindView(binding: ItemDepartmentBinding) {
        with(binding) {
            nameTextView.text = ""
            selectorRadioButton.isChecked = false
        }
    }

    class ViewData(
        val id: String,
        val name: String,
        val parentId: String,
        val parentName: String,
    ) {

        companion object {
            fun mapFrom(department: DepartmentDto): ViewData {
                return ViewData(
                    id = department.id,
                    name = department.name ?: "",
                    parentId = department.parentId ?: "",
                    parentName = department.parentName ?: "",
                )
            }
        }
    }
}
