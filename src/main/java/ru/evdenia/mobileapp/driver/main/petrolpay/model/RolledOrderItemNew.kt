/*
 * Shows one order as a FastAdapter list row with its number, the card it was paid with, an icon
 * for its type and, for COMMON orders, a countdown or status line. bindView fills the views,
 * stores the timer views and the remaining milliseconds, and draws the timer once. Each later
 * updateTimerView call redraws the timer and takes one second off the remaining time.
 * updateMillisToExpire resets that count from an OrderNew without a rebind. Equality uses only the
 * order id.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.model

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import java.util.Locale

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.RolledOrderItemNewBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderStateNew
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class RolledOrderItemNew(var order: OrderNew, var card: Card?) :
    AbstractBindingItem<RolledOrderItemNewBinding>() {

    private var timerTextView: TextView? = null
    private var orderInProcess: TextView? = null
    /**
     * Counts down locally from the order's value; only updateMillisToExpire or a new bind resets
     * it.
     */
    private var millisToExpire: Long = 0L


    override fun bindView(binding: RolledOrderItemNewBinding, payloads: List<Any>) {
        // A null order number shows a generic label instead of the number.
        binding.orderNumber.text = if (order.orderNumber == null) binding.root.context.getString(R.string.order_text_label)
        else binding.root.context.getString(R.string.order_number, order.orderNumber)

        // Shows the first ten characters of the card number, split after four, so 1234567890123456
        // becomes "1234 567890"; cardNumber must hold at least ten characters, or substring
        // throws.
        if (card != null) {
            binding.cardInfo.text = binding.root.context.getString(
                R.string.order_card,
                card!!.productName, "${card!!.cardNumber.substring(0, 4)} ${card!!.cardNumber.substring(4, 10)}"
            )
        }

        if (order.orderType == OrderType.COMMON) {
            binding.typeOrderImage.setImageDrawable(ResourceManager.getDrawable(R.drawable.ic_barcode_small))
            millisToExpire = order.getMillisToExpire()
            timerTextView = binding.orderTimer
            orderInProcess = binding.orderTimerInProcess
            // Draws the timer at once so the row is right before the first periodic update; this
            // call also takes the first second off millisToExpire.
            updateTimerView(binding.root.context)
        } else {
            // Non-COMMON orders show the other icon and hide both timer views.
            binding.typeOrderImage.setImageDrawable(ResourceManager.getDrawable(R.drawable.ic_ppr_ppay_from_car))
            binding.orderTimer.hide()
            binding.orderTimerInProcess.hide()
        }
    }

    /**
     * Reads the remaining time from the order passed in, not from the stored one.
     */
    fun updateMillisToExpire(order: OrderNew) {
        millisToExpire = order.getMillisToExpire()
    }

    /**
     * Does nothing for TRK orders or a null context; before any COMMON bind, both stored views are
     * null, so the calls below change nothing.
     */
    fun updateTimerView(context: Context?) {
        if (order.orderType == OrderType.TRK) return
        if (context != null) {
            // Orders in process or not ready skip the countdown and show the in-process text.
            if (order.state != OrderStateNew.IN_PROCESS && order.state != OrderStateNew.NOT_READY) {
                orderInProcess?.hide()
                // With 75500 ms left, totalSeconds is 75, shown as 01:15 with the minute label in
                // the primary color; at 59000 ms it shows 00:59 with the second label in orange.
                if (millisToExpire >= 0) {
                    timerTextView?.show()
                    val typeText: String =
                        if (millisToExpire < 60000) {
                            timerTextView?.setTextColor(ResourceManager.getColor(R.color.system_orange_light))
                            context.getString(R.string.order_timer_second_text)
                        } else {
                            timerTextView?.setTextColor(ResourceManager.getColor(R.color.label_primary_light))
                            context.getString(R.string.order_timer_minute_text)
                        }
                    val totalSeconds = millisToExpire / 1000
                    timerTextView?.text = context.getString(
                        R.string.order_timer_info,
                        String.format(Locale.CANADA_FRENCH, "%02d:%02d", totalSeconds / 60, totalSeconds % 60),
                        typeText
                    )
                    // Only a running countdown lowers the time; once below zero the value stays
                    // there, and each call shows the expired text.
                    millisToExpire -= 1000
                } else {
                    timerTextView?.show()
                    timerTextView?.setTextColor(ResourceManager.getColor(R.color.system_orange_light))
                    timerTextView?.text = context.getString(R.string.order_timer_expired)
                }
            } else {
                timerTextView?.show()
                timerTextView?.setTextColor(ResourceManager.getColor(R.color.label_primary_light))
                timerTextView?.text = context.getString(R.string.order_in_process)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): RolledOrderItemNewBinding {
        return RolledOrderItemNewBinding.inflate(inflater, parent, false)
    }

    /**
     * Two rows are equal when their orders share an id, regardless of the card.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as RolledOrderItemNew

        return order.id == other.order.id
    }

    override val type: Int
        get() = R.id.rolled_order_view
}
