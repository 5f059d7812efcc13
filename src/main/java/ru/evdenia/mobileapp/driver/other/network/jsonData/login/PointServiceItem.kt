/*
 * Binds one service of a point into a FastAdapter list row: its name, the price date cut to day
 * and month, an icon tinted by service group, and either a price or an "unknown" marker. Because
 * rows are reused, each branch sets both text colour and visibility instead of relying on layout
 * defaults.
 */
package ru.evdenia.mobileapp.driver.other.network.jsonData.login

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import java.util.Locale

import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemPointSingleServiceBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.Service
import ru.evdenia.mobileapp.manager.ServiceUtils
import ru.evdenia.mobileapp.utils.DatePattern
import ru.evdenia.mobileapp.utils.hide
import ru.evdenia.mobileapp.utils.show
import ru.evdenia.mobileapp.utils.toDate
import ru.evdenia.mobileapp.utils.toString

/**
 * Элемент списка услуг точки.
 */
class PointServiceItem(
    var service: Service,
    var onCard: Boolean,
    var currencyUnit: String
) : AbstractBindingItem<ItemPointSingleServiceBinding>() {

    /**
     * The layout's view id serves as the adapter view type, so every PointServiceItem shares one
     * type.
     */
    override val type: Int
        get() = R.id.point_service_layout

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemPointSingleServiceBinding {
        return ItemPointSingleServiceBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemPointSingleServiceBinding, payloads: List<Any>) {
        binding.serviceName.text = service.name

        // Reparses the dd.MM.yyyy string and reformats it as dd.MM, which drops the year. A null
        // priceDateFormatted leaves date null, and it is still passed as the format argument.
        val date = service.priceDateFormatted
            ?.toDate(DatePattern.dd_dot_MM_dot_yyyy)
            ?.toString(DatePattern.dd_dot_MM)
        binding.serviceDate.text = binding.root.context.getString(R.string.point_service_date, date)

        // SRC_IN replaces the icon's own colours with the group colour and keeps its shape.
        val colour = ServiceUtils.getColorByGroup(service.group)
        binding.serviceImage.setColorFilter(colour, PorterDuff.Mode.SRC_IN)

        // Services not on the card are shown with grey name and price text; services on the card
        // get the layout's black back, as a reused row may have been grey.
        if (!onCard) {
            binding.serviceName.setTextColor(binding.root.context.getColor(R.color.system_grey_light))
            binding.servicePrice.setTextColor(binding.root.context.getColor(R.color.system_grey_light))
        } else {
            binding.serviceName.setTextColor(binding.root.context.getColor(android.R.color.black))
            binding.servicePrice.setTextColor(binding.root.context.getColor(android.R.color.black))
        }

        // A price of zero is treated as missing: the date and price are hidden and the unknown
        // label is shown.
        if (service.price == null || service.price == 0.0) {
            binding.serviceDate.hide()
            binding.servicePrice.hide()
            binding.textUnknown.show()
        } else {
            // The match ignores case, so "РУБ" also uses the resource format. Any other unit is
            // appended after the number; for example, 52.5 with "KZT" shows "52.5 KZT".
            if (currencyUnit.lowercase(Locale.ROOT) == "руб") {
                binding.servicePrice.text =
                    binding.root.context.getString(R.string.point_service_price, service.price.toString())
            } else {
                binding.servicePrice.text = "${service.price.toString()} $currencyUnit"
            }
            binding.serviceDate.show()
            binding.servicePrice.show()
            binding.textUnknown.hide()
        }
    }
}
