package ru.evdenia.mobileapp.manager.data.entity

import android.view.View
import java.util.Date
import ru.evdenia.mobileapp.R
import ru.evdenia.mobileapp.common.ResourceManager
import ru.evdenia.mobileapp.utils.DateUtils
import ru.evdenia.mobileapp.utils.formatNumber
import ru.evdenia.mobileapp.utils.module
import ru.evdenia.mobileapp.utils.toZeroIfNull

/**
 * Each field is cut from the first text line. If a key is missing, substringAfter returns the
 * whole line, so the field gets that text. A null or empty text becomes the string "null"
 * through toString(), and no payment date. isActual is always false when built from an event.
 */
class PaymentMainView(
    title: String,
    id: String?,
    date: Date?,
    val docnum: String,
    val paymentDate: Date?,
    var paymentSum: Int?,
    var currency: String?,
    var innPayer: String?,
    var accountPayer: String?,
    var accountPayee: String?,
    val reason: String?,
    val isActual: Boolean,
    var onClickListener: View.OnClickListener? = null
) : ItemMainView(
    title,
    id,
    date,
    null,
    onClickListener
) {

    // Payment fields are cut out of the first event text line, which holds JSON-like content
    constructor(event: Event) : this(
        title = if (event.sum.toZeroIfNull() >= 0) {
            // A null or zero sum counts as zero, so it gets the received title. Only negative sums
            // are titled as refunds.
            ResourceManager.getString(R.string.payment_received)
        } else {
            ResourceManager.getString(R.string.refund)
        },
        id = event.idEvent,
        date = event.changeDate,
        docnum = event.text?.firstOrNull()?.substringAfter("docnum\": \"")?.substringBefore("\",").toString(),
        paymentDate = DateUtils.parseDate(
            event.text?.firstOrNull()?.substringAfter("datepay\": \"")?.substringBefore("\",").orEmpty()
        ),
        paymentSum = event.sum.module(),
        currency = event.text?.firstOrNull()?.substringAfter("valuta\": \"")?.substringBefore("\",").toString(),
        innPayer = event.text?.firstOrNull()?.substringAfter("inn_payer\": \"")?.substringBefore("\",").toString(),
        accountPayer = event.text?.firstOrNull()?.substringAfter("pay_account_payer\": \"")?.substringBefore("\",").toString(),
        accountPayee = event.text?.firstOrNull()?.substringAfter("pay_account_payee\": \"")?.substringBefore("\",").toString(),
        reason = event.text?.firstOrNull()?.substringAfter("reason\": \"")?.substringBefore("\"}").toString(),
        isActual = false
    )

    /**
     * If paymentSum is null, the format argument passed is null.
     */
    fun getSumWithDescription() = ResourceManager.appContext.getString(
        R.string.sum_with_rouble,
        paymentSum?.formatNumber()
    )
}
