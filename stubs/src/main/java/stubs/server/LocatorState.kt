// Stand-in for the app's servers: what the locator service knows (points with their terminals and the PPR Pay
// stations behind them, fuels, brands, car wash services and abilities). Tests add them; the locator and PPR
// Pay station endpoints answer from them.
package stubs.server

/**
 * A fuel or other service a point sells; fuel ones are the locator's fuel filters. [priceDate] is the day its
 * price was set (the point card shows it beside the price).
 */
data class LocatorService(
    val id: Int,
    val name: String,
    val fuel: Boolean = true,
    val price: Double? = null,
    val unit: String = "л",
    val priceDate: java.time.LocalDate = java.time.LocalDate.now(),
)

/** A point of the locator. [types] are its point types (8 fuel, 10 gas, 9 car wash, 22 tyres). */
data class LocatorPoint(
    val id: String,
    var name: String,
    var latitude: Double,
    var longitude: Double,
    var address: String = "",
    var types: List<Int> = listOf(8),
    var brand: LocatorBrand? = null,
    var services: List<LocatorService> = emptyList(),
    var abilityPPay: Boolean = false,
    var abilityRefuelAtTRK: Boolean = false,
    var enabled: Boolean = true,
    var washServices: List<Pair<Int, String>> = emptyList(),
    var washAbilities: List<Pair<Int, String>> = emptyList(),
    /** Tyre types served: 1 passenger cars, 2 trucks, 3 special equipment. */
    var tireTypes: List<Int> = emptyList(),
    /** Tyre services (1 season storage), sent with each of the point's tyre types. */
    var tireServices: List<Pair<Int, String>> = emptyList(),
    /** The product network (contract id) the point belongs to, if any. */
    var idCont: String? = null,
    var phones: List<String> = emptyList(),
    /** The currency of the point's prices ("руб" for roubles). */
    var currencyUnit: String = "руб",
    var terminals: List<LocatorTerminal> = emptyList(),
)

/**
 * A terminal of a point (the app's Terminal), by its contract id; [station] is its PPR Pay set-up (columns,
 * warnings, limits) when it takes orders from the car.
 */
data class LocatorTerminal(
    val idCont: String,
    val idEmit: Int = 1,
    val idLocal: Int = 1,
    val ppayBarcode: Boolean = false,
    val station: TrkStation? = null,
    val canManageCards: Boolean = false,
    val virtual: Boolean = false,
)

data class LocatorBrand(val id: Int, val name: String, val topOrder: Int? = null)

class LocatorState {
    val points = linkedMapOf<String, LocatorPoint>()
    val brands = mutableListOf<LocatorBrand>()
    val services = mutableListOf<LocatorService>()
    val washServices = mutableListOf<Pair<Int, String>>()
    val washAbilities = mutableListOf<Pair<Int, String>>()

    /** The station behind the terminal [idCont] of a point, if it takes orders from the car. */
    fun station(idCont: String?): TrkStation? =
        points.values.flatMap { it.terminals }.firstOrNull { it.idCont == idCont }?.station

    @Synchronized
    fun addPoint(point: LocatorPoint): LocatorPoint {
        points[point.id] = point
        point.brand?.let { if (it !in brands) brands += it }
        point.services.forEach { if (it !in services) services += it }
        point.washServices.forEach { if (it !in washServices) washServices += it }
        point.washAbilities.forEach { if (it !in washAbilities) washAbilities += it }
        return point
    }
}
