// Stand-in for the requests service of the manager API that the ecosystem services use: the requests
// (service connections, fuel delivery orders...) each account sent from the app.
package stubs.server

/** What the requests service knows; kept in ServerState.ecosystem. */
class EcosystemState {
    /** Account name -> its requests, in the order they were sent. */
    val requests = mutableMapOf<String, MutableList<ServiceRequest>>()
    /** Request type id -> its name. */
    val requestTypes = mutableMapOf(5L to "Заказ карт", 7L to "Подключение услуги", 26L to "Доставка топлива", 30L to "КАСКО", 99L to "Помощь на дорогах")
    /** Request state id -> its name and the status word the app reads (Closed and Resolved end a request). */
    val requestStates = linkedMapOf(1L to ("Новая" to "New"), 2L to ("В работе" to "InProgress"), 3L to ("Решена" to "Resolved"))
    /** Account name -> the numeric account id the requests service knows it by (the owner filter's key). */
    val accountIds = mutableMapOf<String, Long>()
    private var lastId = 1000

    fun nextId(): String = (++lastId).toString()

    fun accountId(accountName: String): Long = accountIds.getOrPut(accountName) { 500L + accountIds.size }

    /** A request made [daysAgo] days ago in [account]'s cabinet by [author] (the account itself unless named), numbered [id]. */
    fun addRequest(account: String, typeId: Long, subject: String, message: String, daysAgo: Long = 0, author: String = account, id: String = nextId()): ServiceRequest =
        ServiceRequest(id, typeId, subject, message, java.time.LocalDateTime.now().minusDays(daysAgo)).also {
            it.author = author
            it.authorId = accountId(author)
            requests.getOrPut(account) { mutableListOf() }.add(it)
        }

    /** Moves the request to the state [id] (a key of [requestStates]). */
    fun setState(request: ServiceRequest, id: Long) {
        request.state = id
        request.status = requestStates.getValue(id).second
    }
}

/** A file sent with a request. */
class RequestAttachment(val id: String, val fileName: String, val content: String)

class ServiceRequest(
    val id: String,
    val typeId: Long,
    val subject: String,
    val message: String,
    val created: java.time.LocalDateTime,
    var state: Long = 1,
    var status: String = "New",
) {
    /** Who made it: name and numeric account id. */
    var author: String = ""
    var authorId: Long = 0
    val attachments = mutableListOf<RequestAttachment>()
}
