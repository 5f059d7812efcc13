/*
 * Shows one order as a FastAdapter list row with its number and point, plus a countdown for COMMON
 * orders. bindView fills the views and, for COMMON orders, keeps the timer view and the remaining
 * milliseconds. updateTimerView must then be called repeatedly; each call shows the time left and
 * subtracts one second, and once the time runs out it hides the timer and hands the order to
 * deleteItemCallback. Equality uses only the order id.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.model

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import java.text.SimpleDateFormat
import java.util.Locale

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.RolledOrderItemBinding
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show

class RolledOrderItem(var order: Order, val deleteItemCallback: (Order) -> Unit) :
        AbstractBindingItem<RolledOrderItemBinding>() {

    private var timerTextView: TextView? = null
    private var millisToExpire: Long = 0L

    override fun bindView(binding: RolledOrderItemBinding, payloads: List<Any>) {
        // Falls back to a fixed text when orderNumber is null.
        binding.orderNumber.text = binding.root.context.getString(R.string.order_number, order.orderNumber
                ?: " неизвестен")
        if (order.point != null) {
            binding.pointInfo.text = binding.root.context.getString(R.string.order_point_info,
                    order.point?.brand, order.point?.address)
        }

        // Only COMMON orders set the timer state; otherwise timerTextView stays null unless an
        // earlier bind set it, and updateTimerView then changes nothing on screen.
        if (order.orderType == OrderType.COMMON) {
            binding.forBarcodeLayout.show()
            millisToExpire = order.millisToExpire
            timerTextView = binding.orderTimer
        } else {
            binding.forBarcodeLayout.hide()
        }

        if (order.point != null) {
            binding.pointInfo.text = binding.root.context.getString(R.string.order_point_info,
                    order.point!!.brand, order.point!!.address)
        }
    }


    /**
     * Each call shows the remaining time and lowers it by 1000 ms, so calling it once a second
     * keeps it roughly in step with real time. With 2500 ms left, the calls show 00:02, then
     * 00:01, then 00:00; the fourth call finds -500, hides the timer and passes the order to
     * deleteItemCallback. IN_PROCESS orders only hide the timer.
     */
    fun updateTimerView() {
        if (order.state != "IN_PROCESS") {
            if (millisToExpire >= 0) {
                timerTextView?.show()
                val simpleDateFormat = SimpleDateFormat("mm:ss", Locale.CANADA_FRENCH)
                timerTextView?.text = simpleDateFormat.format(millisToExpire)
                millisToExpire -= 1000
            } else {
                timerTextView?.hide()
                deleteItemCallback(order)
            }
        } else {
            timerTextView?.hide()
        }
    }

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
    ): RolledOrderItemBinding {
        return RolledOrderItemBinding.inflate(inflater, parent, false)
    }

    /**
     * Two rows are equal when their orders share an id, whatever else differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as RolledOrderItem

        return order.id == other.order.id
    }

    override val type: Int
        get() = R.id.rolled_order_view
}
