/*
 * Implements IPaymentsPreferences on one SharedPreferences instance, storing BigDecimal values as
 * strings and parsing them back on read. Writes use apply, except the PIN timestamp, which uses
 * commit so it is written synchronously. Getters return null for keys that were never written,
 * while the boolean and the timestamp default to false and 0.
 */
package ru.evdenia.mobileapp.features.payments.di.local

import android.content.SharedPreferences

import java.math.BigDecimal

class PaymentsPreferences(private val sharedPreferences: SharedPreferences) : IPaymentsPreferences {

    override fun getLastOrderCardNumber(): String? =
        sharedPreferences.getString(CARD_NUMBER_LAST_ORDER, null)

    override fun updateLastOrderCard(cardNumber: String) =
        sharedPreferences.edit().putString(CARD_NUMBER_LAST_ORDER, cardNumber).apply()

    override fun getLastOrderAmount(): BigDecimal? =
        sharedPreferences.getString(AMOUNT_LAST_ORDER, null)?.let { BigDecimal(it) }

    private fun updateLastOrderAmount(amount: BigDecimal) =
        sharedPreferences.edit().putString(AMOUNT_LAST_ORDER, amount.toString()).apply()

    override fun getLastOrderVolume(): BigDecimal? =
        sharedPreferences.getString(VOLUME_LAST_ORDER, null)?.let { BigDecimal(it) }

    private fun updateLastOrderVolume(volume: BigDecimal) =
        sharedPreferences.edit().putString(VOLUME_LAST_ORDER, volume.toString()).apply()

    override fun updateLastOrderParameters(
        cardNumber: String,
        serviceId: String,
        volume: BigDecimal,
        amount: BigDecimal
    ) {
        // Each of the three writes is its own edit and apply, not one combined transaction.
        updateLastOrderCard(cardNumber)
        updateLastOrderVolume(volume)
        updateLastOrderAmount(amount)
    }

    override fun getAlwaysApplyFullFuelTank(): Boolean =
        sharedPreferences.getBoolean(ALWAYS_APPLY_FULL_FUEL_TANK, false)

    override fun setAlwaysApplyFullFuelTank(value: Boolean) =
        sharedPreferences.edit().putBoolean(ALWAYS_APPLY_FULL_FUEL_TANK, value).apply()

    private fun getFullFuelTankValue(): String? =
        sharedPreferences.getString(FULL_FUEL_TANK_VALUE, null)?.takeIf { it.isEmpty().not() }

    /**
     * toInt throws NumberFormatException for a stored value such as 40.5, which
     * getFullFuelTankBigDecimalValue accepts.
     */
    override fun getFullFuelTankIntValue(): Int? = getFullFuelTankValue()?.toInt()

    override fun getFullFuelTankBigDecimalValue(): BigDecimal? =
        getFullFuelTankValue()?.toBigDecimal()

    override fun setFullFuelTankValue(fullFuelTankValue: String?) =
        sharedPreferences.edit().putString(FULL_FUEL_TANK_VALUE, fullFuelTankValue ?: "").apply()

    override fun setLastTimeEnteredPinCode() {
        sharedPreferences.edit()
            .putLong(LAST_TIME_ENTERED_PIN_CODE, System.currentTimeMillis())
            .commit()
    }

    override fun timeEnteredPinCodeIsOver(): Boolean {
        val lastTime = sharedPreferences.getLong(LAST_TIME_ENTERED_PIN_CODE, 0L)
        // With no stored time, the default of 0 makes the elapsed time huge, so the check reports
        // expired. A PIN entered 900001 ms ago is over; one entered 900000 ms ago is not.
        return System.currentTimeMillis().minus(lastTime) > CONST_15_MINUTES_IN_MS
    }

    companion object {
        private const val CARD_NUMBER_LAST_ORDER = "CARD_NUMBER_LAST_ORDER"
        private const val VOLUME_LAST_ORDER = "VOLUME_LAST_ORDER"
        private const val AMOUNT_LAST_ORDER = "AMOUNT_LAST_ORDER"

        private const val ALWAYS_APPLY_FULL_FUEL_TANK = "ALWAYS_APPLY_FULL_FUEL_TANK"

        private const val FULL_FUEL_TANK_VALUE = "FULL_FUEL_TANK_VALUE"

        private const val LAST_TIME_ENTERED_PIN_CODE = "LAST_TIME_ENTERED_PIN_CODE"
        /**
         * 15 × 60 × 1000 = 900000 milliseconds.
         */
        private const val CONST_15_MINUTES_IN_MS = 15*60*1000
    }
}
