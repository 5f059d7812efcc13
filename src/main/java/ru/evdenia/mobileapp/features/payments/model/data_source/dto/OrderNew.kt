/*
 * Serializable order record that carries the request state, card and region, the filling point and
 * fuel column, the requested and final amounts, and the timestamps. Its helpers derive the
 * cancellation status and timings from the clock, and equality uses only the id.
 */
package ru.evdenia.mobileapp.features.payments.model.data_source.dto

import java.io.Serializable
import java.math.BigDecimal
import java.util.Date
import java.util.HashMap

import ru.evdenia.mobileapp.driver.data.entity.Point
import ru.evdenia.mobileapp.driver.main.petrolpay.model.GasColumn
import ru.evdenia.mobileapp.driver.other.network.jsonData.service.OrderService
import ru.evdenia.mobileapp.driver.other.network.jsonData.transaction.Transaction

data class OrderNew(
    var requestState: RequestOrderStateNew,
    var cardNumber: String,
    var region: String,
    val orderNumber: String? = null,
    var orderType: OrderType,
    var id: String,
    var point: Point?,
    var idPoint: String,
    var coordinates: HashMap<String, Double>? = null,

    var service: OrderService,
    var state: OrderStateNew? = null,
    var serviceState: PpayOrderServiceState? = null,

    var expirationDate: Date? = null,
    var processingDate: Date? = null,
    var trnGuid: String? = null,
    val transactions: List<Transaction>? = null,

    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var createDate: Date,
    var track2: String,
    var gasColumn: GasColumn,

    var amount: BigDecimal,
    var quantity: BigDecimal,

    var finalAmount: BigDecimal? = null,
    var finalQuantity: BigDecimal? = null,
    val volume: BigDecimal?,

    val cancelSent: OrderCancelSentStateNew? = null,
    var dispenserId: String? = null,
    var extendedId: String? = null,

    var error: PPayError? = null,
    var extReason: String? = null,
    var postpay: Boolean = false
) : Serializable {
    /**
     * A cancel counts as sent when cancelSent is anything other than NOT_SENT, including its
     * default null, or when the request state is "REFUSE".
     */
    fun cancelWasSent() =
        cancelSent != OrderCancelSentStateNew.NOT_SENT || requestState.state == "REFUSE"

    fun cancelCannotPerform() = cancelSent == OrderCancelSentStateNew.RECEIVED_NOK

    /**
     * Returns the milliseconds left until expirationDate, read from the current clock. For
     * example, an expiry 5000 ms ahead gives 5000, and a passed expiry gives a negative value.
     * Without a date the result is -1.
     */
    fun getMillisToExpire(): Long {
        if (expirationDate != null) {
            val now = Date()
            val nowMills = now.time
            val expDateMills = expirationDate!!.time
            return expDateMills - nowMills
        }

        return -1
    }


    /**
     * Returns the milliseconds elapsed since processingDate, or -1 when that date is unset.
     */
    fun getMillisToCompleted(): Long {
        if (processingDate != null) {
            val now = Date()
            val nowMills = now.time
            val completedDate = processingDate!!.time
            return nowMills - completedDate
        }

        return -1
    }


    /**
     * Two orders are equal when their ids match, whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        if (id == null && (other as OrderNew).id == null)  return true
        if (id != null && (other as OrderNew).id != null) {
            return id == other.id
        }
        return false
    }

    /**
     * The hash is derived from id alone, so it stays consistent with equals for sets and map keys.
     */
    override fun hashCode(): Int = id.hashCode()
}
