// Stand-in for the requests service (IRequestsApi under the manager base URL) as the ecosystem
// services use it: a request is created from a multipart form, and the list is filtered by dates,
// types and text and paged.
package stubs.server

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object EcosystemRoutes {

    private const val M = AccountRoutes.MANAGER
    private val DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    fun register(routes: RouteTable) {
        // IRequestsApi.createRequest: message, typeId and subject as form-data parts, files[i] parts.
        routes.post("${M}request") { request, state ->
            val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
            val parts = request.parts.associate { it.name to it.text }
            val typeId = parts["typeId"]?.trim()?.toLongOrNull() ?: throw ApiException(400, "400", "Missing typeId")
            if (typeId !in state.ecosystem.requestTypes) throw ApiException(400, "400", "Unknown request type $typeId")
            val created = ServiceRequest(
                state.ecosystem.nextId(), typeId, RequestsRoutes.text(parts["subject"]), parts["message"].orEmpty(),
                java.time.LocalDateTime.now(),
            )
            RequestsRoutes.fill(created, request.parts, account, state)
            state.ecosystem.requests.getOrPut(account.accountName) { mutableListOf() }.add(created)
            Response.json(mapOf(
                "idRequest" to created.id,
                "httpRequestId" to request.query["JsHttpRequest"].orEmpty().substringBefore("-").toIntOrNull(),
                "newRequest" to json(created, account, state),
            ))
        }
        // IRequestsApi.getRequests: the account's requests created within the path's dates.
        routes.get("${M}requests/dateFrom/{from}/dateTo/{to}/") { request, state ->
            val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
            val from = LocalDate.parse(request.pathVars.getValue("from"), DAY)
            val to = LocalDate.parse(request.pathVars.getValue("to"), DAY)
            val types = request.optParam("requestTypes").orEmpty().split(",").filter { it.isNotBlank() }.map { it.toLong() }
            val text = request.optParam("q").orEmpty()
            val states = RequestsRoutes.ids(request, "requestStates")
            val owners = RequestsRoutes.ids(request, "requestOwners")
            val found = state.ecosystem.requests[account.accountName].orEmpty().filter {
                val day = it.created.toLocalDate()
                !day.isBefore(from) && !day.isAfter(to) && (types.isEmpty() || it.typeId in types) &&
                    (states.isEmpty() || it.state in states) && (owners.isEmpty() || it.authorId in owners) &&
                    (text.isEmpty() || it.id.contains(text) || it.subject.contains(text, true) || it.message.contains(text, true))
            }.let { list -> RequestsRoutes.sort(list, request.optParam("sortBy")) }
                .let { list -> if (request.optParam("sortOrder").equals("desc", true)) list.reversed() else list }
            val page = found.drop(request.optParam("offset")?.toInt() ?: 0).take(request.optParam("limit")?.toInt() ?: 1000)
            // count is all the requests found (the app pages while it exceeds the page size).
            Response.json(mapOf("count" to found.size, "requests" to page.map { json(it, account, state) }, "totalCount" to found.size))
        }
    }

    fun json(it: ServiceRequest, account: AccountRecord, state: ServerState) = mapOf(
        "id" to it.id, "state" to mapOf("id" to it.state, "name" to (state.ecosystem.requestStates[it.state]?.first ?: it.status)), "status" to it.status,
        "typeName" to state.ecosystem.requestTypes.getValue(it.typeId), "createDate" to RequestsRoutes.stamp(it.created),
        "description" to it.message, "attachments" to it.attachments.map { file -> mapOf("fileName" to file.fileName, "id" to file.id) },
        "owner" to mapOf("fleetName" to (account.company?.name ?: ""), "requestOwner" to it.author.ifEmpty { account.name ?: account.accountName }),
        "subject" to it.subject, "requestGUID" to null, "typeId" to it.typeId, "additionalStatus" to null,
    )
}
