// Stand-in for the app's servers: the employee transactions API (IEmployeeTransactionsApi,
// IEmployeeTransactionFilterApi) and the PPR Pay orders API (IPaymentsApi), answered from LedgerState:
// the signed-in user's cards, their transactions and the orders made on them.
package stubs.server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.Date

object LedgerRoutes {

    const val EMPLOYEE = "/employee/"
    const val PAY = "/pay/"

    fun register(routes: RouteTable) {
        routes.get(EMPLOYEE + "v1/transactions") { request, state ->
            val own = ownCards(request, state)
            val cards = request.optParam("cardNumbers").orEmpty().split(",").filter { it.isNotBlank() }
                .ifEmpty { own.toList() }
            if (cards.any { it !in own }) throw ApiException(403, "403", "Not your card")
            val from = request.optParam("dateFrom")?.takeIf { it.isNotEmpty() }?.let(LedgerState::day)
            val to = request.optParam("dateTo")?.takeIf { it.isNotEmpty() }?.let { Date(LedgerState.day(it).time + DAY - 1) }
            val services = ids(request.optParam("services"))
            val brands = ids(request.optParam("brands"))
            val id = request.optParam("idTransaction")?.takeIf { it.isNotEmpty() }
            Response.json(state.ledger.transactions.filter {
                it.cardNumber in cards && (from == null || !it.date.before(from)) && (to == null || !it.date.after(to)) &&
                    (services.isEmpty() || it.serviceId in services) && (brands.isEmpty() || it.brandId in brands) &&
                    (id == null || it.id == id)
            }.sortedByDescending { it.date }.map(::employeeTransaction))
        }
        // TransactionsApi.getTransactions: the card's transactions that paid the orders asked.
        routes.get(EMPLOYEE + "v1/card/transactions") { request, state ->
            val card = request.param("cardNumber")
            if (card !in ownCards(request, state)) throw ApiException(403, "403", "Not your card")
            val orders = request.optParam("orders").orEmpty().split(",").filter { it.isNotBlank() }
            Response.json(state.ledger.transactions.filter { it.cardNumber == card && it.orderId in orders }.map(::employeeTransaction))
        }
        routes.get(EMPLOYEE + "v1/transactions/total") { request, state ->
            val own = ownCards(request, state)
            val list = state.ledger.transactions.filter { it.cardNumber in own }
            Response.json(linkedMapOf(
                "countTotal" to list.size,
                "sumTotal" to list.fold(BigDecimal.ZERO) { sum, it -> sum + it.summa },
                "categories" to list.groupBy { it.serviceId }.map { (code, items) ->
                    linkedMapOf(
                        "code" to code, "name" to items.first().serviceName,
                        "amount" to items.fold(BigDecimal.ZERO) { sum, it -> sum + it.amount },
                        "amountUnit" to items.first().unitName,
                        "sum" to items.fold(BigDecimal.ZERO) { sum, it -> sum + it.summa },
                    )
                },
                "dates" to mapOf(
                    "first" to LedgerState.iso(list.minOfOrNull { it.date } ?: Date()),
                    "second" to LedgerState.iso(list.maxOfOrNull { it.date } ?: Date()),
                ),
            ))
        }
        routes.get(EMPLOYEE + "v1/transactions/filters/services") { request, state ->
            val own = ownCards(request, state)
            val card = request.optParam("cardNumber")?.takeIf { it.isNotEmpty() }
            Response.json(state.ledger.transactions.filter { it.cardNumber in own && (card == null || it.cardNumber == card) }
                .distinctBy { it.serviceId }
                .map { linkedMapOf("id" to it.serviceId.toString(), "name" to it.serviceName, "unit" to it.unitName, "fuel" to (it.productType == "FUEL")) })
        }
        routes.get("/mobile/v1/brand/list") { _, state ->
            Response.json(state.ledger.transactions.distinctBy { it.brandId }
                .mapIndexed { index, it -> linkedMapOf("id" to it.brandId.toString(), "name" to it.brandName, "topOrder" to index) })
        }

        // IEmployeeCardsApi.loadCards / loadCardByCardNumber: the user's cards, as the payment flow reads them
        // (PPR Pay cards are those in LedgerState.ppayCards; no limits set).
        routes.get(PAY + "v2/service-availability") { request, state ->
            ownCards(request, state)
            Response.json(mapOf("selfPayment" to true, "barcode" to true))
        }
        routes.get(PAY + "config") { request, state ->
            ownCards(request, state)
            val pointId = request.param("pointId")
            val station = state.locator.station(pointId)
                ?: return@get Response.json(mapOf("pointId" to pointId, "gasColumns" to emptyList<Any>()))
            Response.json(linkedMapOf(
                "pointId" to pointId, "takePistolBefore" to station.takePistolBefore,
                "orderBefore" to station.orderBefore, "postpay" to station.postpay,
                "limits" to mapOf(
                    "amount" to mapOf("min" to station.minAmount, "max" to station.maxAmount),
                    "quantity" to mapOf("min" to station.minQuantity, "max" to station.maxQuantity),
                ),
                "gasColumns" to station.columns.map { column ->
                    linkedMapOf(
                        "id" to "$pointId-${column.number}", "name" to column.number.toString(), "active" to column.active,
                        "services" to column.fuels.map {
                            linkedMapOf("id" to it.serviceId, "name" to it.name, "unit" to "л", "price" to it.price, "active" to it.active, "dispenserId" to "${column.number}")
                        },
                    )
                },
            ))
        }
        // The columns' live state: locked, active, the fuels' prices and an unpaid order waiting at the column.
        routes.get(PAY + "mobile-api/mpp/v3/stations/{stationId}/columns") { request, state ->
            ownCards(request, state)
            val station = state.locator.station(request.pathVars["stationId"]) ?: throw ApiException(404, "404", "No station")
            Response.json(station.columns.map { column ->
                linkedMapOf(
                    "columnId" to column.number.toString(), "columnNumber" to column.number, "columnLocked" to column.locked,
                    "postpay" to station.postpay, "active" to (column.active && !column.locked), "unpaidOrder" to null,
                    "products" to column.fuels.map {
                        linkedMapOf("productId" to it.productId, "transitId" to it.serviceId, "productPrice" to it.price, "active" to it.active, "isTaken" to false)
                    },
                )
            })
        }
        routes.post(PAY + "orders") { request, state -> createOrChange(request, state, "COMMON") }
        routes.post(PAY + "trk-orders") { request, state -> createOrChange(request, state, "TRK") }
        routes.get(PAY + "v2/orders/active") { request, state ->
            val own = ownCards(request, state)
            val cards = request.optParam("cardNumbers").orEmpty().split(",").filter { it.isNotBlank() }
            Response.json(state.ledger.orders.values.filter {
                it.cardNumber in own && (cards.isEmpty() || it.cardNumber in cards) && advance(it, state) in ACTIVE
            }.map(::order))
        }
        routes.get(PAY + "v2/orders/{orderId}") { request, state ->
            val own = ownCards(request, state)
            val order = state.ledger.order(request.pathVars.getValue("orderId"))?.takeIf { it.cardNumber in own }
                ?: throw ApiException(404, "ORDER_NOT_FOUND", "Заказ не найден")
            order.polls++
            advance(order, state)
            Response.json(order(order))
        }
    }

