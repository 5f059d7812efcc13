/*
 * Builds the card-wide summed limit entry for a limit change request from limit view data. The
 * mapFrom factory takes each value from the view data, uses fixed defaults when that data is null,
 * and works out how far the online wallet balance has moved from the old one.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import ru.evdenia.mobileapp.features.cards.model.LimitPeriod
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitViewData

data class ChangeSumLimitDto(
    @SerializedName("service")
    val service: ChangeLimitServiceDto,
    @SerializedName("commonLimit")
    val commonLimit: Long,
    @SerializedName("size")
    val size: BigDecimal,
    @SerializedName("periodId")
    val periodId: Int,
    @SerializedName("converted")
    val converted: Boolean = false,
    @SerializedName("purseBalance")
    val walletBalance: BigDecimal?,
    @SerializedName("purseBalanceDelta")
    val walletBalanceDelta: BigDecimal?,
    @SerializedName("isCurrency")
    val isCurrency: Boolean
) {
    companion object {
        fun mapFrom(
            limitViewData: LimitViewData?,
            oldWalletBalance: BigDecimal?
        ): ChangeSumLimitDto {
            with(limitViewData) {
                val onlineWalletBalance = this?.onlineWalletBalance
                // The delta is online minus old, and a missing old balance counts as zero. For
                // example, 1500 and 1000 give 500, and an old balance of null gives 1500. With no
                // online balance the delta is null.
                val walletBalanceDelta =
                    onlineWalletBalance?.subtract(oldWalletBalance ?: BigDecimal.ZERO)

                // The old balance is sent only when an online balance exists, isCurrency is always
                // false, and converted keeps its default of false.
                return ChangeSumLimitDto(
                    service = ChangeLimitServiceDto(
                        this?.id ?: 0,
                        name = "Общий по карте",
                        unit = "руб.",
                        product = "FinancialConstraintGlobal"
                    ),
                    commonLimit = this?.commonLimitId ?: 0,
                    size = this?.size ?: BigDecimal(999999),
                    periodId = this?.periodId ?: LimitPeriod.MONTHLY.serverValue,
                    walletBalance = onlineWalletBalance?.let { oldWalletBalance },
                    walletBalanceDelta = walletBalanceDelta,
                    isCurrency = false
                )
            }
        }
    }
}
