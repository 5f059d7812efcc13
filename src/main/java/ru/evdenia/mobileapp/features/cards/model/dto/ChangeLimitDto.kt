/*
 * Builds the Gson-named JSON body for one limit change: the amount, period, service description
 * and an optional wallet balance with its change. Two companion mappers fill it, either from
 * edited screen data (computing a wallet delta) or from a stored Limit (sending no delta). Both
 * mappers mark the limit as unconverted and non-currency.
 */
package ru.evdenia.mobileapp.features.cards.model.dto

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

import ru.evdenia.mobileapp.driver.other.network.jsonData.limit.Limit
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitViewData

data class ChangeLimitDto(
    @SerializedName("size")
    val size: BigDecimal, //Лимит водителя

    @SerializedName("commonLimit")
    val commonLimit: Long,

    @SerializedName("converted")
    val converted: Boolean, //Была ли лимитная сущность сконвертирована

    @SerializedName("service")
    val service: ChangeLimitServiceDto, //Информация о компоненте лимита

    @SerializedName("isCurrency")
    val isCurrency: Boolean, //Признак того, что лимит является денежным лимитом

    @SerializedName("periodId")
    val periodId: Int, //Период действия лимита

    @SerializedName("purseBalance")
    val walletBalance: BigDecimal?, //Баланс кошелька

    @SerializedName("purseBalanceDelta")
    val walletBalanceDelta: BigDecimal? //Изменение баланса кошелька
) {

    companion object {

        /**
         * Maps edited view data. A missing service id becomes 0 and the product name is fixed. The
         * wallet fields carry the previous balance and the difference from it, and both are null
         * when the view has no online balance.
         */
        fun mapFrom(
            limitViewData: LimitViewData,
            oldWalletBalance: BigDecimal?
        ): ChangeLimitDto {
            // A missing previous balance counts as zero. An online balance of 150 gives a delta of
            // 150 when the old balance is null, and 50 when it is 100. No online balance gives a
            // null delta.
            val walletDelta = limitViewData.onlineWalletBalance?.subtract(oldWalletBalance ?: BigDecimal.ZERO)

            return ChangeLimitDto(
                size = limitViewData.size,
                commonLimit = limitViewData.commonLimitId,
                converted = false,
                service = ChangeLimitServiceDto(
                    id = limitViewData.id ?: 0L,
                    name = limitViewData.name,
                    unit = limitViewData.unitName,
                    product = "EvdeNia"
                ),
                isCurrency = false,
                periodId = limitViewData.periodId,
                // The old balance is only sent when an online balance is known
                walletBalance = limitViewData.onlineWalletBalance?.let { oldWalletBalance },
                walletBalanceDelta = walletDelta
            )
        }

        /**
         * Maps a stored Limit field for field, passing its balance as the wallet balance and never
         * sending a delta.
         */
        fun mapFrom(limit: Limit): ChangeLimitDto {
            return ChangeLimitDto(
                size = limit.size,
                commonLimit = limit.commonLimit,
                converted = false,
                service = ChangeLimitServiceDto(
                    id = limit.service.serviceId,
                    name = limit.service.name,
                    unit = limit.service.unit,
                    product = limit.service.product
                ),
                isCurrency = false,
                periodId = limit.period,
                walletBalance = limit.balance,
                walletBalanceDelta = null
            )
        }
    }
}
