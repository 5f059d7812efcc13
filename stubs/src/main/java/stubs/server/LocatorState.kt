// Stand-in for the app's servers: what the locator service knows (points, fuels, brands, car wash
// services and abilities). Tests add them; the locator endpoints answer from them.
package stubs.server

/** A fuel or other service a point sells; fuel ones are the locator's fuel filters. */
data class LocatorService(val id: Int, val name: String, val fuel: Boolean = true, val price: Double? = null, val unit: String = "л")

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
    /** The product network (contract id) the point belongs to, if any. */
    var idCont: String? = null,
    var phones: List<String> = emptyList(),
    /** The currency of the point's prices ("руб" for roubles). */
    var currencyUnit: String = "руб",
)

data class LocatorBrand(val id: Int, val name: String, val topOrder: Int? = null)

class LocatorState {
    val points = linkedMapOf<String, LocatorPoint>()
    val brands = mutableListOf<LocatorBrand>()
    val services = mutableListOf<LocatorService>()
    val washServices = mutableListOf<Pair<Int, String>>()
    val washAbilities = mutableListOf<Pair<Int, String>>()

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
