// Stand-in for the app's servers: the PPR Pay order history of a card (the driver's PPayApi:
// v2/orders with states, types, sort and paging, and v2/orders-count), from LedgerState's orders.
package stubs.server

object PayHistoryRoutes {
    private const val PAY = "/pay/"

    fun register(routes: RouteTable) {
        routes.get(PAY + "v2/orders") { request, state ->
            val all = history(request, state)
            val types = list(request.optParam("orderTypes"))
            val ids = list(request.optParam("orderIds"))
            val found = all.filter { (types.isEmpty() || it.orderType in types) && (ids.isEmpty() || it.id in ids) }
                .sortedBy { it.createDate }
                .let { if (request.optParam("sortOrder") == "ASC") it else it.reversed() }
            val offset = request.optParam("offset")?.toIntOrNull() ?: 0
            val limit = request.optParam("limit")?.toIntOrNull() ?: found.size
            val page = found.drop(offset).take(limit)
            Response.json(linkedMapOf("totalCount" to found.size, "count" to page.size, "orders" to page.map { order(it, state) }))
        }
        routes.get(PAY + "v2/orders-count") { request, state ->
            val found = history(request, state)
            Response.json(linkedMapOf("count" to found.size, "ids" to found.groupBy { it.orderType }.mapValues { e -> e.value.map { it.id } }))
        }
    }

    private fun list(text: String?): Set<String> = text.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }.toSet()

    /** The orders of the request's card (one of the token's phone) in the requested states. */
    private fun history(request: Request, state: ServerState): List<OrderRecord> {
        val token = CiamRoutes.token(request, state)
        val card = request.param("cardNumber")
        if (state.cards[card]?.ownerPhone != token.phone) throw ApiException(400, "CardNotFound", "Карта не найдена")
        val states = list(request.optParam("stateIds"))
        return state.ledger.orders.values.filter { it.cardNumber == card && (states.isEmpty() || it.state in states) }
    }

    /** [trnGuid] is the id of the card transaction that paid the order, once the state records one. */
    private fun order(it: OrderRecord, state: ServerState): Map<String, Any?> = linkedMapOf(
        "id" to it.id, "orderNumber" to it.id, "cardNumber" to it.cardNumber, "orderType" to it.orderType,
        "state" to it.state, "requestState" to it.requestState, "region" to it.region, "points" to it.points,
        "idPoint" to it.points.firstOrNull().orEmpty(), "createDate" to LedgerState.iso(it.createDate),
        "processingDate" to it.processingDate?.let(LedgerState::iso), "amount" to it.amount, "quantity" to it.quantity,
        "service" to it.service, "track2" to it.track2, "expirationDate" to LedgerState.iso(it.expirationDate),
        "trnGuid" to state.ledger.transactions.firstOrNull { t -> t.orderId == it.id }?.id,
    )
}