    private const val DAY = 24 * 60 * 60 * 1000L
    private val ACTIVE = setOf("NOT_READY", "READY", "IN_PROCESS")

    /** The cards of the token's phone. */
    private fun ownCards(request: Request, state: ServerState): Set<String> {
        val token = CiamRoutes.token(request, state)
        return state.cards.values.filter { it.ownerPhone == token.phone }.map { it.number }.toSet()
    }

    private fun ids(text: String?): Set<Int> =
        text.orEmpty().split(",").mapNotNull { it.trim().toIntOrNull() }.toSet()

    /** A new order becomes READY after [LedgerState.pollsToReady] polls; an unpaid one expires. */
    private fun advance(order: OrderRecord, state: ServerState): String {
        if (order.state == "NOT_READY" && order.polls >= state.ledger.pollsToReady) order.state = "READY"
        if (order.state in ACTIVE && order.expirationDate.before(Date())) order.state = "EXPIRED"
        return order.state
    }

    private fun createOrChange(request: Request, state: ServerState, type: String): Response {
        val own = ownCards(request, state)
        val body = request.json()
        fun text(name: String) = body.get(name)?.takeIf { it.isJsonPrimitive }?.asString
        val card = text("cardNumber").orEmpty()
        if (card !in own) throw ApiException(400, "CardNotFound", "Карта не найдена")
        when (text("requestState")) {
            "NEW" -> {
                if (state.ledger.orders.values.count { it.cardNumber == card && advance(it, state) in ACTIVE } >= state.ledger.activeOrdersPerCard) {
                    throw ApiException(400, "CheckMobileAppOrderCount", "По карте уже есть активный заказ")
                }
                val now = Date()
                val id = state.newId()
                val order = OrderRecord(
                    id = id, cardNumber = card, orderType = text("orderType") ?: type, region = text("region").orEmpty(),
                    points = body.getAsJsonArray("points")?.map { it.asString }.orEmpty(),
                    service = body.get("service")?.takeIf { it.isJsonObject }?.asJsonObject,
                    gasColumn = body.get("gasColumn")?.takeIf { it.isJsonObject }?.asJsonObject,
                    amount = text("amount"), quantity = text("quantity"), createDate = now,
                    expirationDate = Date(now.time + state.ledger.orderLifetimeSeconds * 1000),
                    track2 = card.takeLast(16).padStart(16, '0') + "=" + (1..10).map { state.random.nextInt(10) }.joinToString(""),
                )
                state.ledger.orders[id] = order
                return Response.json(mapOf("id" to id))
            }
            "REFUSE" -> {
                val order = state.ledger.order(text("id").orEmpty())?.takeIf { it.cardNumber == card }
                    ?: throw ApiException(404, "ORDER_NOT_FOUND", "Заказ не найден")
                if (advance(order, state) !in ACTIVE) throw ApiException(400, "ORDER_CLOSED", "Заказ уже закрыт")
                order.requestState = "REFUSE"
                order.state = "REFUSED"
                return Response.json(mapOf("id" to order.id))
            }
            else -> throw ApiException(400, "400", "Unknown requestState")
        }
    }

