/*
 * Shows one service as a checkbox row, with the service name as text and the checked state taken
 * from the item's isSelected flag. Items are identified by serviceId, so two entries for the same
 * service are treated as one.
 */
package ru.evdenia.mobileapp.features.home_ui.common.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemSelectedServiceFilterBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service

class SelectedServiceFilterItem(val service: Service) : AbstractBindingItem<ItemSelectedServiceFilterBinding>() {

    override val type: Int = R.id.itemServiceFilter

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemSelectedServiceFilterBinding =
        ItemSelectedServiceFilterBinding.inflate(inflater, parent, false)

    // Always derived from the service; assignments are ignored
    override var identifier: Long
        get() = service.serviceId
        set(value) {}

    /**
     * Rebinding is the only way the checkbox follows isSelected, because changing the flag alone
     * leaves the shown state as it was.
     */
    override fun bindView(binding: ItemSelectedServiceFilterBinding, payloads: List<Any>) {
        binding.nameCheckBox.text = service.name
        binding.nameCheckBox.isChecked = isSelected
    }

    /**
     * Clears the row's text when the view is released for recycling.
     */
    override fun unbindView(binding: ItemSelectedServiceFilterBinding) {
        binding.nameCheckBox.text = ""
        binding.nameCheckBox.isSelected = false
    }

}
