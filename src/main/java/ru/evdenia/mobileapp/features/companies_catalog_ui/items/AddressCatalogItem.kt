/*
 * Shows one catalog address as a FastAdapter list row. createBinding inflates the row layout,
 * bindView writes the address with its postal code into the text view, and unbindView clears it so
 * a recycled row never shows a stale address.
 */
package ru.evdenia.mobileapp.features.companies_catalog_ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemAddressCatalogBinding
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.AddressCatalogInfoDto

class AddressCatalogItem(
    val address: AddressCatalogInfoDto
) : AbstractBindingItem<ItemAddressCatalogBinding>() {

    /**
     * The layout id doubles as the view type, so the adapter reuses these rows only for other
     * address rows.
     */
    override val type: Int = R.id.itemAddressCatalogInfo

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAddressCatalogBinding {
        // Passing false leaves attaching the row to the RecyclerView, which adds it itself.
        return ItemAddressCatalogBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAddressCatalogBinding, payloads: List<Any>) {
        with (binding) {
            addressTextView.text = address.fullAddressWithPostalCode
        }
    }

    override fun unbindView(binding: ItemAddressCatalogBinding) {
        with (binding) {
            addressTextView.text = null
        }
    }
}
