// Stand-in for the app's servers: what the address services know: the towns cards are
// delivered to, the cities cargo is insured between, and post codes.
package stubs.server

/** A town of the card delivery list (GET api/v1/towns). */
data class Town(val id: String, val name: String, val region: String)

/** A city of the cargo address search (POST cargo/addresses/search). */
data class CargoCity(val kladrId: String?, val name: String, val region: String?, val country: String? = "Россия")

class CitiesState {
    val towns = mutableListOf<Town>()
    val cargoCities = mutableListOf<CargoCity>()
    /** Post code -> its description (GET index/description). */
    val postCodes = mutableMapOf<String, String>()
}
