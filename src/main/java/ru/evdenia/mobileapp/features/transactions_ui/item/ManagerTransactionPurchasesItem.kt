/*
 * Binds one position of a receipt, a LinkedTransactions entry, to a list row. The row shows the
 * name, the quantity with its unit and unit price, and the total. Null fields get fixed
 * placeholders, and unbindView blanks all three texts before the row is reused.
 */
package ru.evdenia.mobileapp.features.transactions_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemManagerTransactionPurchaseBinding
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.LinkedTransactions
import ru.evdenia.mobileapp.utils.formatNumberTailIfNecessary

/**
 * Элемент списка, который отображает позицию в чеке.
 */
class ManagerTransactionPurchasesItem(
    /**
     * Связанная транзакция с данным чеком, которая является
     * позицией в чеке
     */
    private val linkedTransaction: LinkedTransactions
) : AbstractBindingItem<ItemManagerTransactionPurchaseBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemManagerTransactionPurchaseBinding =
        ItemManagerTransactionPurchaseBinding.inflate(inflater, parent, false)

    /**
     * Вызывается при привязке View в [binding] к данным этого объекта
     * [ManagerTransactionPurchasesItem].
     */
    override fun bindView(binding: ItemManagerTransactionPurchaseBinding, payloads: List<Any>) {
        // A null serviceName falls back to the fixed Russian placeholder "Неизвестный товар".
        binding.purchaseNameItem.text =
            linkedTransaction.serviceName ?: "Неизвестный товар"

        // amount is formatted directly, a null unitName becomes "", and a null price is shown as
        // "-".
        binding.countAndPricePerOneItem.text =
            binding.root.resources.getString(
                R.string.manager_transactions_amount_and_price_per_item,
                linkedTransaction.amount.formatNumberTailIfNecessary(),
                linkedTransaction.unitName.orEmpty(),
                linkedTransaction.price?.formatNumberTailIfNecessary() ?: "-"
            )

        // This uses the same price string resource as ManagerTransactionItem, and a null sum shows
        // "-".
        binding.itemTotalPrice.text =
            binding.root.resources.getString(
                R.string.manager_transactions_price,
                linkedTransaction.sum?.formatNumberTailIfNecessary() ?: "-"
            )
    }

    /**
     * Вызывается при отвязке View в [binding].
     */
    override fun unbindView(binding: ItemManagerTransactionPurchaseBinding) {
        binding.purchaseNameItem.text = ""
        binding.countAndPricePerOneItem.text = ""
        binding.itemTotalPrice.text = ""
    }

    /**
     * The filter and transaction rows use other ids, which lets FastAdapter tell these rows apart
     * from them.
     */
    override val type: Int
        get() = R.id.itemPurchase
}
