/*
 * Holds payments with their count; count defaults zero, payments null.
 */
package ru.evdenia.mobileapp.manager.data.entity

class PaymentResponse {
    var count: Int = 0
    var payments: List<Payment>? = null
}
