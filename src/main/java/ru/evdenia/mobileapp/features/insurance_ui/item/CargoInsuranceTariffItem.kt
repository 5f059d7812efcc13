/*
 * Shows one cargo insurance tariff as a selectable list row, with the cover and the premium both
 * formatted by formatNumberNoTail and followed by a ruble sign. The item's selection flag is
 * copied onto both text views, so the layout can style the chosen tariff. unbindView blanks both
 * amounts when the row is recycled.
 */
package ru.evdenia.mobileapp.features.insurance_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemInsuranceTariffBinding
import ru.evdenia.mobileapp.features.insurance.model.dto.CargoInsuranceTariffDto
import ru.evdenia.mobileapp.utils.formatNumberNoTail

class CargoInsuranceTariffItem(
    val insuranceTariffDto: CargoInsuranceTariffDto
) : AbstractBindingItem<ItemInsuranceTariffBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemInsuranceTariffBinding =
        ItemInsuranceTariffBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemInsuranceTariffBinding, payloads: List<Any>) {
        with(binding) {
            coverTextView.text = "${insuranceTariffDto.cover.formatNumberNoTail()} ₽"
            // isSelected is the item's own selection state, which the adapter sets. bindView
            // reapplies it on every bind, so unbindView does not need to reset it.
            coverTextView.isSelected = isSelected
            premiumTextView.text = "${insuranceTariffDto.premium.formatNumberNoTail()} ₽"
            premiumTextView.isSelected = isSelected
        }
    }

    override fun unbindView(binding: ItemInsuranceTariffBinding) {
        binding.coverTextView.text = ""
        binding.premiumTextView.text = ""
    }

    override val type: Int
        get() = R.id.itemInsuranceTariff
}
