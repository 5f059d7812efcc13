// Stand-in for the app's servers: a service connection request as the requests service shows it
// (IRequestsApi.getRequestDetails), from the requests the app sent (EcosystemState.requests,
// CatalogServicesState.services). Their chat is ChatRoutes'.
package stubs.server

object ConnectionRequestRoutes {
    private const val MANAGER = "/online/api/v1/"

    fun register(routes: RouteTable) {
        routes.get(MANAGER + "request/get-one-request/{id}") { request, state ->
            val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
            val id = request.pathVars.getValue("id")
            val owner = linkedMapOf("fleetName" to (account.company?.name ?: ""), "requestOwner" to (account.name ?: account.accountName))
            // A request sent through the requests service (e.g. the insurance connection with its documents).
            state.ecosystem.requests[account.accountName].orEmpty().firstOrNull { it.id == id }?.let {
                return@get Response.json(EcosystemRoutes.json(it, account, state))
            }
            // A commercial service's connection request (commercial-srv/request/post).
            val service = state.catalogs.services.values.firstOrNull { it.requestId == id }
                ?: throw ApiException(404, "404", "Request not found")
            val closed = service.state == "ON"
            Response.json(details(id, if (closed) 3 else 1, if (closed) "Resolved" else "Open", "Подключение услуги",
                java.time.LocalDateTime.now(), "Подключение услуги ${service.id}",
                service.files.mapIndexed { i, name -> linkedMapOf("fileName" to name, "id" to "$id-$i") }, owner, "Подключение услуги", 7))
        }
    }

    private fun details(
        id: String, stateId: Long, status: String, typeName: String, created: java.time.LocalDateTime, description: String,
        attachments: List<Any>, owner: Any, subject: String, typeId: Long,
    ) = linkedMapOf(
        "id" to id, "state" to linkedMapOf("id" to stateId, "name" to status), "status" to status, "typeName" to typeName,
        "createDate" to created.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")),
        "description" to description, "attachments" to attachments, "owner" to owner, "subject" to subject,
        "requestGUID" to null, "typeId" to typeId, "additionalStatus" to null,
    )
}
