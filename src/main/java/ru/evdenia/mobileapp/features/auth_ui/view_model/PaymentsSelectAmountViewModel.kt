/*
 * Backs a fuel-order screen where the user picks a money amount or a volume in litres. The other
 * value is derived from the selected service's price. Each calculate call first runs checkValues,
 * which publishes one check result to checkLimitsValuesLiveData, and then writes the derived value
 * into selectedOrderValues. Checks use point limits, the company balance and card limits; card
 * data comes from initCardLimits, so it should be supplied before any calculation.
 * saveSelectedValues copies the chosen strings into the interactor's order configuration. From
 * construction onward, the interactor's full-tank publisher is mirrored into
 * setFullFuelTankValueLiveData.
 */
package ru.evdenia.mobileapp.features.auth_ui.view_model

import android.widget.Toast

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.launch

import ru.evdenia.mobileapp.App
import ru.evdenia.mobileapp.features.core_ui.view_model.update
import ru.evdenia.mobileapp.features.home_ui.employee.view.limits.LimitsViewData
import ru.evdenia.mobileapp.features.payments.di.local.IPaymentsPreferences
import ru.evdenia.mobileapp.features.payments.model.interactor.IPaymentsInteractor

class PaymentsSelectAmountViewModel(
    private val paymentsInteractor: IPaymentsInteractor,
    private val paymentsPreferences: IPaymentsPreferences,
) : ViewModel() {

    /**
     * Stays null until initCardLimits is called. While null, getLimitByCardValue falls back to the
     * point maximums and getAvailableCompanyBalance returns null, so the balance checks are
     * skipped.
     */
    private var cardLimits: LimitsViewData? = null

    fun initCardLimits(limits: LimitsViewData?) {
        cardLimits = limits
    }

    fun getOrderConfiguration() = paymentsInteractor.getOrderConfiguration()

    /**
     * Parsing is sequential, so a failure keeps whatever was already parsed. For example, "500"
     * and "" save amount 500 and volume 0, while a bad amount string leaves both at 0 because the
     * volume is never parsed.
     */
    fun saveSelectedValues(amountString: String, volumeString: String) {
        var rubble = BigDecimal(0)
        var litres = BigDecimal(0)
        try {
            rubble = BigDecimal(amountString)
            litres = BigDecimal(volumeString)
        } catch (ignored: Exception) {}
        val orderSettings = paymentsInteractor.getOrderConfiguration().copy(
            amount = rubble,
            volume = litres
        )
        paymentsInteractor.applyOrderConfiguration(orderSettings)
    }

    /**
     * valueTypeWasChanged names the field the last update wrote: RUBBLES when the amount was
     * derived, LITRES when the volume was.
     */
    data class SelectedOrderValues(
        val amount: BigDecimal = BigDecimal.ZERO,
        val volume: BigDecimal = BigDecimal.ZERO,
        val valueTypeWasChanged: TypeAmount = TypeAmount.RUBBLES,
    )

    private val selectedOrderValues = MutableLiveData(SelectedOrderValues())

    private val checkLimitsValuesLiveData = MutableLiveData<CheckLimitsValuesResult>()

    /**
     * Every checkValues call first sets Progress and then exactly one of the other results.
     */
    sealed class CheckLimitsValuesResult {
        class SuccessCheck(val amount: BigDecimal, val volume: BigDecimal) :
            CheckLimitsValuesResult()

        class ErrorCheck(val message: String, val typeAmount: TypeAmount) :
            CheckLimitsValuesResult()

        object Progress : CheckLimitsValuesResult()
        class AmountLimitExceeded(val maxValue: BigDecimal) : CheckLimitsValuesResult()
        class AmountLimitLowered(val minValue: BigDecimal) : CheckLimitsValuesResult()
        class VolumeLimitExceeded(val maxValue: BigDecimal) : CheckLimitsValuesResult()
        class VolumeLimitLowered(val minValue: BigDecimal) : CheckLimitsValuesResult()
        object CardWarningBalanceExhausted : CheckLimitsValuesResult()
        class CardWarningWithSum(val availableSum: BigDecimal) : CheckLimitsValuesResult()
        class AmountLimitOnCardExceeded(val amountLimit: BigDecimal) : CheckLimitsValuesResult()
        class VolumeLimitOnCardExceeded(val volumeLimit: BigDecimal) : CheckLimitsValuesResult()
    }

    fun getDefaultHotVolumes() = DEFAULT_HOT_VOLUMES

    fun getDefaultHotAmounts() = DEFAULT_HOT_AMOUNTS

    private val setFullFuelTankValueLiveData = MutableLiveData<Boolean>()

    fun getFullFuelTankValue() = paymentsPreferences.getFullFuelTankBigDecimalValue()

    fun getFullFuelTankIntValue() = paymentsPreferences.getFullFuelTankIntValue()

    fun getAlwaysApplyFullFuelTankValue() = paymentsPreferences.getAlwaysApplyFullFuelTank()

    /**
     * On VolumeLimit, the volume is set to the limit and the amount is derived from it. On
     * AmountLimit, litres are derived and the amount is then trimmed to a whole price multiple.
     * ErrorResult changes nothing.
     */
    fun setUseAllLimitValue() {
        val limitValue = getLimitByCardValue()
        when (limitValue) {
            is LimitByCardValue.VolumeLimit -> {
                selectedOrderValues.update {
                    it.copy(
                        volume = limitValue.value,
                        valueTypeWasChanged = TypeAmount.LITRES
                    )
                }
                calculateAmountByLitres(limitValue.value)
            }
            is LimitByCardValue.AmountLimit -> {
                calculateLitresByAmount(limitValue.value)
                // Example at price 52.30 with limit 1000: litres become 19.12 (floored), and the
                // amount becomes 19.12 × 52.30 = 999.976, rounded to 999.98. The check in
                // calculateLitresByAmount saw 1000, not 999.98.
                recalculateAmount(limitValue.value)?.let {
                    selectedOrderValues.update { old ->
                        old.copy(
                            amount = it,
                            valueTypeWasChanged = TypeAmount.RUBBLES
                        )
                    }
                }
            }
            else -> {}
        }
    }

    sealed class LimitByCardValue {
        class AmountLimit(val value: BigDecimal) : LimitByCardValue()
        class VolumeLimit(val value: BigDecimal) : LimitByCardValue()
        object ErrorResult : LimitByCardValue() // если не удалось расчитать
    }

    /**
     * Returns whichever card limit, litres or money, binds first at the current price. It returns
     * ErrorResult when the service or its price is missing.
     */
    private fun getLimitByCardValue(): LimitByCardValue {
        val service = paymentsInteractor.getOrderConfiguration().service
        val price = paymentsInteractor.getOrderConfiguration().service?.price
        ?: return LimitByCardValue.ErrorResult
        service?.let {
            // The additional limit matches the service by id (compared as Int). first cannot throw
            // here, because firstOrNull already picked a group that contains a match.
            val additionalLimit = cardLimits?.limitGroupList?.firstOrNull { limitGroup ->
                limitGroup.additionalLimits.any { additionalLimit -> additionalLimit.id?.toInt() == service.id }
            }?.additionalLimits?.first { it.id?.toInt() == service.id }
            val totalLimit = cardLimits?.totalLimit
            //костыли
            val isOnlineAdditionalLitre = additionalLimit?.onlineWalletBalance != null && additionalLimit?.onlineWalletBalance?.compareTo(
                BigDecimal(0)
            ) == 1
            val isOnlineTotalLimit = totalLimit?.onlineWalletBalance != null && totalLimit?.onlineWalletBalance?.compareTo(
                BigDecimal(0)
            ) == 1


            // Litre limit, in order: with a positive online balance and a finite limit, the
            // smaller of the balance and size minus spent; if unlimited, the balance alone;
            // without a balance but finite, size minus spent; otherwise the point maximum volume.
            val litreLimit = when {
                isOnlineAdditionalLitre && additionalLimit?.onlineWalletBalance != null && !additionalLimit.isUnlimited -> {
                    minOf(
                        a = additionalLimit.onlineWalletBalance!!,
                        b = additionalLimit.size.subtract(additionalLimit.spentSize)
                    )
                }
                isOnlineAdditionalLitre && additionalLimit?.onlineWalletBalance != null && additionalLimit.isUnlimited -> {
                    additionalLimit.onlineWalletBalance!!
                }
                !isOnlineAdditionalLitre && additionalLimit != null && !additionalLimit.isUnlimited -> {
                    additionalLimit.size.subtract(additionalLimit.spentSize)
                }
                else -> {
                   getMaxVolume()
                }
            }
            // The money limit follows the same four cases using totalLimit, ending in the point
            // maximum amount.
            val rubbleLimit = when {
                isOnlineTotalLimit && totalLimit?.onlineWalletBalance != null && !totalLimit.isUnlimited -> {
                    minOf(
                        a = totalLimit.onlineWalletBalance!!,
                        b = totalLimit.size.subtract(totalLimit.spentSize)
                    )
                }
                isOnlineTotalLimit && totalLimit?.onlineWalletBalance != null && totalLimit.isUnlimited -> {
                    totalLimit.onlineWalletBalance!!
                }
                !isOnlineTotalLimit && totalLimit != null && !totalLimit.isUnlimited -> {
                    totalLimit.size.subtract(totalLimit.spentSize)
                }
                else -> {
                    getMaxAmount()
                }
            }
            // Example: 40 litres at price 50 is 2000.00. With a money limit of 3000 the result is
            // VolumeLimit(40); with 1500 it is AmountLimit(1500). A tie gives AmountLimit.
            val rubbleToLitre = litreLimit.multiply(price).setScale(2, RoundingMode.HALF_EVEN)
            if (rubbleToLitre < rubbleLimit) {
                return LimitByCardValue.VolumeLimit(litreLimit)
            } else {
                return LimitByCardValue.AmountLimit(rubbleLimit)
            }
        } ?: return LimitByCardValue.ErrorResult
    }

    /**
     * Returns null when there is no sum, when the sum is above MAX_VISIBLE_AVAILABLE_SUM, or when
     * it is not restricted. A restricted sum that is zero or negative becomes 0, so -50 yields 0
     * and checkValues reports CardWarningBalanceExhausted.
     */
    private fun getAvailableCompanyBalance(): BigDecimal? {
        val availableSardDto = cardLimits?.availableSumDto
        val availableLimit = availableSardDto?.sum
            ?.takeIf { it <= MAX_VISIBLE_AVAILABLE_SUM }
            ?: return null

        return if (availableSardDto?.restricted == true) {
            when {
                availableLimit <= BigDecimal(0) -> BigDecimal(0)
                else -> availableLimit
            }
        } else {
            null
        }
    }

    /**
     * These four getters read the point configuration limits and fall back to the defaults in the
     * companion object.
     */
    private fun getMinVolume(): BigDecimal {
        return paymentsInteractor.getPointConfiguration()?.limits?.quantity?.min ?: DEFAULT_MIN_VOLUME
    }

    private fun getMaxVolume(): BigDecimal {
        return paymentsInteractor.getPointConfiguration()?.limits?.quantity?.max ?: DEFAULT_MAX_VOLUME
    }

    private fun getMinAmount(): BigDecimal {
        return paymentsInteractor.getPointConfiguration()?.limits?.amount?.min ?: DEFAULT_MIN_AMOUNT
    }

    private fun getMaxAmount(): BigDecimal {
        return paymentsInteractor.getPointConfiguration()?.limits?.amount?.max ?: DEFAULT_MAX_AMOUNT
    }

    /**
     * Priority order: a non-zero volume already in the order configuration; then the full-tank
     * value when always-apply is on (or the last volume if that value is null); then the last
     * order volume at 2 decimals; then 50. As a side effect, this also runs the check and updates
     * the amount.
     */
    fun getDefaultVolume(): String {
        val volume = paymentsPreferences.getLastOrderVolume()?.setScale(2, RoundingMode.HALF_EVEN)
            ?: DEFAULT_VOLUME
        val volumeValue = when {
            paymentsInteractor.getOrderConfiguration().volume != BigDecimal(0) -> {
                paymentsInteractor.getOrderConfiguration().volume
            }
            paymentsPreferences.getAlwaysApplyFullFuelTank() -> {
                paymentsPreferences.getFullFuelTankBigDecimalValue() ?: volume
            }
            else -> {
                volume
            }
        }

        calculateAmountByLitres(volumeValue)
        return volumeValue.toString()
    }

    /**
     * Mirrors getDefaultVolume: an order that already has a volume starts with the switch off.
     */
    fun defalultValueForSwitcherFullFuelTank(): Boolean {
        return when {
            paymentsInteractor.getOrderConfiguration().volume != BigDecimal(0) -> {
                false
            }
            else -> {
                getAlwaysApplyFullFuelTankValue()
            }
        }
    }

    /**
     * Does nothing when there is no service or price. Example: 20 litres × 52.30 = 1046.00.
     * Observers receive the check result before the updated amount.
     */
    fun calculateAmountByLitres(volume: BigDecimal) {
        paymentsInteractor.getOrderConfiguration().service?.let {
            it.price?.let { price ->
                try {
                    val amount = volume.multiply(price).setScale(2, RoundingMode.HALF_EVEN)
                    checkValues(
                        amount = amount,
                        volume = volume
                    )
                    selectedOrderValues.update {
                        it.copy(
                            amount = amount,
                            valueTypeWasChanged = TypeAmount.RUBBLES
                        )
                    }
                } catch (e: Exception) {
                    Toast.makeText(App.get(), "calculateAmountByLitres произошел пересчет рублей в литры", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Floors the litres to 2 decimals and multiplies back, so the amount never buys a partial
     * hundredth of a litre. It returns null without a price or when division throws, for instance
     * on a zero price.
     */
    fun recalculateAmount(amount: BigDecimal): BigDecimal? {
        paymentsInteractor.getOrderConfiguration().service?.let {
            it.price?.let { price ->
                try {
                    return amount
                        .divide(price, 2, RoundingMode.FLOOR)
                        .multiply(price)
                        .setScale(2, RoundingMode.HALF_EVEN)
                } catch (e: Exception) {
                    return null
                }
            }
        }
        return null
    }

    /**
     * Litres are floored, so 1000 at 52.30 gives 19.12, not 19.13. Failures such as division by a
     * zero price are swallowed, leaving both LiveData values untouched.
     */
    fun calculateLitresByAmount(amount: BigDecimal) {
        paymentsInteractor.getOrderConfiguration().service?.let {
            it.price?.let { price ->
                try {
                    val volume = amount.divide(price, 2, RoundingMode.FLOOR)
                    checkValues(
                        amount = amount,
                        volume = volume
                    )
                    selectedOrderValues.update {
                        it.copy(
                            volume = volume,
                            valueTypeWasChanged = TypeAmount.LITRES
                        )
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * The collection lasts until viewModelScope is cancelled when the view model is cleared.
     */
    private fun subscribeSetFullFuelTankValuePublisher() {
        viewModelScope.launch {
            paymentsInteractor.getSetFullFuelTankValuePublisher().collect {
                setFullFuelTankValueLiveData.value = it
            }
        }
    }

    /**
     * Sends false for the full-tank value through the interactor on viewModelScope.
     */
    fun clear() {
        viewModelScope.launch {
            paymentsInteractor.applySetFullFuelTankValue(false)
        }
    }

    companion object {
        /**
         * Sums above this are treated as absent by getAvailableCompanyBalance; 30000 itself still
         * counts.
         */
        private val MAX_VISIBLE_AVAILABLE_SUM = BigDecimal.valueOf(30_000)
        private val DEFAULT_VOLUME = BigDecimal(50)
        private val DEFAULT_MIN_VOLUME = BigDecimal(2)
        private val DEFAULT_MIN_AMOUNT = BigDecimal(100)
        private val DEFAULT_MAX_VOLUME = BigDecimal(1000)
        private val DEFAULT_MAX_AMOUNT = BigDecimal(10000)
        private val DEFAULT_HOT_AMOUNTS = mutableListOf(500, 1000, 1500, 2000, 3000, 5000)
        private val DEFAULT_HOT_VOLUMES = mutableListOf(10, 20, 30, 50, 100)
    }

    /**
     * True only when both values are within the inclusive point limits. Unlike checkValues, it
     * publishes nothing and ignores the card and the balance.
     */
    fun checkAmountBorders(amount: BigDecimal, volume: BigDecimal): Boolean {
        val minAmount = getMinAmount()
        val maxAmount = getMaxAmount()
        val minVolume = getMinVolume()
        val maxVolume = getMaxVolume()
        return amount >= minAmount && volume <= maxVolume && amount <= maxAmount && volume >= minVolume
    }

    /**
     * Only the first failing rule is reported. Order: amount too low, volume too high, amount too
     * high, volume too low, exhausted balance, amount above balance, then the card limit. Example:
     * amount 50 with volume 1 gives only AmountLimitLowered(100). A balance of 800 with amount
     * 1000 gives CardWarningWithSum(800).
     */
    fun checkValues(amount: BigDecimal, volume: BigDecimal) {
        checkLimitsValuesLiveData.value = CheckLimitsValuesResult.Progress

        val minAmount = getMinAmount()
        val maxAmount = getMaxAmount()
        val minVolume = getMinVolume()
        val maxVolume = getMaxVolume()

        val cardLimit: LimitByCardValue = getLimitByCardValue()
        val availableCompanyBalance = getAvailableCompanyBalance()


        when {
            amount < minAmount -> {
                checkLimitsValuesLiveData.value = CheckLimitsValuesResult.AmountLimitLowered(minAmount)
            }
            volume > maxVolume -> {
                checkLimitsValuesLiveData.value = CheckLimitsValuesResult.VolumeLimitExceeded(maxVolume)
            }
            amount > maxAmount -> {
                checkLimitsValuesLiveData.value = CheckLimitsValuesResult.AmountLimitExceeded(maxAmount)
            }
            volume < minVolume -> {
                checkLimitsValuesLiveData.value = CheckLimitsValuesResult.VolumeLimitLowered(minVolume)
            }
            availableCompanyBalance != null && availableCompanyBalance == BigDecimal(0) -> {
                checkLimitsValuesLiveData.value = CheckLimitsValuesResult.CardWarningBalanceExhausted
            }
            availableCompanyBalance != null && amount > availableCompanyBalance -> {
                checkLimitsValuesLiveData.value = CheckLimitsValuesResult.CardWarningWithSum(availableCompanyBalance)
            }
            else -> {
                // An ErrorResult card limit skips both card checks and ends in SuccessCheck.
                if (cardLimit is LimitByCardValue.AmountLimit && amount > cardLimit.value) {
                    checkLimitsValuesLiveData.value = CheckLimitsValuesResult.AmountLimitOnCardExceeded(cardLimit.value)
                    return
                }
                if (cardLimit is LimitByCardValue.VolumeLimit && volume > cardLimit.value) {
                    checkLimitsValuesLiveData.value = CheckLimitsValuesResult.VolumeLimitOnCardExceeded(cardLimit.value)
                    return
                }
                // The success result carries the exact values that were checked, which may differ
                // from later rounding in setUseAllLimitValue.
                checkLimitsValuesLiveData.value = CheckLimitsValuesResult.SuccessCheck(
                    amount = amount,
                    volume = volume
                )
            }
        }
    }

    /**
     * checkValues assigns value directly, so, per the LiveData rule, it must run on the main
     * thread for these observers to be notified.
     */
    fun observeCheckLimitsValues(owner: LifecycleOwner, observer: Observer<CheckLimitsValuesResult>) {
        checkLimitsValuesLiveData.observe(owner, observer)
    }

    fun observeSetFullFuelTankValueLiveData(owner: LifecycleOwner, observer: Observer<Boolean>) {
        setFullFuelTankValueLiveData.observe(owner, observer)
    }

    fun observeSelectedOrderValues(owner: LifecycleOwner, observer: Observer<SelectedOrderValues>) {
        selectedOrderValues.observe(owner, observer)
    }

    /**
     * Runs after every property initializer above, so setFullFuelTankValueLiveData exists before
     * collection starts.
     */
    init {
        subscribeSetFullFuelTankValuePublisher()
    }
}
