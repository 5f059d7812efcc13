/*
 * Shows a balance block: the balance, the last update time, an overdraft row, an initial-payment
 * warning and a digital-wallet row. Every amount is formatted through the formatted_money_with_rub
 * string resource. initView and initDigitalWallet fill separate parts and can be called
 * independently. The two setters only attach click callbacks, one to the top-up button and one to
 * the wallet header.
 */
package ru.evdenia.mobileapp.features.home_ui.manager.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.databinding.ViewManagerBalanceBinding
import ru.evdenia.mobileapp.features.companies.model.dto.InitialPaymentDto
import ru.evdenia.mobileapp.features.core_ui.resolveVisibility
import ru.evdenia.mobileapp.utils.formatNumberTailIfNecessary
import java.math.BigDecimal

class ManagerBalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding: ViewManagerBalanceBinding =
        ViewManagerBalanceBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
    }

    fun initView(
        balance: BigDecimal,
        overdraft: BigDecimal,
        lastUpdatedTime: String,
        initialPayment: InitialPaymentDto?,
    ) {
        binding.balanceTextView.text =
            context.getString(R.string.formatted_money_with_rub, balance.formatNumberTailIfNecessary())
        binding.lastTmeUpdatedTextView.text = lastUpdatedTime
        // The overdraft row is hidden only for a zero value of any scale, but its amount
        // text is filled in either way.
        binding.overdraftLayout.resolveVisibility(overdraft.compareTo(BigDecimal.ZERO) != 0)
        binding.availableOverdraftSumTextView.text =
            context.getString(R.string.formatted_money_with_rub, overdraft.formatNumberTailIfNecessary())
        // The warning is visible only when initialPayment is null.
        binding.initPaymentWarning.resolveVisibility(initialPayment == null)
    }

    fun setTopUpButtonClickListener(onTopUpButtonClick: () -> Unit) {
        binding.topUpAccountButton.setOnClickListener { onTopUpButtonClick.invoke() }
    }

    fun setDigitalWalletPopupCallback(digitalWalletPopupCallback: () -> Unit) {
        binding.digitalWalletHeaderTextView.setOnClickListener { digitalWalletPopupCallback.invoke() }
    }

    fun initDigitalWallet(digitalWallet: BigDecimal) {
        // Unlike the overdraft row, the wallet row needs a strictly positive amount. BigDecimal's
        // > uses compareTo, so 0.00 and -5 both hide the row while 0.01 shows it. The amount text
        // is set in every case.
        binding.digitalWalletLayout.resolveVisibility(digitalWallet > BigDecimal.ZERO)
        binding.digitalWalletBalanceTextView.text =
            context.getString(R.string.formatted_money_with_rub, digitalWallet.formatNumberTailIfNecessary())
    }
}
