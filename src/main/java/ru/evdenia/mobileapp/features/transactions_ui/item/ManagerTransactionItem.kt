/*
 * Binds one manager-side transaction to a list row, using FastAdapter's binding item contract:
 * createBinding inflates the row, bindView fills it from the ManagerTransactionDto, and unbindView
 * clears it before the row is reused. bindView fills the name and date first, then the quantity
 * and the card line, each only when its own condition holds. It then picks the sign, the colour
 * and the icon of the price from the money flow type. Fields that bindView skips rely on
 * unbindView having cleared them.
 */
package ru.evdenia.mobileapp.features.transactions_ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ItemManagerTransactionBinding
import ru.evdenia.mobileapp.features.core_ui.gone
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.features.core_ui.visible
import ru.evdenia.mobileapp.features.transactions.model.ManagerTransactionDto
import ru.evdenia.mobileapp.features.transactions.model.ServiceConstants
import ru.evdenia.mobileapp.features.transactions.model.TransactionMoneyFlowType
import ru.evdenia.mobileapp.features.transactions.model.TransactionProductTypeRefactored
import ru.evdenia.mobileapp.utils.formatNumber

/**
 * One row per ManagerTransactionDto; the dto is public so the adapter and its callers can read the
 * bound transaction back.
 */
class ManagerTransactionItem(val transaction: ManagerTransactionDto) :
    AbstractBindingItem<ItemManagerTransactionBinding>() {

    /**
     * FastAdapter uses this id to tell this row type apart from other item types in the same
     * adapter, such as the purchase and filter rows.
     */
    override val type: Int = R.id.transactionItem

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemManagerTransactionBinding {
        return ItemManagerTransactionBinding.inflate(inflater, parent, false)
    }

    override fun bindView(
        binding: ItemManagerTransactionBinding,
        payloads: List<Any>
    ) {
        // serviceName is shown as the row title for every money flow type, including REFUND.
        binding.transactionNameTextView.text = transaction.serviceName
        val date = transaction.date
        // A new formatter is built on each bind. The Cyrillic "в" is not an ASCII letter, so
        // SimpleDateFormat prints it as literal text: for example, "05 марта 2024 в 14:30".
        binding.transactionDateTextView.text =
            SimpleDateFormat("dd MMMM yyyy в HH:mm", Locale("ru")).format(date)
        // The quantity line is shown only for non-bank transactions whose product type is not
        // SERVICE, AGREEMENT, FINES or PARKING. A null product type passes all four checks, so it
        // shows the quantity too. When this branch is skipped, the view keeps the null that
        // unbindView set.
        if (!transaction.bankTrn && transaction.transactionProductType != TransactionProductTypeRefactored.SERVICE
            && transaction.transactionProductType != TransactionProductTypeRefactored.AGREEMENT
                    && transaction.transactionProductType != TransactionProductTypeRefactored.FINES
                    && transaction.transactionProductType != TransactionProductTypeRefactored.PARKING
        ) {
            // Debits can carry a negative amount. The absolute value is formatted so that the
            // quantity never shows a minus sign, for example -40 and 40 both give the formatted
            // 40.
            var amount: String = if (transaction.amount < BigDecimal.ZERO) {
                transaction.amount.abs().formatNumber()
            } else {
                transaction.amount.formatNumber()
            }
            // The unit is joined after a single space, for example "40 л" when unitName is "л".
            binding.litersTextView.text = amount + " " + transaction.unitName
        }
        // Zero marks a missing card number. In that case the card line is hidden, not left blank.
        if (transaction.cardNum != 0L) {
            binding.cardNumberAndHolder.visible()
            // substring(0, 4) needs at least four characters in the decimal string of cardNum. The
            // name right holds the first four digits and left holds the rest, so 1234567890
            // becomes "1234 567890".
            var right = transaction.cardNum.toString().substring(0,4)
            val left = transaction.cardNum.toString().substring(4)
            right = "$right $left"
            // A missing employee, a null name and an empty name all give "". The card line then
            // ends with a trailing space after the number.
            val holderName = if (transaction.employee?.name.isNullOrEmpty()) {
                ""
            } else transaction.employee?.name
            binding.cardNumberAndHolder.text = "$right $holderName"
        } else {
            binding.cardNumberAndHolder.gone()
        }
        // The attention marker's visibility follows isTransactionSuspicious on every bind, because
        // resolveVisibility is called whatever the money flow type is.
        binding.attentionTextView.resolveVisibility(transaction.isTransactionSuspicious)

        // The price is formatted without a sign, because the sign is added below from the money
        // flow type, not from summa. For example, a summa of -250 becomes the formatted 250.
        val summa = if (transaction.summa.signum() == -1) {
            transaction.summa.negate().formatNumber()
        } else {
            transaction.summa.formatNumber()
        }

        // A null money flow type sets neither the price nor the icon, so the row keeps the nulls
        // that unbindView set.
        when (transaction.transactionMoneyFlowType) {
            // A refund shows "+" with the cta_light colour and the refund icon, whatever the
            // service or product type is.
            TransactionMoneyFlowType.REFUND -> {
                binding.priceTextView.text = binding.root.context.getString(
                    R.string.manager_transactions_price, "+" + summa
                )
                binding.priceTextView.setTextColor(binding.root.context.getColor(R.color.cta_light))
                binding.transactionIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.ic_transaction_refund_40
                    )
                )
            }
            // A debit shows the Unicode minus sign U+2212, not a hyphen, with the primary label
            // colour.
            TransactionMoneyFlowType.DEBIT -> {
                binding.priceTextView.text = binding.root.context.getString(
                    R.string.manager_transactions_price,
                    "\u2212$summa"
                )
                binding.priceTextView.setTextColor(binding.root.context.getColor(R.color.label_primary_light))
                // The service id is checked first, so a known service's icon wins over the product
                // type icon. Only ids that match none of these constants fall through to the
                // product type.
                when(transaction.serviceId) {
                    ServiceConstants.CAR_WASH_SERVICE.id -> {
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_car_wash_40
                            )
                        )
                    }
                    ServiceConstants.TIRE_SERVICE.id -> {
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_tire_40
                            )
                        )
                    }
                    ServiceConstants.ECOUPONS_SERVICE.id -> {
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_e_coupon_40
                            )
                        )
                    }
                    // RELATED_PRODUCTS_SERVICE and ICE_FREE_SERVICE share the additional service
                    // icon, which UNKNOWN below also uses.
                    ServiceConstants.RELATED_PRODUCTS_SERVICE.id -> {
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_additional_service_40
                            )
                        )
                    }
                    ServiceConstants.ICE_FREE_SERVICE.id -> {
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_additional_service_40
                            )
                        )
                    }
                    // REPAIR_SERVICE and REPAIR_SPARE_PARTS share the repair icon.
                    ServiceConstants.REPAIR_SERVICE.id -> {
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_repair_40
                            )
                        )
                    }
                    ServiceConstants.REPAIR_SPARE_PARTS.id -> {
                        binding.transactionIcon.setImageDrawable(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                R.drawable.ic_transaction_repair_40
                            )
                        )
                    }

                    else -> {
                        // The fallback icon comes from the product type. VC reuses the e-coupon
                        // icon of ECOUPONS_SERVICE.
                        when(transaction.transactionProductType) {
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
                            TransactionProductTypeRefactored.AGREEMENT -> {
                                binding.transactionIcon.setImageDrawable(
                                    AppCompatResources.getDrawable(
                                        binding.root.context,
                                        R.drawable.ic_transaction_agreement_40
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

                            // A null product type leaves the icon unset, as unbindView left it.
                            null -> {}
                        }
                    }
                }

            }
            null -> {}
        }
    }

    /**
     * Clears the texts and the icon so that branches bindView skips do not show the previous
     * transaction's data. Visibility and text colour are not reset here; bindView sets them again
     * on each bind.
     */
    override fun unbindView(binding: ItemManagerTransactionBinding) {
        binding.transactionNameTextView.text = null
        binding.transactionDateTextView.text = null
        binding.litersTextView.text = null
        binding.priceTextView.text = null
        binding.cardNumberAndHolder.text = null
        binding.transactionIcon.setImageDrawable(null)
    }
}
