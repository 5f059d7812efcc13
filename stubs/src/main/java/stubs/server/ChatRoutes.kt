// Stand-in for the chat with the manager on a request (IManagerChatApi under the manager base URL):
// the messages of each request, the ones the user sends (with their attached files) kept after the
// ones the manager wrote. A request is one sent
// through the requests service or a commercial service's connection request.
package stubs.server

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

object ChatRoutes {

    private const val M = AccountRoutes.MANAGER
    private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")

    fun register(routes: RouteTable) {
        routes.get("${M}request/{requestId}/messages") { request, state ->
            CiamRoutes.token(request, state)
            Response.json(messages(request, state).map { message ->
                mapOf(
                    "id" to message.id, "body" to message.body, "date" to message.date.format(STAMP), "from" to message.from,
                    "attachments" to message.files.map { mapOf("id" to it.id, "fileName" to it.name) },
                )
            })
        }
        routes.post("${M}request/{requestId}/messages/add") { request, state ->
            val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
            val list = messages(request, state)
            val text = request.parts.firstOrNull { it.name == "message" }?.text.orEmpty()
            val files = request.parts.filter { it.name.startsWith("files[") }.map {
                ChatFile(state.chat.nextId(), it.fileName ?: "file", it.text)
            }
            if (text.isBlank() && files.isEmpty()) throw ApiException(400, "400", "Empty message")
            list += ChatMessage(state.chat.nextId().toLong(), text, OffsetDateTime.now(), account.name ?: account.accountName, files)
            Response.ok()
        }
    }

    /** The modules the account's profile lists: ROCKET_CHAT (the chat bot) when a test turned it on for the account. */
    fun modules(account: AccountRecord, state: ServerState): List<Map<String, String>> =
        if (account.accountName in state.chat.chatBotAccounts) listOf(mapOf("module" to "ROCKET_CHAT")) else emptyList()

    /** The messages of the request in the path; the request must have been created before. */
    private fun messages(request: Request, state: ServerState): MutableList<ChatMessage> {
        val id = request.pathVars.getValue("requestId")
        if (state.ecosystem.requests.values.none { list -> list.any { it.id == id } } &&
            state.catalogs.services.values.none { it.requestId == id }) throw ApiException(404, "404", "No such request")
        return state.chat.messages.getOrPut(id) { mutableListOf() }
    }
}

/** What the manager chat keeps; in ServerState.chat. */
class ChatState {
    /** Request id -> its messages, oldest first. */
    val messages = mutableMapOf<String, MutableList<ChatMessage>>()
    /** Accounts (by account name) whose profile offers the chat bot module. */
    val chatBotAccounts = mutableSetOf<String>()
    private var lastId = 5000

    fun nextId(): String = (++lastId).toString()
}

class ChatMessage(val id: Long, val body: String, val date: OffsetDateTime, val from: String, val files: List<ChatFile> = emptyList())

class ChatFile(val id: String, val name: String, val content: String)
