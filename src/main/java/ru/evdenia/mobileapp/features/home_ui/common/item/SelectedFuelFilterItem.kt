/*
 * Shows one fuel service as a checkbox row for FuelFilterChooserView, with the service name as
 * text and the checked state taken from isSelected. Identity follows serviceId.
 */
package ru.evdenia.mobileapp.features.home_ui.common.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemSelectedFuelFilterBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service

class SelectedFuelFilterItem(
    val service: Service
) : AbstractBindingItem<ItemSelectedFuelFilterBinding>() {


    // Always derived from the service; assignments are ignored
    override var identifier: Long
        get() = service.serviceId
        set(value) {}
    override val type: Int = R.id.itemFuelFilter

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemSelectedFuelFilterBinding = ItemSelectedFuelFilterBinding.inflate(inflater, parent, false)

    /**
     * FuelFilterChooserView flips isSelected and then calls notifyItemChanged, which runs this
     * again so the tick matches the flag.
     */
    override fun bindView(binding: ItemSelectedFuelFilterBinding, payloads: List<Any>) {
        binding.nameCheckBox.text = service.name
        binding.nameCheckBox.isChecked = isSelected
    }

    /**
     * Resets the checkbox when the view is recycled, so a reused row starts blank before the next
     * bindView fills it.
     */
    override fun unbindView(binding: ItemSelectedFuelFilterBinding) {
        binding.nameCheckBox.text = ""
        binding.nameCheckBox.isChecked = false
    }

}
