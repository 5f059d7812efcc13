/*
 * Holds one card's number, product, state and flags as a data class, so equality and copy work
 * field by field.
 */
package ru.evdenia.mobileapp.driver.data.entity.state

data class CardInfo(
    val number: String?,
    val businessCardNumber: String?,
    val productName: String?,
    val phone: String?,
    val state: String?,
    val duration: String?,
    val universal: Boolean,
    val visaAccepted: Boolean,
    val durationVisa: String?,
    val stateId: Int,
    val onlineParams: String?,
    val isPetrolPay: Boolean,
    val isVisible: Boolean,
    val isVirtual: Boolean
)
