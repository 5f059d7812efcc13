/*
 * Renders one quick filter chip in a FastAdapter list, choosing its icon and optional caption from
 * the QuickFilterType case and tinting the icon by selection state. bindView sets everything for
 * the case and then applies the tint, while unbindView resets the icon, tint and caption so a
 * recycled view carries nothing over. The type id lets the adapter tell these rows apart from
 * other item kinds.
 */
package ru.evdenia.mobileapp.features.home_ui.locator.item

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemQuickFilterBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.locator.model.QuickFilterType

class QuickFilterItem(
    val quickFilterType: QuickFilterType
) : AbstractBindingItem<ItemQuickFilterBinding>() {
    override fun bindView(binding: ItemQuickFilterBinding, payloads: List<Any>) {
        // The when handles each listed case. PprPay takes its caption from resources, PprCarPay
        // and BarCodePay use fixed two-line captions, and the remaining cases hide the caption.
        when (quickFilterType) {
            is QuickFilterType.PprPay -> {
                binding.iconImageView.setImageResource(R.drawable.ic_ppr_pay_quick_filter_logo)
                binding.titleTextView.text = App.get().getString(R.string.ppay_text)
                binding.titleTextView.visible()
            }
            is QuickFilterType.PprCarPay -> {
                binding.iconImageView.setImageResource(R.drawable.ic_local_gas_station_32_black)
                binding.titleTextView.text = "Есть оплата\nиз машины"
                binding.titleTextView.visible()
            }
            is QuickFilterType.BarCodePay -> {
                binding.iconImageView.setImageResource(R.drawable.ic_barcode_scanner_32_black)
                binding.titleTextView.text = "Есть оплата\nпо штрихкоду"
                binding.titleTextView.visible()
            }
            is QuickFilterType.CarWash -> {
                binding.iconImageView.setImageResource(R.drawable.ic_local_car_wash_32_black)
                // Clearing the text as well as hiding it keeps a reused view from showing an
                // earlier caption.
                binding.titleTextView.text = ""
                binding.titleTextView.gone()
            }
            is QuickFilterType.AzsGazStation -> {
                binding.iconImageView.setImageResource(R.drawable.ic_local_gas_station_32_black)
                binding.titleTextView.text = ""
                binding.titleTextView.gone()
            }
            is QuickFilterType.Tire -> {
                binding.iconImageView.setImageResource(R.drawable.ic_wheel_black_32)
                binding.titleTextView.text = ""
                binding.titleTextView.gone()
            }
        }
        // SRC_IN replaces the icon's own colors with one solid color, white when selected and dark
        // gray otherwise, so every drawable looks the same in each state.
        binding.iconImageView.setColorFilter(
            if (isSelected) {
                binding.root.context.getColor(R.color.white)
            } else {
                binding.root.context.getColor(R.color.dark_gray)
            },
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemQuickFilterBinding {
        return ItemQuickFilterBinding.inflate(inflater, parent, false)
    }

    override fun unbindView(binding: ItemQuickFilterBinding) {
        binding.iconImageView.setImageDrawable(null)
        // Caption visibility is not reset here because every case in bindView sets it again.
        binding.iconImageView.colorFilter = null
        binding.titleTextView.text = ""
    }

    override val type: Int
        get() = R.id.quickFilterItem
}
