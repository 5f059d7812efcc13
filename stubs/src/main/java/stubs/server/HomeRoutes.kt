// Stand-in for the app's servers behind the home screens: the employee's cards (IEmployeeCardsApi), notices
// (INoticeApi on the PetrolPay base), feedback (IEmployeeFeedbackApi, IManagerFeedbackApi), review-request
// configs and log (IGooglePlayInAppReviewApi) and the Directus CMS items (IRetrofitRequestSender), answered
// from HomeState.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

object HomeRoutes {

    const val EMPLOYEE = "/employee/"
    const val MANAGER = "/online/api/v1/"
    const val PAY = "/pay/"

    fun register(routes: RouteTable) {
        // IEmployeeCardsApi.loadCards: the cards attached to the user's phone (a card user: its card only).
        routes.get(EMPLOYEE + "v1/card-list") { request, state ->
            Response.json(cardsOf(CiamRoutes.token(request, state), state).map { employeeCard(it, state) })
        }
        // IEmployeeCardsApi.loadCardByCardNumber
        routes.get(EMPLOYEE + "v1/card") { request, state ->
            Response.json(employeeCard(ownCard(request, state), state))
        }
        // IEmployeeCardsApi.blockCard: the card goes into blocking (state -1).
        routes.post(EMPLOYEE + "v1/card/block") { request, state ->
            val card = ownCard(request, state)
            state.home.info(card.number).stateId = -1
            Response.ok()
        }
        // INoticeApi.loadNotices: the notices on the topics asked, created within [dateFrom, dateTo] (whole days).
        routes.get(PAY + "mobile-api/mc/push-messages") { request, state ->
            CiamRoutes.token(request, state)
            val topics = request.param("topics").split(",").filter { it.isNotBlank() }.toSet()
            val from = request.param("dateFrom")
            val to = request.param("dateTo")
            Response.json(state.home.notices.filter { it.topic in topics && it.dateCreate.take(10) in from..to }.map {
                linkedMapOf("id" to it.id, "title" to it.title, "text" to it.text, "dateCreate" to it.dateCreate, "url" to it.url)
            })
        }
        // IEmployeeFeedbackApi.sendFeedback: needs a message and a reason.
        routes.post(EMPLOYEE + "v1/feedbacks") { request, state ->
            val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
            val body = request.json()
            if (body.get("message")?.asString.isNullOrBlank() || body.get("reason")?.isJsonObject != true) {
                throw ApiException(400, "400", "Message and reason are required")
            }
            state.home.feedback += body.deepCopy().apply { addProperty("api", "EMPLOYEE"); addProperty("account", account.accountName) }
            Response.ok()
        }
        // IManagerFeedbackApi.sendFeedback: answers the feedback with its new id.
        routes.post(MANAGER + "feedbacks") { request, state ->
            val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
            if (account.role != Roles.MANAGER) throw ApiException(403, "403", "Managers only")
            val body = request.json()
            if (body.get("message")?.asString.isNullOrBlank()) throw ApiException(400, "400", "Message is required")
            body.addProperty("id", state.home.feedback.size + 1L)
            state.home.feedback += body.deepCopy().apply { addProperty("api", "MANAGER"); addProperty("account", account.accountName) }
            Response.json(body)
        }
        // IGooglePlayInAppReviewApi.reviewRequestConfigs: a review is asked once per user and switched-on version.
        routes.get("/v1/user/review-request-configs") { request, state ->
            val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
            val version = request.param("version").toInt()
            val asked = state.home.reviewLog.contains(account.accountName to version)
            Response.json(mapOf("needShowReviewRequest" to (version in state.home.reviewVersions && !asked)))
        }
        routes.post(EMPLOYEE + "v1/user/review-request-log") { request, state ->
            val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
            state.home.reviewLog += account.accountName to request.param("version").toInt()
            Response.ok()
        }
        managerRoutes(routes)
        // Directus: items of a collection, filtered (filter[field][sub][_op]=a,b), sorted (sort[i]=[-]field)
        // and cut to the fields asked (fields[]=a,b.c).
        routes.get("/items/{collection}") { request, state ->
            val items = state.home.cms[request.pathVars.getValue("collection")].orEmpty()
                .filter { item -> filters(request).all { (path, op, values) -> matches(item, path, op, values) } }
            // Unlike Directus, this stub ignores limit, offset and page and returns every matching
            // item. It also reads filters only from filter[...] keys, so a filter sent as a single
            // JSON parameter has no effect.
            Response.json(JsonObject().apply { add("data", JsonArray().apply { sorted(items, request).forEach { add(project(it, request)) } }) })
        }
        routes.get("/items/{collection}/{id}") { request, state ->
            val item = state.home.cms[request.pathVars.getValue("collection")].orEmpty()
                .firstOrNull { it.get("id")?.asString == request.pathVars["id"] }
                ?: throw ApiException(404, "404", "No such item")
            Response.json(JsonObject().apply { add("data", project(item, request)) })
        }
    }

