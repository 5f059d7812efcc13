// Stand-in for the manager cabinet's card endpoints (the app's IManagerCardsApi, IManagerCardFiltersApi,
// IEmployeesApi, IManagerUserApi and ICompaniesApi's company details and registered address under API_MANAGER):
// the manager's profile, the company's cards list with its search, filters, sorting and paging, card actions,
// limits, binding, employees, departments, card orders and received-card requests, all computed from
// ManagerCardsState and the current company's record.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object ManagerCardsRoutes {

    private const val M = AccountRoutes.MANAGER

    fun register(routes: RouteTable) {
        routes.get(M + "cards-list") { request, state -> manager(request, state); Response.json(cardsList(request, state.managerCards)) }
        routes.get(M + "cards/{number}") { request, state -> Response.json(cardJson(card(request, state), state.managerCards)) }
        routes.get(M + "cards/{number}/pin-resetable-status") { request, state -> Response.json(card(request, state).pinStatus) }
        routes.post(M + "cards/resetPin/{number}") { request, state ->
            val card = card(request, state)
            if (card.stateId != 1) return@post Response.json(false)
            card.pinStatus = "2"
            Response.json(true)
        }
        routes.post(M + "cards/{number}/block") { request, state ->
            val card = card(request, state)
            if (card.stateId != 1) throw ApiException(400, "400", "Card is not in work")
            card.stateId = 2
            Response.ok()
        }
        routes.post(M + "cards/{number}/unblock") { request, state ->
            val card = card(request, state)
            if (card.stateId != 2 && card.stateId != 3) throw ApiException(400, "400", "Card is not blocked")
            card.stateId = 1
            Response.ok()
        }
        // Binding or unbinding an employee (and department) to the card.
        routes.post(M + "cards/{number}/properties") { request, state ->
            val card = card(request, state)
            val body = request.json()
            val cabinet = state.managerCards
            card.employeeId = body.str("employeeId")?.also { if (it !in cabinet.employees) throw ApiException(404, "404", "No employee $it") }
            card.departmentId = body.str("departmentId") ?: card.employeeId?.let { cabinet.employees[it]?.departmentId }
            card.holder = card.employeeId?.let { cabinet.employees[it]?.name } ?: body.str("holder").orEmpty()
            Response.json(cardJson(card, cabinet))
        }
        routes.post(M + "cards/{number}/setListType") { request, state ->
            val card = card(request, state)
            val type = request.json().str("cardListType")
            if (type !in listOf("MAIN", "ARCHIVE", "POSTPONED")) throw ApiException(400, "400", "Unknown list $type")
            card.listType = type!!
            Response.ok()
        }
        // The card's limits are replaced by the ones sent, each keeping what was spent on the limit of its service; the
        // whole body is kept for the test to read.
        routes.post(M + "cards/{number}/change-card-limits") { request, state ->
            val card = card(request, state)
            val body = request.json()
            state.managerCards.limitChanges.add(card.number to body)
            card.onlineLimits = keepSpent(body.get("onlineLimits"), card.onlineLimits)
            card.offlineLimits = keepSpent(body.get("offlineLimits"), card.offlineLimits)
            // The total limit's purse balance moves by the change sent (purseBalanceDelta), from what it was.
            card.sumLimit = body.getAsJsonArray("financialConstraint")?.firstOrNull()?.asJsonObject?.deepCopy()?.also { sum ->
                val delta = sum.get("purseBalanceDelta")?.takeIf { it.isJsonPrimitive }?.asBigDecimal
                val old = card.sumLimit?.asJsonObject?.get("balance")?.takeIf { it.isJsonPrimitive }?.asBigDecimal
                if (delta != null) sum.addProperty("balance", (old ?: java.math.BigDecimal.ZERO) + delta)
                else if (old != null) sum.addProperty("balance", old)
                sum.remove("purseBalance")
                card.sumLimit?.asJsonObject?.get("spentSize")?.let { sum.add("spentSize", it) }
            }
            Response.ok()
        }
        routes.get(M + "cards/{number}/limits/free-services") { request, state ->
            val card = card(request, state)
            Response.json(state.managerCards.services.filter { it.id !in card.serviceIds }.map { serviceJson(it) })
        }
        // ICompaniesApi.getCompanyDetails: whether the manager's current company orders cards end to end and is hard-blocked.
        routes.get(M + "firms/current/details") { request, state ->
            manager(request, state)
            Response.json(mapOf("e2eClient" to state.managerCards.e2eClient, "isInHardBlock" to (currentCompany(request, state)?.isInHardBlock ?: false)))
        }
        // ICompaniesApi.getRegisteredAddress: the current company's registered address; with none recorded, no fields.
        routes.get(M + "address") { request, state ->
            manager(request, state)
            val address = currentCompany(request, state)?.address
            Response.json(address?.let {
                linkedMapOf("index" to it.postCode, "country" to it.country, "region" to it.region, "cityId" to it.cityId, "city" to it.city,
                    "street" to it.street, "receiver" to it.receiver, "receiverPhone" to it.receiverPhone)
            } ?: emptyMap<String, Any>())
        }
        routes.get(M + "cards/service-aggregation-rules") { _, state ->
            Response.json(state.managerCards.aggregationRules.map { mapOf("aggregatingService" to serviceJson(it.packed), "aggregatedServices" to it.services.map(::serviceJson)) })
        }

        // Filters of the cards list: what the company has.
        routes.get(M + "filters/departments") { _, state -> Response.json(state.managerCards.departments.values.map(::departmentJson)) }
        routes.get(M + "filters/employees") { _, state -> Response.json(state.managerCards.employees.values.map { employeeJson(it, state.managerCards) }) }
        routes.get(M + "filters/cars") { _, state ->
            Response.json(state.managerCards.cards.values.mapNotNull { it.carNumber }.distinct().map { mapOf("id" to it, "number" to it, "carNumber" to it, "modelName" to "", "carRegion" to "") })
        }
        routes.get(M + "filters/services") { _, state -> Response.json(state.managerCards.services.map { mapOf("id" to it.id, "name" to it.name) }) }
        routes.get(M + "filters/products") { _, state ->
            Response.json(state.managerCards.cards.values.map { it.productIdFilter to it.productName }.distinct().map { mapOf("id" to it.first, "name" to it.second) })
        }

        // IEmployeesApi
        routes.post(M + "employees") { request, state ->
            val body = request.json()
            val name = body.str("name")?.takeIf { it.isNotBlank() } ?: throw ApiException(400, "400", "Name is required")
            val phone = body.str("phone").orEmpty()
            val cabinet = state.managerCards
            if (cabinet.employees.values.any { it.phone == ServerState.normalizePhone(phone) }) {
                throw ApiException(400, "400", "Employee with this phone exists")
            }
            val departmentId = body.getAsJsonObject("department")?.str("id")
            Response.json(employeeJson(cabinet.addEmployee(name, phone, departmentId), cabinet))
        }
        routes.get(M + "binding/card/get-employees") { _, state -> Response.json(state.managerCards.employees.values.map { employeeJson(it, state.managerCards) }) }
        routes.get(M + "binding/card/departments") { _, state -> Response.json(state.managerCards.departments.values.map(::departmentJson)) }
        routes.put(M + "departments") { request, state ->
            val body = request.json()
            val name = body.str("name")?.takeIf { it.isNotBlank() } ?: throw ApiException(400, "400", "Name is required")
            Response.json(departmentJson(state.managerCards.addDepartment(name, body.str("headId"))))
        }

        // Card orders.
        routes.get(M + "is-card-order-allowed") { _, state -> Response.json(state.managerCards.cardOrderAllowed) }
        routes.get(M + "orders/products") { _, state ->
            Response.json(state.managerCards.orderProducts.map { mapOf("id" to it.id, "name" to it.name, "forVirtualCards" to it.forVirtualCards, "emitentId" to it.emitentId) })
        }
        // IManagerCardsApi's path ends with a space, which OkHttp drops: the request arrives without it.
        routes.get(M + "orders/cards-left") { _, state ->
            val cabinet = state.managerCards
            val ordered = cabinet.requests.values.sumOf { it.cards.size }
            Response.json(mapOf("cards_total_available" to ordered + cabinet.cardsLeftForOrder, "cards_count_ordered" to ordered, "cards_count_left" to cabinet.cardsLeftForOrder))
        }
        routes.get(M + "orders/templates") { _, state ->
            Response.json(state.managerCards.limitTemplates.map { mapOf("idTemplate" to it.id, "nameTemplate" to it.name, "limits" to it.limits) })
        }
        routes.get(M + "orders/products/{id}/free-services") { request, state ->
            val id = request.pathVars["id"]
            val product = state.managerCards.orderProducts.firstOrNull { it.id.toString() == id } ?: throw ApiException(404, "404", "No product $id")
            Response.json(product.freeServices.map(::serviceJson))
        }
        routes.post(M + "log-agreement/CARD_ORDER") { _, _ -> Response.ok() }
        routes.post(M + "orders/send") { request, state ->
            val body = request.json()
            val cabinet = state.managerCards
            val groups = body.getAsJsonArray("cardOrderItemGroups") ?: JsonArray()
            val count = groups.sumOf { it.asJsonObject.str("count")?.toIntOrNull() ?: 0 }
            if (count <= 0 || count > cabinet.cardsLeftForOrder) throw ApiException(400, "400", "Wrong cards count $count")
            cabinet.orders.add(body)
            cabinet.cardsLeftForOrder -= count
            val virtual = body.get("virtualCards")?.asBoolean == true
            val request0 = CardsRequest(cabinet.newId(), "Z-" + (1000 + cabinet.orders.size), LocalDateTime.now(ZoneOffset.UTC).withNano(0), virtual,
                productName = groups.firstOrNull()?.asJsonObject?.str("productName").orEmpty())
            repeat(count) { request0.cards.add("7826010" + (100000000 + cabinet.cards.size * 10 + it + cabinet.requests.size * 1000)) }
            cabinet.requests[request0.id] = request0
            // The order is a request of the manager's account too, under its number (get-one-request, the requests list).
            state.ecosystem.addRequest(AccountRoutes.account(CiamRoutes.token(request, state), state).accountName, 5, "Заказ карт ${request0.number}",
                "Заказ карт\n" + groups.joinToString { "${it.asJsonObject.str("productName").orEmpty()}: ${it.asJsonObject.str("count")} шт." }, id = request0.number)
            Response.json(mapOf("numOrder" to request0.number))
        }
        // Received-card requests: confirm receipt, then accept (activate) the received cards.
        routes.get(M + "e2e/request-list") { _, state -> Response.json(state.managerCards.requests.values.map(::requestJson)) }
        routes.post(M + "e2e/request/{id}/confirm-cards") { request, state ->
            val order = state.managerCards.requests[request.pathVars["id"]] ?: throw ApiException(404, "404", "No request")
            val confirmed = request.json().getAsJsonArray("confirmedCards")?.map { it.asString }.orEmpty()
            if (confirmed.any { it !in order.cards }) throw ApiException(400, "400", "Card is not in the request")
            order.received.addAll(confirmed - order.received.toSet())
            Response.ok()
        }
        routes.post(M + "e2e/request/{id}/accept-cards") { request, state ->
            val cabinet = state.managerCards
            val order = cabinet.requests[request.pathVars["id"]] ?: throw ApiException(404, "404", "No request")
            val body = request.json()
            val accepted = body.getAsJsonArray("acceptedCards")?.map { it.asString }.orEmpty()
            val lost = body.getAsJsonArray("lostCards")?.map { it.asString }.orEmpty()
            if (accepted.any { it !in order.received }) throw ApiException(400, "400", "Card receipt is not confirmed")
            order.activated.addAll(accepted)
            order.lost.addAll(lost)
            accepted.forEach { number -> cabinet.addCard(number) { productName = order.productName.ifEmpty { productName }; virtual = order.virtual } }
            if (order.activated.size + order.lost.size >= order.cards.size) order.state = "COMPLETE"
            Response.json(requestJson(order))
        }
    }

    /** The manager's current company: the home's record of the manager, else the account's own. */
    fun currentCompany(request: Request, state: ServerState): CompanyRecord? {
        val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
        return state.home.managers[account.accountName]?.let { m -> m.companies.firstOrNull { it.idCont == m.currentCompanyId } ?: m.companies.firstOrNull() }
            ?: account.company
    }

    private fun manager(request: Request, state: ServerState) {
        val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
        if (account.role != Roles.MANAGER) throw ApiException(403, "403", "Not a manager")
    }

    private fun card(request: Request, state: ServerState): ManagedCard {
        manager(request, state)
        val number = request.pathVars["number"].orEmpty()
        return state.managerCards.cards[number] ?: throw ApiException(404, "404", "No card $number")
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun ids(request: Request, name: String): List<String>? =
        request.optParam(name)?.takeIf { it.isNotEmpty() }?.split(",")

    /** The cards of the request's search and filters; the counts per list ignore only the list type. */
    private fun cardsList(request: Request, cabinet: ManagerCardsState): Map<String, Any?> {
        cabinet.cardListQueries.add(request.query)
        val q = request.optParam("q").orEmpty().lowercase()
        val statuses = ids(request, "statuses")?.map { it.toInt() }
        val departments = ids(request, "departments")
        val employees = ids(request, "employees")
        val cars = ids(request, "cars")
        val products = ids(request, "products")?.map { it.toLong() }
        val services = ids(request, "services")?.map { it.toLong() }
        val filtered = cabinet.cards.values.filter { card ->
            (q.isEmpty() || card.number.contains(q) || card.holder.lowercase().contains(q)) &&
                (statuses == null || card.stateId in statuses) &&
                (departments == null || card.departmentId in departments) &&
                (employees == null || card.employeeId in employees) &&
                (cars == null || card.carNumber in cars) &&
                (products == null || card.productIdFilter in products) &&
                (services == null || card.serviceIds.any { it in services }) &&
                (request.optParam("noPhone") != "true" || card.phone == null) &&
                (request.optParam("expired") != "true" || card.expired)
        }
        val all = request.optParam("allCards") == "true"
        val listType = request.optParam("listType")
        val inList = filtered.filter { all || listType == null || it.listType == listType }
        val comparator: Comparator<ManagedCard> = when (request.optParam("sortBy")) {
            "STATE" -> compareBy { it.stateId }
            "CARD_NUMBER" -> compareBy { it.number }
            "LAST_TRANSACTION" -> compareBy { it.lastTransactionAt }
            else -> compareBy { it.issuedAt }
        }
        val sorted = inList.sortedWith(if (request.optParam("sortOrder") == "DESC") comparator.reversed() else comparator)
        val offset = request.optParam("offset")?.toInt() ?: 0
        val limit = request.optParam("limit")?.toInt() ?: sorted.size
        return linkedMapOf(
            "activeCount" to filtered.count { it.listType == "MAIN" },
            "postponedCount" to filtered.count { it.listType == "POSTPONED" },
            "archiveCount" to filtered.count { it.listType == "ARCHIVE" },
            "count" to sorted.size,
            "cards" to sorted.drop(offset).take(limit).map { cardJson(it, cabinet) },
        )
    }

    private fun stateName(stateId: Int) = when (stateId) {
        1 -> "В работе"
        2, 3 -> "Заблокирована вами"
        else -> "Заблокирована"
    }

    fun cardJson(card: ManagedCard, cabinet: ManagerCardsState): Map<String, Any?> {
        val employee = card.employeeId?.let { cabinet.employees[it] }
        return linkedMapOf(
            "number" to card.number,
            "productId" to card.productId,
            "productName" to card.productName,
            "stateId" to card.stateId,
            "state" to stateName(card.stateId),
            "holders" to card.holder,
            "listType" to card.listType,
            "department" to card.departmentId?.let { cabinet.departments[it] }?.let(::departmentJson),
            "employee" to employee?.let { employeeJson(it, cabinet) },
            // The car by its number, as the cars list gives it; no model is known, so none is given.
            "car" to card.carNumber?.let { mapOf("id" to it, "number" to it, "carNumber" to it) },
            "phone" to card.phone,
            "additionalFields" to card.notes.entries.mapIndexed { i, (name, value) -> mapOf("id" to (i + 1).toString(), "name" to name, "value" to value) },
            "virtual" to card.virtual,
            "isVirtual" to card.virtual,
            "hasPetrolPay" to false,
            "permissions" to listOf("blockPermission", "unblockPermission", "udukSrvPermission", "udukSumLimitPermission", "pinResendPermission", "purseBalancePermission")
                .associateWith { card.operationPermission },
            "isPinResetable" to card.pinStatus.toIntOrNull(),
            "onlineLimits" to card.onlineLimits,
            "offlineLimits" to card.offlineLimits,
            "financialConstraint" to card.sumLimit,
        )
    }

    /** The limits sent, each with the spentSize of the card's limit of the same service that it replaces. */
    private fun keepSpent(sent: JsonElement?, old: JsonElement?): JsonElement? {
        fun JsonElement.serviceId() = asJsonObject.getAsJsonObject("service").get("id").asLong
        val spent = (old as? JsonArray)?.associate { it.serviceId() to it.asJsonObject.get("spentSize") }.orEmpty()
        return (sent as? JsonArray)?.deepCopy()?.onEach { limit -> spent[limit.serviceId()]?.let { limit.asJsonObject.add("spentSize", it) } } ?: sent
    }

    private fun serviceJson(service: LimitService) =
        mapOf("serviceId" to service.id, "id" to service.id, "name" to service.name, "product" to service.name, "groupId" to service.groupId, "unit" to "л")

    private fun departmentJson(department: CompanyDepartment) =
        mapOf("id" to department.id, "name" to department.name, "parentId" to null, "children" to emptyList<Any>())

    private fun employeeJson(employee: CompanyEmployee, cabinet: ManagerCardsState) = linkedMapOf(
        "id" to employee.id,
        "name" to employee.name,
        "phone" to employee.phone,
        "department" to employee.departmentId?.let { cabinet.departments[it] }?.let(::departmentJson),
    )

    private fun requestJson(order: CardsRequest): Map<String, Any?> {
        fun data(numbers: List<String>) = numbers.map { mapOf("number" to it, "productName" to order.productName) }
        return linkedMapOf(
            "idRequest" to order.id,
            "dtCreate" to order.created.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")),
            "requestNum" to order.number,
            "virtualCards" to order.virtual,
            "prdRequestState" to order.state,
            "cardDataList" to mapOf(
                "not_received_cards" to data(order.cards - order.received.toSet() - order.lost.toSet()),
                "not_activated_cards" to data(order.received - order.activated.toSet()),
                "inactive_cards" to data(order.lost),
                "active_cards" to data(order.activated),
            ),
        )
    }
}
