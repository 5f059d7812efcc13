// Stand-in for the app's servers: the locator service (points found by the map's filters, a point's
// card, the filter lists) and the employee's card list the locator chooses among.
package stubs.server

object LocatorRoutes {
    private const val LOCATOR = "/locator/"

    /** The date of a price as the app reads it (Service.priceDateFormatted). */
    private val PRICE_DATE = java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")

    fun register(routes: RouteTable) {
        routes.get(LOCATOR + "web/v1/point/list") { request, state -> Response.json(find(request, state).map(::point)) }
        routes.get(LOCATOR + "mobile/v1/points") { request, state -> Response.json(find(request, state).map(::point)) }
        routes.get(LOCATOR + "web/v1/point") { request, state ->
            val found = state.locator.points[request.param("id")]
                ?: throw ApiException(404, "404", "Point not found")
            Response.json(point(found))
        }
        routes.get(LOCATOR + "mobile/v1/services") { _, state ->
            Response.json(state.locator.services.map {
                linkedMapOf("name" to it.name, "id" to it.id, "able" to true, "main" to it.fuel, "fuel" to it.fuel)
            })
        }
        routes.get(LOCATOR + "mobile/v1/brand/list") { _, state ->
            Response.json(state.locator.brands.map { linkedMapOf("id" to it.id, "name" to it.name, "topOrder" to it.topOrder) })
        }
        routes.get(LOCATOR + "web/v1/wash/services/list") { _, state ->
            Response.json(state.locator.washServices.map { mapOf("id" to it.first, "name" to it.second) })
        }
        routes.get(LOCATOR + "web/v1/wash/abilities/list") { _, state ->
            Response.json(state.locator.washAbilities.map { mapOf("id" to it.first, "name" to it.second) })
        }
    }

    private fun ids(request: Request, name: String): List<String> =
        request.optParam(name).orEmpty().split(';').filter { it.isNotBlank() }

    /**
     * The points that pass every filter of the request: point types (any of pointTypes and
     * addedPointTypes), the PPR Pay abilities, a terminal that manages cards (onlyWithManageCardSrv=1),
     * fuels and brands (any of), car wash services and abilities and tyre services (all of), tyre types
     * (any of), the product network, and disabled points only when showDisabledPoints=1.
     */
    private fun find(request: Request, state: ServerState): List<LocatorPoint> {
        val types = (ids(request, "pointTypes") + ids(request, "addedPointTypes")).map(String::toInt)
        val services = ids(request, "services").map(String::toInt)
        val brands = ids(request, "brands").map(String::toInt)
        val washServices = ids(request, "washServices").map(String::toInt)
        val washAbilities = ids(request, "washAbilities").map(String::toInt)
        val tireTypes = ids(request, "tireTypes").map(String::toInt)
        val tireServices = ids(request, "tireServices").map(String::toInt)
        val idCont = request.optParam("idCont")
        val pointIds = ids(request, "ids")
        return state.locator.points.values.filter { p ->
            (types.isEmpty() || p.types.any { it in types }) &&
                (request.optParam("onlyWithAbilityPPay") != "1" || p.abilityPPay) &&
                (request.optParam("onlyWithAbilityRefuelAtTrkPPay") != "1" || p.abilityRefuelAtTRK) &&
                (request.optParam("onlyWithManageCardSrv") != "1" || p.terminals.any { it.canManageCards }) &&
                (services.isEmpty() || p.services.any { it.id in services }) &&
                (brands.isEmpty() || p.brand?.id in brands) &&
                washServices.all { id -> p.washServices.any { it.first == id } } &&
                washAbilities.all { id -> p.washAbilities.any { it.first == id } } &&
                (tireTypes.isEmpty() || p.tireTypes.any { it in tireTypes }) &&
                tireServices.all { id -> p.tireServices.any { it.first == id } } &&
                (idCont == null || p.idCont == idCont) && (pointIds.isEmpty() || p.id in pointIds) &&
                (p.enabled || request.optParam("showDisabledPoints") == "1")
        }
    }

    /** A service as a point lists it, its price with the day it was set (Service.priceDateFormatted). */
    private fun service(s: LocatorService): Map<String, Any?> = linkedMapOf(
        "name" to s.name, "id" to s.id, "fuel" to s.fuel, "price" to s.price, "unit" to s.unit,
        "priceDateFormatted" to s.priceDate.format(PRICE_DATE),
    )

    fun point(p: LocatorPoint): Map<String, Any?> = linkedMapOf(
        "id" to p.id,
        "name" to p.name,
        "address" to p.address,
        "latitude" to p.latitude,
        "longitude" to p.longitude,
        "brandId" to p.brand?.id,
        "brand" to p.brand?.name,
        "propertiesTypeArray" to p.types,
        "fuelStation" to (8 in p.types),
        "gasStation" to (10 in p.types),
        "washing" to (9 in p.types),
        "services" to p.services.map(::service),
        "fuelServices" to p.services.filter { it.fuel }.map(::service),
        "abilityPPay" to p.abilityPPay,
        "abilityRefuelAtTRK" to p.abilityRefuelAtTRK,
        "enabled" to p.enabled,
        "serviceWashes" to p.washServices.map { mapOf("id" to it.first, "name" to it.second) },
        "abilityWash" to p.washAbilities.map { mapOf("id" to it.first, "name" to it.second) },
        "tireOptions" to p.tireTypes.map {
            val services = p.tireServices.map { s -> mapOf("id" to s.first, "name" to s.second, "price" to 0.0) }
            mapOf("tireType" to mapOf("id" to it), "tireServices" to services)
        },
        "phones" to p.phones,
        "currencyUnit" to p.currencyUnit,
        // A point with no terminals of its own is sent without the list: the app then pays at the point itself.
        "terminals" to p.terminals.takeIf { it.isNotEmpty() }?.map {
            linkedMapOf(
                "idCont" to it.idCont, "idEmit" to it.idEmit, "idLocal" to it.idLocal, "canManageCards" to it.canManageCards,
                "virtual" to it.virtual, "ppayBarcode" to it.ppayBarcode, "ppayTRK" to (it.station != null),
            )
        },
    )
}
