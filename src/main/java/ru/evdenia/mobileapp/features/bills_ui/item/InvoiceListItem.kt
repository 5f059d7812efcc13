/*
 * A FastAdapter row that shows one invoice Document: its sum with a ruble sign, its document
 * number, its date, and a delete icon that is shown or hidden by the document's canDelete flag.
 */
package ru.evdenia.mobileapp.features.bills_ui.item

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import java.math.BigDecimal
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemManagerInvoiceBinding
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.manager.data.entity.Document
import ru.evdenia.mobileapp.utils.formatNumberTailIfNecessary

class InvoiceListItem(
    val document: Document
) : AbstractBindingItem<ItemManagerInvoiceBinding>() {

    override val type: Int = R.id.itemInvoice

    init {
        // The list removes a deleted invoice's row by identifier, so each row takes its invoice's id.
        identifier = document.id.hashCode().toLong()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemManagerInvoiceBinding {
        return ItemManagerInvoiceBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemManagerInvoiceBinding, payloads: List<Any>) = with(binding) {
        // summa must be non-null when the row is bound, since the !! throws on null and the row is
        // never drawn.
        invoiceSumTextView.text = "${BigDecimal(document.summa!!).formatNumberTailIfNecessary()} \u20bd"
        invoiceIdTextView.text = document.docNum
        // The pattern gives a day-first date with two-digit day and month and a four-digit year,
        // separated by dots.
        invoiceDateTextView.text = DateFormat.format("dd.MM.yyyy", document.docDate).toString()
        deleteImageView.resolveVisibility(document.canDelete)
    }

    /**
     * Text is cleared so a recycled row shows nothing stale, and the delete icon is set again on
     * the next bindView.
     */
    override fun unbindView(binding: ItemManagerInvoiceBinding) = with(binding) {
        invoiceSumTextView.text = ""
        invoiceIdTextView.text = ""
        invoiceDateTextView.text = ""
        invoicePaidTextView.text = ""
    }
}
