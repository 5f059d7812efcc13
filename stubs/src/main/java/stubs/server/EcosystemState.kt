// Stand-in for the requests service of the manager API that the ecosystem services use: the requests
// (service connections, fuel delivery orders...) each account sent from the app.
package stubs.server

/** What the requests service knows; kept in ServerState.ecosystem. */
class EcosystemState {
    /** Account name -> its requests, in the order they were sent. */
    val requests = mutableMapOf<String, MutableList<ServiceRequest>>()
    /** Request type id -> its name. */
    val requestTypes = mutableMapOf(7L to "Подключение услуги", 26L to "Доставка топлива", 30L to "КАСКО", 99L to "Помощь на дорогах")
    private var lastId = 1000

    fun nextId(): String = (++lastId).toString()
}

class ServiceRequest(
    val id: String,
    val typeId: Long,
    val subject: String,
    val message: String,
    val created: java.time.LocalDateTime,
    var state: Long = 1,
    var status: String = "New",
)
