/*
 * Adapts one ProductNetworkFilterData entry into a FastAdapter list row: createBinding inflates
 * the row layout, bindView shows the product name and ties the check mark to the item's selection
 * state, and unbindView clears both before the view is recycled.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemProductNetworkBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.locator.model.ProductNetworkFilterData

class ProductNetworkItem(
    val productNetwork: ProductNetworkFilterData
) : AbstractBindingItem<ItemProductNetworkBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemProductNetworkBinding {
        return ItemProductNetworkBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemProductNetworkBinding, payloads: List<Any>) {
        binding.nameTextView.text = productNetwork.productName
        // Because isSelected is read on every bind, the check mark only changes once the adapter
        // binds this row again after a selection change.
        binding.checkMarkImageView.resolveVisibility(isSelected)
    }

    override fun unbindView(binding: ItemProductNetworkBinding) {
        binding.nameTextView.text = ""
        binding.checkMarkImageView.gone()
    }

    override val type = R.id.itemProductNetwork
}
