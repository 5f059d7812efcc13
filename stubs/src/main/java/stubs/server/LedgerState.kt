// Stand-in for the app's servers: what they keep about money moving on the cards: card
// transactions and PPR Pay orders, whose state moves from created to ready, then paid or cancelled.
package stubs.server

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** A card transaction, as the employee and manager lists read it. */
data class TransactionRecord(
    val id: String,
    val cardNumber: String,
    val date: Date,
    val serviceId: Int,
    val serviceName: String,
    val brandId: Int,
    val brandName: String,
    val amount: BigDecimal,
    val price: BigDecimal,
    val posName: String = "АЗС",
    val posAddress: String = "",
    val posTown: String = "",
    val suspicious: Boolean = false,
    /** The money flow type id (the app's TransactionMoneyFlowType). */
    val typeId: Int = 1,
    val typeName: String = "Покупка",
    val productType: String = "FUEL",
    val unitName: String = "л",
    val latitude: Double = 55.75,
    val longitude: Double = 37.62,
    /** The purchases made in the same operation (the app's linked transactions). */
    val linked: List<TransactionRecord> = emptyList(),
    /** The PPR Pay order the purchase paid (its transaction guid is this transaction's id). */
    val orderId: String? = null,
) {
    val summa: BigDecimal get() = amount.multiply(price)
}

/** A PPR Pay order; [state] is one of the app's OrderStateNew names. */
class OrderRecord(
    val id: String,
    val cardNumber: String,
    val orderType: String,
    val region: String,
    val points: List<String>,
    val service: com.google.gson.JsonObject?,
    val gasColumn: com.google.gson.JsonObject?,
    val amount: String?,
    val quantity: String?,
    val createDate: Date,
    val expirationDate: Date,
    /** The barcode value (track 2) the cashier scans. */
    val track2: String,
) {
    var state = "NOT_READY"
    var requestState = "NEW"
    var processingDate: Date? = null
    var polls = 0
    /** What the station dispensed and charged once paid. */
    var finalQuantity: BigDecimal? = null
    var finalAmount: BigDecimal? = null
    /** The column's reading of the litres dispensed: none until the column reports, then the dispensed litres once paid. */
    var volume: BigDecimal? = null
}

/** A fuel of a column: the station's product id, the app's service id (transitId), its name and price. */
class TrkFuel(val productId: String, val serviceId: Int, val name: String, val price: BigDecimal, var active: Boolean = true)

/** A fuel dispenser of a station that takes PPR Pay orders from the car. */
class TrkColumn(val number: Int, val fuels: List<TrkFuel>, var active: Boolean = true, var locked: Boolean = false)

/** A station's PPR Pay configuration (the app's PointConfigDTO): its columns, warnings and order limits. */
class TrkStation(
    val columns: List<TrkColumn>,
    var takePistolBefore: Boolean = false,
    var orderBefore: Boolean = false,
    var postpay: Boolean = false,
    var minAmount: BigDecimal = BigDecimal(100),
    var maxAmount: BigDecimal = BigDecimal(15000),
    var minQuantity: BigDecimal = BigDecimal.ONE,
    var maxQuantity: BigDecimal = BigDecimal(200),
)

class LedgerState {
    val transactions = mutableListOf<TransactionRecord>()
    val orders = linkedMapOf<String, OrderRecord>()
    /** Cards that may pay through PPR Pay. */
    val ppayCards = mutableSetOf<String>()
    /** Seconds a barcode order waits to be paid before it expires. */
    var orderLifetimeSeconds = 600L
    /** Polls of a new order before it turns from NOT_READY to READY. */
    var pollsToReady = 1
    /** Active orders a card may have at once (the app's CheckMobileAppOrderCount error). */
    var activeOrdersPerCard = 1

    @Synchronized
    fun addTransaction(record: TransactionRecord): TransactionRecord {
        transactions.add(record)
        return record
    }

    /**
     * The cashier scanned the barcode, or the column stopped, and the station took the payment: [litres]
     * dispensed (by default the quantity ordered), charged at the ordered fuel's price.
     */
    @Synchronized
    fun payOrder(id: String, litres: BigDecimal? = null) {
        val order = orders.getValue(id)
        if (order.state != "READY" && order.state != "IN_PROCESS") throw IllegalStateException("Order ${order.state}")
        order.state = "COMPLETED"
        order.processingDate = Date()
        val price = order.service?.get("price")?.takeIf { it.isJsonPrimitive }?.asString?.toBigDecimalOrNull()
        val dispensed = litres ?: order.quantity?.toBigDecimal()
        order.finalQuantity = dispensed
        order.volume = dispensed
        order.finalAmount = if (dispensed != null && price != null) dispensed.multiply(price).setScale(2, java.math.RoundingMode.HALF_UP)
            else order.amount?.toBigDecimal()
    }

    /**
     * The driver took the pistol: a ready order from the car fuels, and the column reports [litres] dispensed so far.
     * The order stays READY, the state in which the app shows the column's reading.
     */
    @Synchronized
    fun startFuelling(id: String, litres: BigDecimal? = null) {
        val order = orders.getValue(id)
        if (order.state != "READY") throw IllegalStateException("Order ${order.state}")
        order.volume = litres
    }

    /** The station cancelled an open order. */
    @Synchronized
    fun cancelOrder(id: String) {
        val order = orders.getValue(id)
        if (order.state !in setOf("NOT_READY", "READY", "IN_PROCESS")) throw IllegalStateException("Order ${order.state}")
        order.state = "CANCELED"
        order.processingDate = Date()
    }

    @Synchronized
    fun order(id: String): OrderRecord? = orders[id]

    companion object {
        fun iso(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(date)

        fun day(text: String): Date = SimpleDateFormat("yyyy-MM-dd").parse(text)
    }
}
