// Stand-in for the app's servers: the company and address catalogs (ICompaniesCatalogApi,
// IAddressCatalogApi), the manager's services and their connection requests (IServicesApi) and the
// files the app downloads (IFilesApi: any path under the manager API that a test stored a file at).
package stubs.server

data class CatalogCompany(
    val inn: String,
    val nameShort: String?,
    val nameShortOpf: String?,
    val nameFull: String,
    /** "legal" or "individual" (BusinessLegalType.typeName, matched exactly by the app). */
    val type: String,
)

data class CatalogAddress(
    val postalCode: String,
    val regionWithType: String,
    val cityWithType: String,
    val streetWithType: String,
    val house: String,
    val settlementWithType: String? = null,
) {
    val result: String get() = "$regionWithType, $cityWithType, $streetWithType, д $house"
}

/** A commercial service of the manager's company and the state of its connection. */
data class ServiceRecord(
    val id: String,
    var state: String = "OFF_MANUAL_ENABLING",
    var autoEnablingAllowed: Boolean = false,
    var requestId: String? = null,
    /** Names of the documents the last connection request carried. */
    val files: MutableList<String> = mutableListOf(),
)

class CatalogServicesState {
    val companies = mutableListOf<CatalogCompany>()
    val addresses = mutableListOf<CatalogAddress>()
    val services = linkedMapOf<String, ServiceRecord>()
    /** Files served for download, by path under the server root (e.g. "online/api/v1/bills/7"). */
    val files = mutableMapOf<String, String>()
    /** Whether the manager profile (IManagerUserApi.getUser) says the manager is the fleet's master. */
    var managerIsMaster = true
    /** The fuel station networks (manager filter "network-list"): id, productId, productName. */
    val posNetworks = mutableListOf<Map<String, String>>()

    fun addService(id: String, state: String = "OFF_MANUAL_ENABLING") =
        ServiceRecord(id, state).also { services[id] = it }
}

object CatalogServicesRoutes {

    private const val MANAGER = "/online/api/v1/"

    fun register(routes: RouteTable) {
        routes.post("/mobile-api/mobile-ppr/organizations/search") { request, state ->
            val query = request.json().get("query")?.asString.orEmpty().trim().lowercase()
            Response.json(state.catalogs.companies.filter { company ->
                query.isNotEmpty() && (company.inn.startsWith(query) ||
                    listOfNotNull(company.nameShort, company.nameShortOpf, company.nameFull).any { it.lowercase().contains(query) })
            })
        }
        routes.post("/mobile-api/mobile-ppr/addresses/search") { request, state ->
            val words = request.json().get("query")?.asString.orEmpty().lowercase()
                .split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
            Response.json(state.catalogs.addresses
                .filter { address -> words.isNotEmpty() && words.all { address.result.lowercase().contains(it) } }
                .map { address ->
                    linkedMapOf(
                        "postalCode" to address.postalCode,
                        "fullAddressWithPostalCode" to listOf(address.postalCode, address.result).filter { it.isNotEmpty() }.joinToString(", "),
                        "regionWithType" to address.regionWithType,
                        "settlementWithType" to address.settlementWithType,
                        "cityWithType" to address.cityWithType,
                        "fullStreetAddress" to "${address.streetWithType}, д ${address.house}",
                        "result" to address.result,
                        "streetWithType" to address.streetWithType,
                        "house" to address.house,
                    )
                })
        }
        routes.get(MANAGER + "commercial-srv/services/{serviceId}") { request, state ->
            Response.json(serviceInfo(service(request, state)))
        }
        routes.get(MANAGER + "commercial-srv/services/{serviceId}/state/") { request, state ->
            Response.json(mapOf("state" to service(request, state).state))
        }
        routes.get(MANAGER + "commercial-srv/enabled-services") { _, state ->
            Response.json(state.catalogs.services.values.filter { it.state == "ON" }.map { it.id })
        }
        routes.post(MANAGER + "commercial-srv/request/post") { request, state -> connectionRequest(request, state) }
        routes.get(MANAGER + "network-list") { request, state ->
            CiamRoutes.token(request, state)
            Response.json(state.catalogs.posNetworks)
        }
        routes.get("/**") { request, state ->
            val file = state.catalogs.files[request.path.removePrefix("/") + query(request)]
                ?: throw ApiException(404, "404", "No endpoint GET ${request.path}")
            Response(200, file, "application/pdf")
        }
    }

    private fun query(request: Request) =
        if (request.query.isEmpty()) "" else "?" + request.query.entries.joinToString("&") { "${it.key}=${it.value}" }

    private fun service(request: Request, state: ServerState): ServiceRecord {
        CiamRoutes.token(request, state)
        val id = request.pathVars.getValue("serviceId")
        // Every commercial service is known; one the test did not add is off, unless the home's state switches it on.
        return state.catalogs.services[id] ?: ServiceRecord(id, state = if (id in state.home.enabledServices) "ON" else "OFF_MANUAL_ENABLING")
    }

    private fun serviceInfo(service: ServiceRecord) = linkedMapOf(
        "autoEnablingAllowed" to service.autoEnablingAllowed,
        "idClientUsl" to service.id,
        "state" to service.state,
        "requestId" to service.requestId,
        "enabled" to (service.state == "ON"),
    )

    /**
     * A connection request: without documents it is the pre-request (the service waits for the signed
     * agreement); with them the request goes to the manager for processing.
     */
    private fun connectionRequest(request: Request, state: ServerState): Response {
        CiamRoutes.token(request, state)
        val parts = request.parts
        val id = parts.firstOrNull { it.name == "idClientUsl" }?.text ?: throw ApiException(400, "400", "Missing idClientUsl")
        val service = state.catalogs.services[id] ?: throw ApiException(404, "404", "No service $id")
        val files = parts.filter { it.name.startsWith("files[") }
        if (parts.firstOrNull { it.name == "requestState" }?.text == "0") {
            service.state = "OFF_REQUEST_IN_PROCESS"
        } else if (files.isEmpty()) {
            service.state = "PRE_REQUEST_IN_PROCESS"
            service.requestId = service.requestId ?: state.newId()
        } else {
            service.files.clear()
            service.files.addAll(files.map { it.fileName ?: it.name })
            service.state = if (service.autoEnablingAllowed) "AUTO_ON_REQUEST_IN_PROCESS" else "MANUAL_ON_REQUEST_IN_PROCESS"
            service.requestId = service.requestId ?: state.newId()
        }
        return Response.json(serviceInfo(service))
    }
}
