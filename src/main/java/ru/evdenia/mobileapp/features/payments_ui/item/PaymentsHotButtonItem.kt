/*
 * Shows a preset amount button whose label is the value plus a unit sign chosen by TypeAmount, and
 * whose stroke follows the item's selection flag.
 */
package ru.evdenia.mobileapp.features.payments_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.PaymentsHotButtonItemBinding
import ru.evdenia.mobileapp.features.auth_ui.view_model.TypeAmount

class PaymentsHotButtonItem(
    var hotValue: Int,
    var buttonType: TypeAmount
) : AbstractBindingItem<PaymentsHotButtonItemBinding>() {

    /**
     * The layout id serves as the view type for matching recycled views.
     */
    override val type: Int
        get() = R.id.payments_hot_button_item

    override fun bindView(binding: PaymentsHotButtonItemBinding, payloads: List<Any>) {
        binding.apply {
            // The unit sign follows the value after a space; for example, hotValue 500 shows 500 ₽
            // with RUBBLES and 500 л with LITRES.
            hotButtonText.text = "$hotValue ${
                when (buttonType) {
                    TypeAmount.LITRES -> "л"
                    TypeAmount.RUBBLES -> "₽"
                }
            }"

            // The background is set again on each bind, so a recycled view shows this item's
            // selection rather than the previous one's.
            root.background = if (isSelected) {
                AppCompatResources
                    .getDrawable(
                        root.context,
                        R.drawable.rectangle_rounded_stroke_cta_light
                    )
            } else {
                AppCompatResources
                    .getDrawable(
                        root.context,
                        R.drawable.rectangle_rounded_stroke_grey_5_light
                    )
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): PaymentsHotButtonItemBinding {
        return PaymentsHotButtonItemBinding.inflate(inflater, parent, false)
    }
}
