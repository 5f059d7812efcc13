/*
 * Shows one OSAGO tariff offer as a list row, with the provider name and the premium formatted by
 * formatNumberNoTail followed by a ruble sign. unbindView blanks both texts so a recycled row
 * shows no stale offer.
 */
package ru.evdenia.mobileapp.features.insurance_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemOsagoInsuranceTariffBinding
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoInsuranceTariffDto
import ru.evdenia.mobileapp.utils.formatNumberNoTail

class OsagoInsuranceTariffItem (
    val insuranceTariffDto: OsagoInsuranceTariffDto
) : AbstractBindingItem<ItemOsagoInsuranceTariffBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemOsagoInsuranceTariffBinding =
        ItemOsagoInsuranceTariffBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemOsagoInsuranceTariffBinding, payloads: List<Any>) {
        with(binding) {
            providerNameTextView.text = insuranceTariffDto.providerName
            costTextView.text = "${insuranceTariffDto.premium.formatNumberNoTail()} ₽"
        }
    }

    override fun unbindView(binding: ItemOsagoInsuranceTariffBinding) {
        binding.providerNameTextView.text = ""
        binding.costTextView.text = ""
    }

    /**
     * The view type comes from a resource id, which keeps these rows separate from other item
     * kinds in the adapter.
     */
    override val type: Int
        get() = R.id.insuranceTariffContent
}
