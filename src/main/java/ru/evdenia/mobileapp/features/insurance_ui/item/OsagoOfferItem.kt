/*
 * Renders one OSAGO tariff offer as a FastAdapter list row through view binding. createBinding
 * inflates the row layout without attaching it, bindView shows the provider name and the formatted
 * premium followed by a ruble sign, and unbindView blanks both texts before the row is recycled.
 */
package ru.evdenia.mobileapp.features.insurance_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemOsagoOfferBinding
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoInsuranceTariffDto
import ru.evdenia.mobileapp.features.insurance.model.dto.OsagoOfferProcessDto
import ru.evdenia.mobileapp.utils.formatNumberTailIfNecessary

class OsagoOfferItem(
    val carOsagoOfferDto: OsagoInsuranceTariffDto,
    val osagoOfferProcess: OsagoOfferProcessDto,
) : AbstractBindingItem<ItemOsagoOfferBinding>() {

    /**
     * View type id that FastAdapter uses to tell this row kind apart from others when recycling
     * views.
     */
    override val type: Int = R.id.offerItem
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemOsagoOfferBinding {
        return ItemOsagoOfferBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemOsagoOfferBinding, payloads: List<Any>) {
        binding.insuranceCompanyNameTextView.text = carOsagoOfferDto.providerName
        binding.offerSumTextView.text = "${carOsagoOfferDto.premium.formatNumberTailIfNecessary()} ₽"
    }

    /**
     * Blanking the texts keeps a recycled row from briefly showing the previous offer before its
     * next bind.
     */
    override fun unbindView(binding: ItemOsagoOfferBinding) {
        binding.insuranceCompanyNameTextView.text = ""
        binding.offerSumTextView.text = ""
    }
}
