/*
 * Renders one brand as a checkbox row in a FastAdapter list, with the brand name as text and the
 * checked state copied from the item's isSelected flag. Identity follows the brand id, so two
 * items for the same brand count as one entry.
 */
package ru.evdenia.mobileapp.features.home_ui.common.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemBrandFilterBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand

class BrandFilterItem(val brand: Brand) : AbstractBindingItem<ItemBrandFilterBinding>() {

    override val type: Int = R.id.itemBrandFilter

    // Always derived from the brand; assignments are ignored
    override var identifier: Long
        get() = brand.id
        set(value) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemBrandFilterBinding {
        return ItemBrandFilterBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemBrandFilterBinding, payloads: List<Any>) {
        binding.nameCheckBox.text = brand.name
        // isSelected is read only at bind time, so after the flag changes the item must be rebound
        // for the checkbox to follow.
        binding.nameCheckBox.isChecked = isSelected
    }

}