    private fun manager(request: Request, state: ServerState): Pair<AccountRecord, ManagerRecord> {
        val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
        if (account.role != Roles.MANAGER) throw ApiException(403, "403", "Managers only")
        return account to state.home.managers.getOrPut(account.accountName) { ManagerRecord() }
    }

    private fun current(manager: ManagerRecord): CompanyRecord =
        manager.companies.firstOrNull { it.idCont == manager.currentCompanyId } ?: manager.companies.firstOrNull()
            ?: throw ApiException(404, "404", "No company")

    private fun company(company: CompanyRecord) = linkedMapOf(
        "id" to company.idCont, "name" to company.name, "contract" to company.idCont,
        "category" to company.category, "contractRegDate" to company.contractDate, "unitName" to "руб.",
    )

    /** The manager API (API_MANAGER) behind the manager's home: profile, companies, balance, wallet, services. */
    private fun managerRoutes(routes: RouteTable) {
        // IManagerUserApi.getUser: the signed-in manager's (or pre-client's) profile. Permissions are
        // the home's record of the manager when a test gave it some, else the cards cabinet's.
        routes.get(MANAGER + "profiles") { request, state ->
            val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
            if (account.role != Roles.MANAGER && account.role != Roles.PRECLIENT) throw ApiException(403, "403", "Not a manager")
            val manager = state.home.managers.getOrPut(account.accountName) { ManagerRecord() }
            val cabinet = state.managerCards
            Response.json(linkedMapOf(
                "user" to linkedMapOf(
                    "accountId" to account.analyticsUserId,
                    "businessType" to (account.company?.businessType ?: manager.businessType),
                    "dateActivate" to account.company?.contractDate,
                    "degreeOfTrust" to cabinet.degreeOfTrust,
                ),
                "currentCompany" to (manager.companies.firstOrNull()?.let { company(current(manager)) }
                    ?: account.company?.let { linkedMapOf("id" to it.idCont, "name" to it.name, "category" to it.category, "contractRegDate" to it.contractDate) }),
                // The fleet's phone in full, with its country code (accounts keep its last ten digits).
                "fleet" to linkedMapOf(
                    "name" to account.name, "phone" to "+7" + account.phone, "login" to account.accountName,
                    "isMaster" to state.catalogs.managerIsMaster,
                ),
                "permissions" to manager.permissions.ifEmpty { cabinet.permissions.toList() },
                "contAvailablePOModules" to ChatRoutes.modules(account, state).associate { it.getValue("module") to true },
            ))
        }
        // The companies grouped under their head company.
        routes.get(MANAGER + "firms") { request, state ->
            val (_, manager) = manager(request, state)
            Response.json(manager.companies.groupBy { it.idHeadCont }.map { (head, companies) ->
                linkedMapOf("id" to head, "name" to companies.first().name, "companies" to companies.map { company(it) })
            })
        }
        routes.post(MANAGER + "currentFirm") { request, state ->
            val (_, manager) = manager(request, state)
            val id = request.json().get("currentCompanyId")?.asString
            if (manager.companies.none { it.idCont == id }) throw ApiException(400, "400", "Not the manager's company")
            manager.currentCompanyId = id
            Response.ok()
        }
        routes.get(MANAGER + "balance") { request, state ->
            val (_, manager) = manager(request, state)
            val balance = state.home.balances[current(manager).idCont] ?: 0.0
            Response.json(mapOf("balance" to balance, "availableBalance" to balance, "unit" to "руб."))
        }
        routes.get(MANAGER + "cards/get_sum_value_json") { request, state ->
            val (_, manager) = manager(request, state)
            Response.json(mapOf("sumEk" to (state.home.wallets[current(manager).idCont] ?: 0.0)))
        }
        routes.post(MANAGER + "cards/get_ek") { request, state -> manager(request, state); Response.ok() }
        // The current company's initial payment; none made yet: an empty answer.
        routes.get(MANAGER + "e2e/init-payment") { request, state ->
            manager(request, state)
            val payment = ManagerCardsRoutes.currentCompany(request, state)?.initialPayment ?: return@get Response.ok()
            Response.json(linkedMapOf(
                "id" to payment.id, "paymentOrder" to payment.paymentOrder, "paymentDate" to payment.paymentDate.toString(),
                "sum" to payment.sum, "currency" to payment.currency, "payerPayAccount" to payment.payerPayAccount, "reason" to payment.reason,
            ))
        }
    }

