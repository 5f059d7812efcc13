/*
 * Shows one Service as a row of the multi-select filter list. bindView writes the service name and
 * ticks the check box when FastAdapter marks the item selected. unbindView resets both, so a
 * recycled row carries nothing over.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemEmployeeFilterMultiSelectBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service

class EmployeeFilterServiceItem(
    val service: Service
) : AbstractBindingItem<ItemEmployeeFilterMultiSelectBinding>() {
    override val type: Int
        get() = R.id.itemEmployeeFilter

    /**
     * The row is inflated unattached, because the RecyclerView adds it to the list itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemEmployeeFilterMultiSelectBinding {
        return ItemEmployeeFilterMultiSelectBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemEmployeeFilterMultiSelectBinding, payloads: List<Any>) {
        binding.filterItemNameTextView.text = service.name
        binding.isFilterSelectedCheckBox.isChecked = isSelected
    }

    override fun unbindView(binding: ItemEmployeeFilterMultiSelectBinding) {
        binding.filterItemNameTextView.text = ""
        binding.isFilterSelectedCheckBox.isChecked = false
    }
}
