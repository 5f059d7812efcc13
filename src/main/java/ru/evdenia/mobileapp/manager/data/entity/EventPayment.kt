/*
 * Holds payment details. Gson @SerializedName annotations bind abbreviated JSON keys to these
 * fields, while reason has no annotation and so uses its field name. The setters are private, so
 * only the class itself or reflection can assign values.
 */
package ru.evdenia.mobileapp.manager.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

class EventPayment {

    @SerializedName("pay_account_payer")
    var payerAccount: String? = null
        private set

    @SerializedName("docnum")
    var docNum: Int = 0
        private set

    @SerializedName("inn_payer")
    var innPayer: String? = null
        private set

    @SerializedName("datepay")
    var paymentDate: Date? = null
        private set

    @SerializedName("payment")
    var paymentSum: Int = 0
        private set

    @SerializedName("valuta")
    var currency: String? = null
        private set

    var reason: String? = null
        private set

}