    private fun cardsOf(token: TokenRecord, state: ServerState): List<CardRecord> {
        val account = AccountRoutes.account(token, state)
        return state.cards.values.filter {
            if (account.role == Roles.EMPLOYEE_BY_CARD) it.number == account.cardNumber else it.ownerPhone == account.phone
        }
    }

    private fun ownCard(request: Request, state: ServerState): CardRecord {
        val number = request.param("cardNumber")
        return cardsOf(CiamRoutes.token(request, state), state).firstOrNull { it.number == number }
            ?: throw ApiException(404, "404", "No such card")
    }

    /** The Card the employee API gives: holder, product, state and, for a card with a total limit, the limit. */
    fun employeeCard(card: CardRecord, state: ServerState): Map<String, Any?> {
        val info = state.home.info(card.number)
        val limit = info.sumLimit?.let {
            linkedMapOf(
                "size" to it, "spentSize" to info.spent, "periodId" to 3,
                "service" to mapOf("id" to 0, "name" to "Все услуги", "unit" to "руб."),
            )
        }
        return AccountRoutes.card(card) + linkedMapOf(
            "employee" to mapOf(
                "id" to state.phones[card.ownerPhone]?.accounts?.firstOrNull()?.analyticsUserId,
                "name" to info.holderName.ifEmpty { state.phones[card.ownerPhone]?.accounts?.firstOrNull()?.name.orEmpty() },
                "phone" to card.ownerPhone,
            ),
            "petrolPay" to (card.number in state.ledger.ppayCards),
            "limits" to emptyList<Any>(), "onlineLimits" to info.onlineLimits,
            "headCompanyName" to info.headCompanyName,
            "stateId" to info.stateId,
            "state" to if (info.stateId == 1) "ACTIVE" else "BLOCKING",
            "offlineLimits" to emptyList<Any>(),
            "sumLimit" to limit,
            "availableSum" to info.availableSum?.let { mapOf("sum" to it, "restricted" to false) },
        )
    }

    private data class Filter(val path: List<String>, val op: String, val values: List<String>)

    private fun filters(request: Request): List<Filter> = request.query.mapNotNull { (key, value) ->
        if (!key.startsWith("filter[")) return@mapNotNull null
        val parts = Regex("\\[([^]]*)]").findAll(key).map { it.groupValues[1] }.toList()
        Filter(parts.dropLast(1), parts.last(), value.split(","))
    }

