/*
 * Shows one chosen brand as a name-only chip in a FastAdapter list. BrandFilterChooserView builds
 * one per selected brand and removes it when the chip is tapped. The identifier follows the brand
 * id, so list updates can match items by brand.
 */
package ru.evdenia.mobileapp.features.home_ui.common.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemSelectedBrandFilterBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Brand

class SelectedBrandFilterItem(val brand: Brand) : AbstractBindingItem<ItemSelectedBrandFilterBinding>() {

    override val type: Int = R.id.item_brand_filter

    // Always derived from the brand; assignments are ignored
    override var identifier: Long
        get() = brand.id
        set(value) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemSelectedBrandFilterBinding =
        ItemSelectedBrandFilterBinding.inflate(inflater, parent, false)

    /**
     * Only the name is bound, because a chip has no selection state to show.
     */
    override fun bindView(binding: ItemSelectedBrandFilterBinding, payloads: List<Any>) {
        with(binding) {
            nameTextView.text = brand.name
        }
    }

}
