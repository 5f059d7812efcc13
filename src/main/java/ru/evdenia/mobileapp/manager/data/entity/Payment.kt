package ru.evdenia.mobileapp.manager.data.entity

import java.util.Date

/**
 * One payment into the company's account, from firms/current/payments.
 */
class Payment {
    var id: String? = null
        private set

    var sum: Double = 0.0
        private set

    var currency: String? = null
        private set

    var paymentDate: Date? = null
        private set
}