    /** The values at the path, through nested objects and arrays (an array matches when any element does). */
    private fun valuesAt(element: JsonElement?, path: List<String>): List<String> = when {
        element == null || element.isJsonNull -> emptyList()
        element.isJsonArray -> element.asJsonArray.flatMap { valuesAt(it, path) }
        path.isEmpty() -> if (element.isJsonPrimitive) listOf(element.asString) else emptyList()
        element.isJsonObject -> valuesAt(element.asJsonObject.get(path.first()), path.drop(1))
        else -> emptyList()
    }

    /**
     * Only _eq, _in and _between are known here, and any other Directus operator (_neq, _contains,
     * _gt and so on) gets a 400 from this stub. _between compares the values as text, so "9" falls
     * outside "1","10", whereas Directus compares numbers by value.
     */
    private fun matches(item: JsonObject, path: List<String>, op: String, values: List<String>): Boolean {
        val found = valuesAt(item, path)
        return when (op) {
            "_eq" -> found.any { it == values.first() }
            "_in" -> found.any { it in values }
            "_between" -> found.any { it >= values[0] && it <= values[1] }
            else -> throw ApiException(400, "400", "Unknown filter operator $op")
        }
    }

    private fun sorted(items: List<JsonObject>, request: Request): List<JsonObject> {
        // Only sort[i] keys are read, so a plain sort=a,-b parameter, which Directus also accepts,
        // leaves the order unchanged here.
        val sorts = request.query.filterKeys { it.startsWith("sort[") }.toSortedMap().values
        var comparator: Comparator<JsonObject> = Comparator { _, _ -> 0 }
        sorts.forEach { sort ->
            val path = sort.removePrefix("-").split(".")
            val key = Comparator<JsonObject> { a, b ->
                val x = valuesAt(a, path).firstOrNull().orEmpty()
                val y = valuesAt(b, path).firstOrNull().orEmpty()
                val nx = x.toDoubleOrNull()
                val ny = y.toDoubleOrNull()
                if (nx != null && ny != null) nx.compareTo(ny) else x.compareTo(y)
            }
            comparator = comparator.then(if (sort.startsWith("-")) key.reversed() else key)
        }
        return items.sortedWith(comparator)
    }

    /** The item with only the fields asked ("a" keeps a whole, "a.b" keeps b inside a, "a.*" every field of a); all of it when none are asked. */
    private fun project(item: JsonObject, request: Request): JsonObject {
        // Only the fields[] key is read, so a plain fields=a,b parameter, which Directus also
        // accepts, returns the whole item here.
        val fields = request.query["fields[]"]?.split(",")?.filter { it.isNotBlank() } ?: return item
        val out = JsonObject()
        fields.forEach { field -> copyPath(item, out, field.split(".")) }
        return out
    }

    private fun copyPath(from: JsonObject, to: JsonObject, path: List<String>) {
        if (path.first() == "*") return from.keySet().forEach { copyPath(from, to, listOf(it) + path.drop(1)) }
        val value = from.get(path.first()) ?: return
        if (path.size == 1 || value.isJsonNull || value.isJsonPrimitive) {
            to.add(path.first(), value)
            return
        }
        if (value.isJsonObject) {
            val target = to.get(path.first())?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject().also { to.add(path.first(), it) }
            copyPath(value.asJsonObject, target, path.drop(1))
        } else if (value.isJsonArray) {
            val source = value.asJsonArray
            val target = to.get(path.first())?.takeIf { it.isJsonArray }?.asJsonArray
                ?: JsonArray().also { array -> source.forEach { array.add(if (it.isJsonObject) JsonObject() else it) }; to.add(path.first(), array) }
            source.forEachIndexed { i, element ->
                if (element.isJsonObject) copyPath(element.asJsonObject, target[i].asJsonObject, path.drop(1))
            }
        }
    }
}
