/*
 * Binds payment orders to history rows in a RecyclerView and passes clicks on a row's point link
 * to a callback. Each bind first hides the optional sections left by a recycled holder. It then
 * fills in the order type, a number derived from track2, the state label with its spending summary
 * or error, the creation date, and the point brand and address. The click listener is attached
 * once per holder and reads items at click time, so lists replaced through setInitialItems or
 * updateItems are seen by later clicks. updateItems uses the old and new sizes and
 * OrderFilters.totalCount to choose between a ranged insert and a full refresh.
 */
package ru.evdenia.mobileapp.driver.main.petrolpay.mainFragment.view

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.TimeZone
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.databinding.ItemSingleOrderInHistoryBinding
import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.main.petrolpay.model.Order
import ru.evdenia.mobileapp.driver.main.petrolpay.model.OrderFilters
import ru.evdenia.mobileapp.features.payments.model.data_source.dto.OrderType
import ru.evdenia.mobileapp.utils.ViewUtils.hideViews
import ru.evdenia.mobileapp.utils.ViewUtils.showViews

class HistoryOrderAdapter(
    var items: List<Order>,
    private val historyOrderCallback: HistoryOrderCallback
) : RecyclerView.Adapter<HistoryOrderAdapter.HistoryOrderViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * The row is inflated without attaching it to the parent, because the RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryOrderViewHolder =
        HistoryOrderViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_single_order_in_history,
                parent,
                false
            )
        ).also { holder ->
            holder.itemView.findViewById<TextView>(R.id.point_link).setOnClickListener {
                // The listener is attached once per holder, so the position is read at click time.
                // NO_POSITION drops the click. Only the first point of the order is passed on, and
                // a null or empty point list skips the callback.
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    items[holder.bindingAdapterPosition].pointListFullData?.getOrNull(0)?.let { point ->
                        historyOrderCallback.onPointClicked(
                            items[holder.bindingAdapterPosition].orderNumber,
                            point,
                        )
                    }
                }
            }
        }

    override fun onBindViewHolder(holder: HistoryOrderViewHolder, position: Int) {
        // A negative position returns without binding, so the holder keeps whatever it last
        // showed.
        if (position < 0) return
        holder.bind(items[position])
    }
    class HistoryOrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The view binding is created once per holder and reused across every bind of that holder.
         */
        val binding = ItemSingleOrderInHistoryBinding.bind(view)

        @SuppressLint("ResourceType", "SetTextI18n")
        fun bind(item: Order) {
            // The raw stateById text is shown first. The state branch below overwrites it and its
            // colour for COMPLETED, REFUSED, EXPIRED and CANCELED, while any other state keeps
            // this text.
            binding.orderState.text = item.stateById

            // Holders are recycled, so these sections are hidden before the branches below decide
            // which of them to show for this order.
            hideViews(
                binding.fromTransactionLayout,
                binding.dividerError,
                binding.orderError
            )

            // A null order number hides both the label and the value.
            if(item.orderNumber != null){
                showViews(binding.orderNumberSign, binding.orderNumber)
                binding.orderNumber.text = item.orderNumber
            }else hideViews(binding.orderNumberSign, binding.orderNumber)

            run {
                // COMMON hides the ordered line, and TRK fills it in and shows it. Other types
                // leave orderType and the ordered views as an earlier bind of this holder left
                // them.
                when(item.orderType){
                    OrderType.COMMON -> {
                        binding.orderType.setText(R.string.payed_by_code)
                        hideViews(
                            binding.dividerOrdered,
                            binding.tvWasOrdered
                        )
                    }
                    OrderType.TRK -> {
                        binding.orderType.text = ResourceManager.getString(R.string.payed_on_TRK)
                        try {
                            // Formats the ordered line from the amount and the quantity, both as
                            // strings.
                            binding.tvWasOrdered.text = ResourceManager.appContext.getString(
                                R.string.text_was_ordered,
                                item.amount.toString(),
                                item.quantity.toString()
                            )
                        } catch (ex: NullPointerException) {

                        }
                        showViews(
                            binding.dividerOrdered,
                            binding.tvWasOrdered
                        )
                    }
                    else -> {}
                }
            }

            if (item.track2 != null) {
                showViews(binding.pprPayVirtNumber)
                // The text before the first '=' holds the digits shown as the virtual number.
                val contentTrack2 = item.track2.split("=")
                // At least two parts, meaning at least one '=', are required. Otherwise the view
                // is hidden.
                if (!contentTrack2.isNullOrEmpty() && contentTrack2.size >
                    1) {
                    try {
                        // Splits the first part into groups of 6 and 2 digits plus the rest, so
                        // "1234567890123" becomes "123456 78 90123". A first part shorter than 8
                        // characters makes substring throw, and the catch hides the view.
                        binding.pprPayVirtNumber.text =
                            "${contentTrack2[0].substring(0, 6)} " +
                                    "${contentTrack2[0].substring(6, 8)} " +
                                    contentTrack2[0].substring(8, contentTrack2[0].length)
                    } catch (ex: Exception) {
                        hideViews(
                            binding.pprPayVirtNumber
                        )
                    }
                } else hideViews(binding.pprPayVirtNumber)
            } else hideViews(binding.pprPayVirtNumber)

            when (item.state) {
                "COMPLETED" -> {
                    binding.orderState.setTextColor(ResourceManager.getColor(R.color.colorOrange))
                    binding.orderState.setText(R.string.text_order_done)

                    val transactions = item.transactions

                    if (item.state != "COMPLETED") {
                        showViews(binding.fromTransactionLayout)
                        hideViews(binding.textWasSpent)
                    } else {
                        // The spending summary is shown only when trnGuid is present and there is
                        // at least one transaction.
                        if (item.trnGuid != null && transactions != null && transactions.size != 0) {
                            showViews(
                                binding.fromTransactionLayout,
                                binding.textWasSpent
                            )
                            hideViews(binding.processedOrderText)

                            // Sums start from zero as BigDecimal, so transaction values of 100 and
                            // 50.5 total "150.5" with no floating-point rounding.
                            var summa = BigDecimal("0")
                            var amount = BigDecimal("0")
                            var unitName = ""
                            var serviceName = ""

                            for (i in transactions) {
                                summa = summa.add(i.summa)
                                amount = amount.add(i.amount)

                                // Only the last transaction's unit and service names end up in the
                                // summary text.
                                unitName = i.unitName
                                serviceName = i.serviceName
                            }

                            binding.textWasSpent.text =
                                ResourceManager.appContext.getString(
                                    R.string.text_was_spent,
                                    summa.toString(), amount.toString(),
                                    unitName,
                                    serviceName
                                )

                            // With a summary shown, the ordered line is hidden even when a TRK
                            // order showed it above.
                            hideViews(
                                binding.dividerOrdered,
                                binding.tvWasOrdered
                            )
                        } else if (item.millisToCompleted <= 7200000 && item.expirationDate != null) {
                            /*
                            * в миллисекундах 7200000 это 2 часа
                            * если с момента выполнения заказа прошло не больше двух часов,
                            * показывается текст об обработке заказа
                             */
                            showViews(
                                binding.fromTransactionLayout, binding.processedOrderText
                            )
                            hideViews(
                                binding.textWasSpent
                            )
                        } else { // "если заказ выполнен дольше двух часов назад"
                            // Neither a summary nor the processing text applies, so the whole
                            // transaction block is hidden.
                            hideViews(binding.fromTransactionLayout)
                        }
                    }
                }
                "REFUSED" -> {
                    binding.orderState.setTextColor(ResourceManager.getColor(R.color.colorTRed))
                    binding.orderState.text = ResourceManager.getString(R.string.text_order_refused)
                    // The error section appears only when an error is present, formatted with its
                    // description and then its code.
                    item.error?.let {
                        showViews(
                            binding.dividerError,
                            binding.orderError
                        )
                        binding.orderError.text =
                            ResourceManager.appContext.getString(
                                R.string.text_order_error,
                                it.description,
                                it.code
                            )
                    }
                }
                "EXPIRED" -> {
                    binding.orderState.setTextColor(ResourceManager.getColor(R.color.colorTRed))
                    binding.orderState.text = ResourceManager.getString(R.string.text_order_expired)
                }
                "CANCELED" -> {
                    binding.orderState.setTextColor(ResourceManager.getColor(R.color.colorTRed))
                    binding.orderState.text = ResourceManager.getString(R.string.text_order_canceled)
                }
            }

            // Dates are formatted in Moscow time whatever the device time zone is, and "в" is
            // non-ASCII, so SimpleDateFormat prints it literally.
            val sdf = SimpleDateFormat(
                "dd.MM.yyyy в HH:mm"
            )
            sdf.timeZone = TimeZone.getTimeZone("Europe/Moscow")

            // A null creation date leaves the field empty.
            binding.orderStateDate.text = item.createDate?.let { sdf.format(it) }?:""

            try {
                // The coloured span covers the last brand-length characters of the formatted text,
                // which matches the brand only when the resource string ends with it.
                binding.pointLink.text = SpannableString(
                    ResourceManager.appContext.getString(
                        R.string.history_point_name,
                        item.pointListFullData!!.get(0).brand
                    )
                ).also { spn ->
                    spn.setSpan(
                        ForegroundColorSpan(ResourceManager.getColor(
                            (R.color.colorBlackTurquoise)
                        )),
                        spn.length - item.pointListFullData!![0].brand!!.length,
                        spn.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Only the first point's brand and address are shown, matching the point the click
                // listener passes on.
                binding.pointAddressInHistory.text = item.pointListFullData!!.get(0).address
                showViews(binding.pointLink, binding.pointAddressInHistory)
            } catch (ex: NullPointerException) {
                showViews(
                    binding.pointLink,
                    binding.pointAddressInHistory
                )
                hideViews(
                    binding.pointLink,
                    binding.pointAddressInHistory
                )
            } catch (ex: Exception) {
                // Any other failure, such as an empty point list, shows a placeholder brand. The
                // address view is hidden.
                showViews(binding.pointLink)
                hideViews(binding.pointAddressInHistory)
                binding.pointLink.text = SpannableString(
                    ResourceManager.appContext.getString(
                        R.string.history_point_name,
                        "бренд неизвестен"
                    )
                )
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setInitialItems(items: List<Order>) {
        // A whole new list gets a full refresh, since no item-level changes are known.
        this.items = items
        notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(itemsNew: List<Order>) {
        val list = items
        items = itemsNew

        // When OrderFilters.totalCount is zero or less, the list is replaced without any change
        // notification.
        if (OrderFilters.totalCount > 0) {
            if (list.size < items.size) {
                // When the list grows from 20 to 30 orders, this reports 10 items inserted at
                // index 20, leaving the first 20 rows as they are.
                notifyItemRangeInserted(list.size, items.size - list.size)
            } else {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Receives the order number, which may be null, and the first point of the clicked order.
     */
    interface HistoryOrderCallback {
        fun onPointClicked(orderNumber: String?, point: Point)
    }
}
