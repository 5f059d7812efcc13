/*
 * Shows a payment order summary. It starts with three shimmer placeholders (order details, fuel
 * point and card) and hides every data field. Each init method takes down one placeholder and
 * shows that group's real content. The groups are independent, so callers may fill them in any
 * order. A group keeps shimmering until its method receives non-null data. Order details arrive
 * either as plain strings or as column and service DTOs, and both paths use renderOrderNumber for
 * the optional order number.
 */
package ru.evdenia.mobileapp.features.payments_ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import java.math.BigDecimal
import ru.evdenia.mobileapp.databinding.OrderSettingsViewBinding
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.main.petrolpay.model.GasColumnDTO
import ru.evdenia.mobileapp.driver.main.petrolpay.model.ServiceDTO
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.core_ui.utils.text.MaskTextWatcher
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardDetailsViewData
import ru.evdenia.mobileapp.features.home_ui.employee.view.cards.CardProductImage
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class TrkOrderSettingsView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private lateinit var binding: OrderSettingsViewBinding
    /**
     * Kept in a field so that initCardDetails removes the same instance it added earlier.
     */
    private val cardFormat = MaskTextWatcher("#### ######", '#')

    init {
        val inflater = LayoutInflater.from(context)
        binding = OrderSettingsViewBinding.inflate(inflater, this, true)
        // This fills the width and wraps the height, and it assumes a LinearLayout parent.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Shimmer placeholders stay visible until the corresponding data is set
        binding.orderDetailsShimmerLayout.visible()
        binding.orderDetailsShimmerLayout.startShimmer()
        binding.pointShimmerLayout.visible()
        binding.pointShimmerLayout.startShimmer()
        binding.cardDetailsShimmerLayout.visible()
        binding.cardDetailsShimmerLayout.startShimmer()
        // All data views start hidden so that only the shimmer shows; each init method reveals
        // only its own views.
        binding.orderColumn.hide()
        binding.orderService.hide()
        binding.orderAmount.hide()
        binding.orderVolume.hide()
        binding.orderCardNumberText.hide()
        binding.orderCardImage.hide()
        binding.pointAddress.hide()
        binding.orderNumber.hide()
    }

    /**
     * A null argument does nothing, so the card shimmer keeps running; calling again with new data
     * replaces the number and the image.
     */
    fun initCardDetails(cardDetails: CardDetailsViewData?) {
        cardDetails?.let {
            binding.cardDetailsShimmerLayout.hide()
            binding.cardDetailsShimmerLayout.stopShimmer()
            // The watcher is attached before the text is set so the number goes through the mask
            // as it is assigned. It is removed first, so repeated calls keep a single instance.
            binding.orderCardNumberText.removeTextChangedListener(cardFormat)
            binding.orderCardNumberText.addTextChangedListener(cardFormat)
            binding.orderCardNumberText.text = it.cardNumber
            // The image comes from the card's product name.
            binding.orderCardImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    binding.root.context,
                    CardProductImage.getCardProductImageByProductName(it.cardProductName).imageResId
                )
            )
            binding.orderCardNumberText.show()
            binding.orderCardImage.show()
        }
    }

    /**
     * A null point leaves the point shimmer running and the address hidden.
     */
    fun initPointDetails(point: Point?) {
        if (point != null) {
            binding.pointShimmerLayout.hide()
            binding.pointShimmerLayout.stopShimmer()
            // A brand "B" with address "A" shows "B, A"; a null or empty brand shows the address
            // alone.
            binding.pointAddress.text = if (point.brand.isNullOrEmpty()) point.address else point.brand + ", " + point.address
            binding.pointAddress.show()
        }
    }

    /**
     * This overload always shows the column and service views, even when the strings are empty.
     */
    fun initOrderSettings(columnNumber: String, serviceName: String, amount: BigDecimal, volume: BigDecimal, orderNumber: String? = null) {
        binding.orderDetailsShimmerLayout.hide()
        binding.orderDetailsShimmerLayout.stopShimmer()
        binding.orderColumn.text = columnNumber
        binding.orderColumn.show()

        binding.orderService.text = serviceName
        binding.orderService.show()

        // BigDecimal.toString keeps the scale, so an amount of 500.00 shows as "500.00 ₽".
        binding.orderAmount.text = "$amount ₽"
        binding.orderVolume.text = "$volume л"
        binding.orderAmount.show()
        binding.orderVolume.show()

        // A null order number leaves any number already shown in place.
        orderNumber?.let { renderOrderNumber(it) }
    }

    fun initOrderSettings(column: GasColumnDTO?, service: ServiceDTO?, amount: BigDecimal, volume: BigDecimal, orderNumber: String? = null) {
        binding.orderDetailsShimmerLayout.hide()
        binding.orderDetailsShimmerLayout.stopShimmer()
        // A null column or service leaves its view hidden, unless an earlier call showed it.
        if (column != null) {
            binding.orderColumn.text = column.name
            binding.orderColumn.show()
        }
        // A service with a null or empty name stays hidden; renderService can show it later.
        if (service != null && !service.name.isNullOrEmpty()) {
            binding.orderService.text = service.name
            binding.orderService.show()
        }
        binding.orderAmount.text = "$amount ₽"
        binding.orderVolume.text = "$volume л"
        binding.orderAmount.show()
        binding.orderVolume.show()

        orderNumber?.let { renderOrderNumber(it) }
    }

    fun renderService(serviceName: String) {
        binding.orderService.text = serviceName
        binding.orderService.show()
    }

    /**
     * Null is ignored and never clears a number already shown.
     */
    fun renderOrderNumber(orderNumber: String?) {
        orderNumber?.let {
            binding.orderNumber.text = "Заказ № $orderNumber"
            binding.orderNumber.show()
        }
    }

    /**
     * It checks the displayed text, not a stored field; once a number is rendered it stays false,
     * because nothing here clears that text.
     */
    fun isEmptyOrderNumber() = binding.orderNumber.text.isNullOrEmpty()
}
