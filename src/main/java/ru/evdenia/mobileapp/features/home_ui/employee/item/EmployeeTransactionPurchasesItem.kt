/*
 * Shows one linked transaction as a purchase row in a FastAdapter list. createBinding inflates the
 * row, and bindView fills the name, the quantity-and-unit-price line and the total from the held
 * LinkedTransactions. unbindView blanks all three texts when the row is released, so a reused view
 * shows nothing from the last transaction.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemEmployeeTransactionPurchaseBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.LinkedTransactions
import ru.evdenia.mobileapp.utils.formatNumberTailIfNecessary

class EmployeeTransactionPurchasesItem(
    private val linkedTransaction: LinkedTransactions
) : AbstractBindingItem<ItemEmployeeTransactionPurchaseBinding>() {

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ItemEmployeeTransactionPurchaseBinding {
        return ItemEmployeeTransactionPurchaseBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ItemEmployeeTransactionPurchaseBinding,
        payloads: List<Any>
    ) {
        // A null service name falls back to a fixed placeholder text.
        binding.purchaseNameItem.text = linkedTransaction.serviceName ?: "Неизвестный товар"
        // Amount is formatted without a null check, while a null unit becomes an empty string and
        // a null price a dash, so the format string always receives three arguments.
        binding.countAndPricePerOneItem.text = binding.root.resources.getString(
            R.string.manager_transactions_amount_and_price_per_item,
            linkedTransaction.amount.formatNumberTailIfNecessary(),
            linkedTransaction.unitName.orEmpty(),
            linkedTransaction.price?.formatNumberTailIfNecessary() ?: "-"
        )
        // A null sum is shown as a dash inside the price format.
        binding.itemTotalPrice.text = binding.root.resources.getString(
            R.string.manager_transactions_price,
            linkedTransaction.sum?.formatNumberTailIfNecessary() ?: "-"
        )
    }

    override fun unbindView(binding: ItemEmployeeTransactionPurchaseBinding) {
        binding.purchaseNameItem.text = ""
        binding.countAndPricePerOneItem.text = ""
        binding.itemTotalPrice.text = ""
    }

    override val type: Int
        get() = R.id.itemPurchase
}
