/*
 * Declares local storage for the last order's card, volume and amount, the full-tank flag and
 * value, and a PIN-entry timestamp with a check of whether it has expired.
 */
package ru.evdenia.mobileapp.features.payments.di.local

import java.math.BigDecimal

interface IPaymentsPreferences {
    fun getLastOrderCardNumber(): String?
    fun updateLastOrderCard(cardNumber: String)

    fun getLastOrderAmount(): BigDecimal?
    fun updateLastOrderParameters(cardNumber: String, serviceGuid: String, volume: BigDecimal, amount: BigDecimal)

    fun getLastOrderVolume(): BigDecimal?

    fun getAlwaysApplyFullFuelTank(): Boolean
    fun setAlwaysApplyFullFuelTank(value: Boolean)

    fun getFullFuelTankIntValue(): Int?
    fun getFullFuelTankBigDecimalValue(): BigDecimal?
    fun setFullFuelTankValue(fullFuelTankValue: String?)

    fun setLastTimeEnteredPinCode()
    /**
     * Meant to be read after setLastTimeEnteredPinCode has stored a time.
     */
    fun timeEnteredPinCodeIsOver(): Boolean
}
