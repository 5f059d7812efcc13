/*
 * Binds one ServiceDTO to a payments service row in a FastAdapter list. It shows the service name
 * and its price with a ruble sign, and when the item is disabled it greys the text out and shows a
 * lock icon. createBinding runs once per inflated row and saves each text view's original colors
 * in a view tag. bindView runs on every bind and reads those colors back, so a reused row that was
 * once disabled gets its normal colors again.
 */
package ru.evdenia.mobileapp.features.payments_ui.item

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import java.math.RoundingMode

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.PaymentsServiceItemBinding
import ru.evdenia.mobileapp.driver.main.petrolpay.model.ServiceDTO
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class ServiceDtoItem(
    var service: ServiceDTO
) : AbstractBindingItem<PaymentsServiceItemBinding>() {

    override fun bindView(binding: PaymentsServiceItemBinding, payloads: List<Any>) {
        binding.serviceNameText.text = service.name
        // UNNECESSARY only pads the price to two decimals, so 150.5 shows as 150.50 ₽. A price
        // with more than two decimals throws ArithmeticException instead of being rounded.
        binding.servicePrice.text = service.price?.setScale(2, RoundingMode.UNNECESSARY).toString() + " ₽"
        binding.root.background = AppCompatResources.getDrawable(binding.root.context, R.drawable.rectangle_rounded_stroke_grey_5_light);
        if (isEnabled) {
            binding.lockImage.hide()
            (binding.serviceNameText.getTag(R.id.service_item_Layout) as? ColorStateList)?.let { binding.serviceNameText.setTextColor(it) }
            (binding.servicePrice.getTag(R.id.service_item_Layout) as? ColorStateList)?.let { binding.servicePrice.setTextColor(it) }
        } else {
            binding.lockImage.show()
            binding.serviceNameText.setTextColor(ResourceManager.getColor(R.color.system_grey4_light))
            binding.servicePrice.setTextColor(ResourceManager.getColor(R.color.system_grey4_light))
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PaymentsServiceItemBinding = PaymentsServiceItemBinding.inflate(inflater, parent, false).also {
        it.serviceNameText.setTag(R.id.service_item_Layout, it.serviceNameText.textColors)
        it.servicePrice.setTag(R.id.service_item_Layout, it.servicePrice.textColors)
    }

    override val type: Int
        get() = R.id.service_item_Layout
}
