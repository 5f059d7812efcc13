// Stand-in for the support requests service (IRequestsApi under API_MANAGER) beyond what EcosystemRoutes
// serves: the filter lists (types, states, owners), and the
// authors and files a created request carries, and a request's files by id. The requests live in EcosystemState.
package stubs.server

import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object RequestsRoutes {

    private const val M = AccountRoutes.MANAGER
    private val UTC_STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    fun register(routes: RouteTable) {
        routes.get("${M}request/types") { request, state ->
            AccountRoutes.account(CiamRoutes.token(request, state), state)
            Response.json(state.ecosystem.requestTypes.map { (id, name) -> mapOf("id" to id, "name" to name) })
        }
        routes.get("${M}requests/states") { request, state ->
            AccountRoutes.account(CiamRoutes.token(request, state), state)
            Response.json(state.ecosystem.requestStates.map { (id, names) -> mapOf("id" to id, "name" to names.first) })
        }
        // The authors of the account's requests, the account itself first.
        routes.get("${M}requests/owners") { request, state ->
            val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
            val own = account.name ?: account.accountName
            val authors = (listOf(account.accountName to own) +
                state.ecosystem.requests[account.accountName].orEmpty().filter { it.author.isNotEmpty() }.map { it.author to it.author })
                .distinctBy { state.ecosystem.accountId(it.first) }
            val fleet = account.company
            Response.json(authors.map { (key, name) ->
                mapOf("idAccount" to state.ecosystem.accountId(key), "requestOwner" to name, "fleetId" to (fleet?.idCont ?: ""),
                    "fleetName" to name, "fleetGuid" to (fleet?.idCont ?: ""))
            })
        }
        // DownloadFileService's request/getFile?fileId= URL: a file of one of the account's requests, as it was sent.
        routes.get("${M}request/getFile") { request, state ->
            val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
            val id = request.param("fileId")
            val file = state.ecosystem.requests[account.accountName].orEmpty().flatMap { it.attachments }.firstOrNull { it.id == id }
                ?: throw ApiException(404, "404", "No file $id")
            Response(200, file.content, "application/octet-stream")
        }
    }

    /** Sets the author of a request being created and keeps the files sent with it (files[i] parts). */
    fun fill(created: ServiceRequest, parts: List<Request.Part>, account: AccountRecord, state: ServerState) {
        created.author = account.accountName
        created.authorId = state.ecosystem.accountId(account.accountName)
        parts.filter { it.name.startsWith("files[") }.forEach { part ->
            created.attachments += RequestAttachment(state.newId(), part.fileName ?: return@forEach, part.text)
        }
    }

    /** A text part as the app's converter writes it (a JSON string, quoted), read back as the text. */
    fun text(part: String?): String = part?.trim()?.let {
        if (it.startsWith("\"")) StubServer.gson.fromJson(it, String::class.java) else it
    }.orEmpty()

    /** The comma-separated ids of a list filter parameter. */
    fun ids(request: Request, name: String): List<Long> =
        request.optParam(name).orEmpty().split(",").filter { it.isNotBlank() }.map { it.trim().toLong() }

    /** The requests in ascending order of the app's sortBy field (NUMBER, STATE, DATE_CREATING). */
    fun sort(list: List<ServiceRequest>, sortBy: String?): List<ServiceRequest> = when (sortBy) {
        "NUMBER" -> list.sortedBy { it.id.toLongOrNull() ?: 0 }
        "STATE" -> list.sortedBy { it.state }
        "DATE_CREATING" -> list.sortedBy { it.created }
        else -> list
    }

    /** A creation time as the app reads it: yyyy-MM-dd'T'HH:mm:ss in UTC. */
    fun stamp(time: java.time.LocalDateTime): String =
        time.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(UTC_STAMP)
}
