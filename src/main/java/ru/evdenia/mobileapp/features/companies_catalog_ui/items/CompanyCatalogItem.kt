/*
 * Shows one catalog company as a FastAdapter list row. createBinding inflates the layout, bindView
 * fills the inn and name text views, and unbindView nulls both so a recycled row carries nothing
 * from the previous company.
 */
package ru.evdenia.mobileapp.features.companies_catalog_ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemCompanyCatalogBinding
import ru.evdenia.mobileapp.features.companies_catalog.model.dto.CatalogCompanyInfoDto

class CompanyCatalogItem(
    val company: CatalogCompanyInfoDto
) : AbstractBindingItem<ItemCompanyCatalogBinding>() {

    /**
     * This id differs from the address row's type, so the adapter never hands an address row's
     * view to this item.
     */
    override val type: Int = R.id.itemCatalogCompanyInfo

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemCompanyCatalogBinding {
        return ItemCompanyCatalogBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemCompanyCatalogBinding, payloads: List<Any>) {
        with (binding) {
            companyInn.text = company.inn
            // The name comes from resolveName on the DTO, not from a plain field.
            companyName.text = company.resolveName()
        }
    }

    override fun unbindView(binding: ItemCompanyCatalogBinding) {
        with (binding) {
            companyInn.text = null
            companyName.text = null
        }
    }
}