    private fun employeeTransaction(it: TransactionRecord) = linkedMapOf(
        "amount" to it.amount, "air" to "", "bankTrn" to false, "cardNum" to it.cardNumber.toLong(), "charging" to false,
        "date" to LedgerState.iso(it.date), "dbPosName" to it.posName, "discount" to BigDecimal.ZERO, "grafNumOperator" to 0,
        "holder" to null, "idLinkedTrans" to null, "linkedTransactions" to it.linked.map(::linkedTransaction), "idPos" to null, "idTrans" to it.id,
        "locatorUrl" to "", "mccDescription" to null, "mid" to null, "orderId" to it.orderId, "pan" to it.orderId,
        "posAddress" to it.posAddress, "idBrand" to it.brandId, "posBrand" to it.brandName, "posName" to it.posName,
        "posTown" to it.posTown, "price" to it.price, "productName" to it.serviceName, "serviceId" to it.serviceId,
        "serviceName" to it.serviceName, "summa" to it.summa, "suspicious" to it.suspicious,
        "productType" to it.productType, "typeId" to it.typeId, "typeName" to it.typeName, "ucHoldState" to 0,
        "unitName" to it.unitName, "latitude" to it.latitude, "longitude" to it.longitude,
    )

    fun linkedTransaction(it: TransactionRecord) = linkedMapOf(
        "idTrans" to it.id, "serviceName" to it.serviceName, "amount" to it.amount, "sum" to it.summa,
        "price" to it.price, "unitName" to it.unitName, "currencyUnitName" to "₽",
    )

    /** The column's state (OrderServiceStateNew) for the order: ready until it reports litres, then fuelling. */
    private fun columnState(it: OrderRecord) = when (it.state) {
        "NOT_READY" -> "NOT_READY"
        "READY" -> if (it.volume == null) "READY" else "IN_PROGRESS"
        "IN_PROCESS" -> "IN_PROGRESS"
        "COMPLETED" -> "COMPLETED"
        else -> "CANCELED"
    }

    private fun order(it: OrderRecord): Map<String, Any?> = linkedMapOf(
        "requestState" to it.requestState, "cardNumber" to it.cardNumber, "region" to it.region, "orderNumber" to it.id,
        "orderType" to it.orderType, "id" to it.id, "point" to null, "idPoint" to it.points.firstOrNull().orEmpty(),
        "service" to (it.service ?: JsonObject()), "state" to it.state, "serviceState" to mapOf("state" to columnState(it)),
        "expirationDate" to LedgerState.iso(it.expirationDate), "processingDate" to it.processingDate?.let(LedgerState::iso),
        "createDate" to LedgerState.iso(it.createDate), "track2" to it.track2, "gasColumn" to (it.gasColumn ?: JsonObject()),
        "amount" to (it.amount ?: "0"), "quantity" to (it.quantity ?: "0"), "volume" to it.volume,
        "finalAmount" to it.finalAmount, "finalQuantity" to it.finalQuantity,
        "cancelSent" to if (it.requestState == "REFUSE") null else "NOT_SENT", "postpay" to false,
    )
}
