// Stand-in for the app's servers (issue 7): the legacy PPR Pay history API (PPayApi: v2/orders, v2/orders-count)
// that PPayViewModel reads for the order history, answered from LedgerState's orders of the signed-in user's cards.
package stubs.server

object PprHistoryRoutes {

    fun register(routes: RouteTable) {
        routes.get(LedgerRoutes.PAY + "v2/orders") { request, state ->
            val orders = history(request, state)
            val type = request.optParam("orderTypes").orEmpty().split(",").map { it.trim().uppercase() }
                .filter { it.isNotEmpty() && it != "ALL" }
            val filtered = orders.filter { type.isEmpty() || it.orderType in type }
                .let { list -> if (request.optParam("sortOrder").equals("ASC", true)) list.sortedBy { it.createDate } else list.sortedByDescending { it.createDate } }
            val offset = request.optParam("offset")?.toIntOrNull() ?: 0
            val limit = request.optParam("limit")?.toIntOrNull() ?: 100
            val page = filtered.drop(offset).take(limit)
            Response.json(linkedMapOf("totalCount" to filtered.size, "count" to page.size, "orders" to page.map(::order)))
        }
        routes.get(LedgerRoutes.PAY + "v2/orders-count") { request, state ->
            val orders = history(request, state)
            Response.json(linkedMapOf("count" to orders.size, "ids" to orders.groupBy { it.orderType }.mapValues { (_, list) -> list.map { it.id } }))
        }
    }

    /** The card's orders (it must be one of the token's cards) in the states asked for, and of the order ids asked for. */
    private fun history(request: Request, state: ServerState): List<OrderRecord> {
        val token = CiamRoutes.token(request, state)
        val card = request.param("cardNumber")
        if (state.cards.values.none { it.number == card && it.ownerPhone == token.phone }) throw ApiException(403, "403", "Not your card")
        val states = request.optParam("stateIds").orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        val ids = request.optParam("orderIds").orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }.toSet()
        return synchronized(state.ledger) { state.ledger.orders.values.toList() }
            .filter { it.cardNumber == card && (states.isEmpty() || it.state in states) && (ids.isEmpty() || it.id in ids) }
    }

    private fun order(it: OrderRecord): Map<String, Any?> = linkedMapOf(
        "id" to it.id, "orderNumber" to it.id, "cardNumber" to it.cardNumber, "orderType" to it.orderType, "region" to it.region,
        "idPoint" to it.points.firstOrNull().orEmpty(), "points" to it.points, "state" to it.state, "requestState" to it.requestState,
        "createDate" to LedgerState.iso(it.createDate), "expirationDate" to LedgerState.iso(it.expirationDate),
        "processingDate" to it.processingDate?.let(LedgerState::iso), "track2" to it.track2,
        "amount" to (it.amount ?: "0"), "quantity" to (it.quantity ?: "0"), "volume" to it.quantity,
    )
}
