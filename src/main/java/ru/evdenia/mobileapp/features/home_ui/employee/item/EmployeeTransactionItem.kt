/*
 * Renders one employee transaction as a list row. bindView fills the name, a Russian-locale date,
 * an optional quantity with unit, a spaced card number, an order marker, a price and an icon. The
 * price sign and color and the icon come from the money flow type; debit icons are chosen first by
 * service id, then by product type. unbindView clears the texts and the icon, which matters
 * because several fields are written only on some branches.
 */
package ru.evdenia.mobileapp.features.home_ui.employee.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemEmployeeTransactionBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.transactions.model.EmployeeTransactionDto
import ru.evdenia.mobileapp.features.transactions.model.ServiceConstants
import ru.evdenia.mobileapp.features.transactions.model.TransactionMoneyFlowType
import ru.evdenia.mobileapp.features.transactions.model.TransactionProductTypeRefactored
import ru.evdenia.mobileapp.utils.formatNumber

class EmployeeTransactionItem(
    val transaction: EmployeeTransactionDto
) : AbstractBindingItem<ItemEmployeeTransactionBinding>() {

    /**
     * This is stored once per item rather than computed in a getter, and every transaction row
     * shares this view type.
     */
    override val type: Int = R.id.transactionItem

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemEmployeeTransactionBinding {

        // The row is inflated without attaching to parent, because the RecyclerView adds it
        // itself.
        return ItemEmployeeTransactionBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ItemEmployeeTransactionBinding,
        payloads: List<Any>
    ) {
        binding.transactionNameTextView.text = transaction.serviceName
        // A new formatter is built on each bind. The pattern gives the day, the Russian month
        // name, the year and 24-hour time, joined by the literal "в".
        binding.transactionDateTextView.text =
            SimpleDateFormat("dd MMMM yyyy в HH:mm", Locale("ru"))
                .format(transaction.date)

        // The quantity is shown only for non-bank transactions whose product type is not SERVICE,
        // FINES or PARKING. Otherwise litersTextView keeps the null that unbindView left.
        if (!transaction.bankTrn &&
            transaction.transactionProductType != TransactionProductTypeRefactored.SERVICE &&
            transaction.transactionProductType != TransactionProductTypeRefactored.FINES &&
            transaction.transactionProductType != TransactionProductTypeRefactored.PARKING
        ) {
            // Only the magnitude is shown: an amount of -40.5 is formatted as 40.5 and then
            // followed by unitName, so the quantity never appears negative.
            val amount: String =
                if (transaction.amount.compareTo(BigDecimal.ZERO) == -1) {
                    formatNumber(transaction.amount.abs())
                } else {
                    formatNumber(transaction.amount)
                }
            binding.litersTextView.text =
                "$amount ${transaction.unitName}"
        }

        // A card number of zero means there is no card, and the field is hidden.
        if (transaction.cardNum != 0L) {
            binding.cardNumber.visible()
            // The decimal digits are split after the fourth, so 7005123456 becomes "7005 123456".
            // substring needs at least four characters, so a non-zero cardNum must have four or
            // more digits or this throws.
            val firstFourDigits = transaction.cardNum.toString().substring(0, 4)
            val rest = transaction.cardNum.toString().substring(4)
            binding.cardNumber.text = "$firstFourDigits $rest"
        } else {
            binding.cardNumber.gone()
        }

        // Whether the transaction has an orderId is passed to the visibility helper for the extra
        // icon.
        binding.ppayTransactionIcon.resolveVisibility(transaction.orderId != null)
        // Like amount, summa is reduced to its magnitude. The displayed sign comes from the money
        // flow type, not from summa, so summa -250 on a REFUND prints "+" before the formatted
        // 250.
        val summa = if (transaction.summa.signum() == -1) {
            formatNumber(transaction.summa.negate())
        } else {
            formatNumber(transaction.summa)
        }
        // Only these two branches write the price text, its color and the icon.
        when (transaction.transactionMoneyFlowType) {
            TransactionMoneyFlowType.DEBIT -> {
                // Debit puts a Unicode minus sign, not a hyphen, before the formatted sum.
                binding.priceTextView.text = binding.root.context.getString(
                    R.string.manager_transactions_price,
                    "−$summa"
                )
                // The color must be set on every bind because unbindView does not reset it.
                binding.priceTextView.setTextColor(
                    binding.root.context.getColor(R.color.label_primary_light)
                )

                // A matching service id takes precedence: it sets its own icon, and the product
                // type is not consulted at all.
                when (transaction.serviceId) {
                    ServiceConstants.CAR_WASH_SERVICE.id ->
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_car_wash_40
                            )
                        )
                    ServiceConstants.TIRE_SERVICE.id ->
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_tire_40
                            )
                        )
                    ServiceConstants.ECOUPONS_SERVICE.id ->
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_e_coupon_40
                            )
                        )
                    // RELATED_PRODUCTS_SERVICE and ICE_FREE_SERVICE share the additional-service
                    // icon, which the UNKNOWN product type also uses.
                    ServiceConstants.RELATED_PRODUCTS_SERVICE.id ->
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_additional_service_40
                            )
                        )
                    ServiceConstants.ICE_FREE_SERVICE.id ->
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_additional_service_40
                            )
                        )
                    // Repair service and repair spare parts share the repair icon.
                    ServiceConstants.REPAIR_SERVICE.id ->
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_repair_40
                            )
                        )
                    ServiceConstants.REPAIR_SPARE_PARTS.id ->
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_repair_40
                            )
                        )
                    else -> {
                        // This is the fallback for service ids not matched above. A product type
                        // with no branch here sets no icon, so the icon stays null from
                        // unbindView.
                        when (transaction.transactionProductType) {
                            TransactionProductTypeRefactored.SERVICE -> {
                                binding.transactionIcon.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                        binding.root.context,
                                        R.drawable.ic_transaction_service_40
                                    )
                                )
                            }
                            TransactionProductTypeRefactored.FUEL -> {
                                binding.transactionIcon.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                        binding.root.context,
                                        R.drawable.ic_transaction_fuel_40
                                    )
                                )
                            }
                            TransactionProductTypeRefactored.VISA -> {
                                binding.transactionIcon.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                        binding.root.context,
                                        R.drawable.ic_transaction_visa_40
                                    )
                                )
                            }
                            TransactionProductTypeRefactored.FINES -> {
                                binding.transactionIcon.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                        binding.root.context,
                                        R.drawable.ic_transaction_fines_40
                                    )
                                )
                            }
                            // VC reuses the e-coupon icon of ECOUPONS_SERVICE.
                            TransactionProductTypeRefactored.VC -> {
                                binding.transactionIcon.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                        binding.root.context,
                                        R.drawable.ic_transaction_e_coupon_40
                                    )
                                )
                            }
                            TransactionProductTypeRefactored.PARKING -> {
                                binding.transactionIcon.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                        binding.root.context,
                                        R.drawable.ic_transaction_parking_40
                                    )
                                )
                            }
                            TransactionProductTypeRefactored.UNKNOWN -> {
                                binding.transactionIcon.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                        binding.root.context,
                                        R.drawable.ic_transaction_additional_service_40
                                    )
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
            // Refunds get a plus sign, the cta_light color and the refund icon, whatever the
            // service id or product type.
            TransactionMoneyFlowType.REFUND -> {
                binding.priceTextView.text = binding.root.context.getString(
                    R.string.manager_transactions_price,
                    "+$summa"
                )
                binding.priceTextView.setTextColor(
                    binding.root.context.getColor(R.color.cta_light)
                )
                binding.transactionIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.ic_transaction_refund_40
                    )
                )
            }
        }
    }

    /**
     * Every text and the icon are nulled before reuse, so fields that bindView skips, such as the
     * quantity or an unmatched icon, stay empty instead of showing another transaction. The price
     * color and the visibility of cardNumber and ppayTransactionIcon are not touched here;
     * bindView sets them instead.
     */
    override fun unbindView(binding: ItemEmployeeTransactionBinding) {
        binding.transactionNameTextView.text = null
        binding.transactionDateTextView.text = null
        binding.litersTextView.text = null
        binding.priceTextView.text = null
        binding.cardNumber.text = null
        binding.transactionIcon.setImageDrawable(null)
    }
}
