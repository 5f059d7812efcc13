// Stand-in for the app's servers: what the manager cabinet knows about one company's fuel cards, their
// limits, employees, departments, the card products, services and limit templates it orders from, card orders
// and received-card requests, changed by each call.
package stubs.server

import com.google.gson.JsonElement

data class ManagedCard(
    val number: String,
    var productName: String = "Топливная карта",
    var productId: String = "1",
    /** The card's state code (CardState): 1 in work, 2 blocked by the manager. */
    var stateId: Int = 1,
    /** MAIN, ARCHIVE or POSTPONED. */
    var listType: String = "MAIN",
    var holder: String = "",
    var employeeId: String? = null,
    var departmentId: String? = null,
    var carNumber: String? = null,
    var productIdFilter: Long = 1,
    var serviceIds: List<Long> = emptyList(),
    var phone: String? = null,
    var expired: Boolean = false,
    /** The PIN-reset status the pin-resetable-status call answers; "2" once a reset is pending. */
    var pinStatus: String = "1",
    /** When it was issued (sort by DATE) and its last transaction (sort by LAST_TRANSACTION), in ms. */
    var issuedAt: Long = 0,
    var lastTransactionAt: Long = 0,
    var virtual: Boolean = false,
    /** The card's notes (additional fields): name to value. */
    var notes: Map<String, String> = emptyMap(),
    var onlineLimits: JsonElement? = null,
    var offlineLimits: JsonElement? = null,
    var sumLimit: JsonElement? = null,
    /** What the card's automatic-operation permissions allow (FORBID, BY_LIMIT_FACTORY, BY_MANUAL_REQUEST, ALLOW). */
    var operationPermission: String = "ALLOW",
)

data class CompanyEmployee(val id: String, var name: String, var phone: String, var departmentId: String?)

data class CompanyDepartment(val id: String, var name: String, var headId: String?)

data class CardsRequest(
    val id: String,
    val number: String,
    /** When it was made, in UTC. */
    val created: java.time.LocalDateTime,
    val virtual: Boolean,
    var state: String = "DELIVERY_PROCESS",
    val cards: MutableList<String> = mutableListOf(),
    val received: MutableList<String> = mutableListOf(),
    val activated: MutableList<String> = mutableListOf(),
    val lost: MutableList<String> = mutableListOf(),
    val productName: String = "",
)

/** A company's initial payment (e2e/init-payment): its payment order, date and sum. */
data class InitialPayment(
    val id: String,
    val paymentOrder: String,
    val paymentDate: java.time.LocalDate,
    val sum: Double,
    val payerPayAccount: String,
    val reason: String = "",
    val currency: String = "RUB",
)

/** A company's registered address, with the receiver of its card deliveries. */
data class CompanyAddress(
    val postCode: String,
    val city: String,
    val street: String,
    val cityId: String = "",
    val region: String = "",
    val country: String = "Россия",
    val receiver: String = "",
    val receiverPhone: String = "",
)

/** A service a limit can be set on, in its group (the app's groups: 0 goods, 1 diesel, 2-5 petrol, 6 gas). */
data class LimitService(val id: Long, val name: String, val groupId: Long)

/** A card product the company can order (orders/products), with the services its cards' limits can be set on. */
data class OrderProduct(val id: Int, var name: String, var forVirtualCards: Boolean, var freeServices: List<LimitService>, var emitentId: Long = 0)

/** A template of limits for ordered cards (orders/templates); its limits are as the app's Limit reads them. */
data class LimitTemplate(val id: String, var name: String, var limits: com.google.gson.JsonArray = com.google.gson.JsonArray())

/** A packed service that the card's free services list as the services under it (cards/service-aggregation-rules). */
data class AggregationRule(val packed: LimitService, val services: List<LimitService>)

class ManagerCardsState {
    /**
     * Services a limit can be set on (id 0 is the money total; none has id 1, which the app leaves out of a card's online
     * limits); also the services filter of the lists.
     */
    val services = mutableListOf(LimitService(4, "Аи-92", 2), LimitService(2, "Аи-95", 3), LimitService(3, "ДТ", 1), LimitService(10, "Мойка", 0))
    val orderProducts = mutableListOf(OrderProduct(1, "Топливная карта", false, services.toList()), OrderProduct(2, "Виртуальная карта", true, services.toList()))
    val limitTemplates = mutableListOf(LimitTemplate("1", "Стандартный"))
    val aggregationRules = mutableListOf<AggregationRule>()

    val cards = linkedMapOf<String, ManagedCard>()
    val employees = linkedMapOf<String, CompanyEmployee>()
    val departments = linkedMapOf<String, CompanyDepartment>()
    val requests = linkedMapOf<String, CardsRequest>()
    /** The order bodies the app sent (orders/send), as JSON. */
    val orders = mutableListOf<com.google.gson.JsonObject>()
    /** The change-card-limits bodies the app sent, by card number. */
    val limitChanges = mutableListOf<Pair<String, com.google.gson.JsonObject>>()
    /** The query of every cards-list call, in order. */
    val cardListQueries = mutableListOf<Map<String, String>>()
    /** The manager's permissions (CARDS_MANAGE, CARDS, REQUESTS...) and verification level, as the profile gives them. */
    val permissions = mutableSetOf("CARDS", "CARDS_MANAGE", "REQUESTS")
    var degreeOfTrust = 2
    var cardsLeftForOrder = 100
    var cardOrderAllowed = true
    /** The current company orders and activates cards end to end (company details' e2eClient). */
    var e2eClient = true
    private var nextId = 1

    fun newId(): String = (nextId++).toString()

    @Synchronized
    fun addCard(number: String, configure: ManagedCard.() -> Unit = {}): ManagedCard {
        val card = ManagedCard(number, issuedAt = cards.size.toLong() + 1).apply(configure)
        cards[number] = card
        return card
    }

    @Synchronized
    fun addEmployee(name: String, phone: String, departmentId: String? = null): CompanyEmployee =
        CompanyEmployee(newId(), name, ServerState.normalizePhone(phone), departmentId).also { employees[it.id] = it }

    @Synchronized
    fun addDepartment(name: String, headId: String? = null): CompanyDepartment =
        CompanyDepartment(newId(), name, headId).also { departments[it.id] = it }
}
