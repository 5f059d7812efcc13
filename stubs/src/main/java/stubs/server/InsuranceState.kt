// Stand-in for the insurance services of the manager API (cargo insurance of waybills, OSAGO offers
// for the fleet's cars): what they keep, in ServerState.insurance.
package stubs.server

import java.math.BigDecimal

/** A cargo cover on offer and its premium. */
data class CargoTariff(val cover: BigDecimal, val premium: BigDecimal)

/**
 * A cargo waybill: calculated (premium known, not yet registered) or registered under a waybill
 * number, when it becomes a policy in the company's list. The insurer issues the policy later.
 */
class CargoWaybill(
    val id: String,
    val account: String,
    val contId: String,
    val dateStart: Long,
    val fromCityName: String,
    val fromCityKladr: String,
    val toCityName: String,
    val toCityKladr: String,
    val cover: BigDecimal,
    val premium: BigDecimal,
) {
    var tripTicket: String? = null
    var number: String = ""
    var businessStatus = "IN_PROCESS"
    val haveFile get() = businessStatus == "COMPLETED"
}

/** An insurer that quotes OSAGO: its base premium for a car of up to 100 hp. */
data class OsagoInsurer(val name: String, val basePremium: BigDecimal)

/** A car of a company's fleet, with its OSAGO policy (expiry in epoch seconds) and latest offer process. */
class OsagoCarRecord(
    val id: String,
    val account: String,
    val number: String,
    val region: String,
    val modelName: String,
    val car: com.google.gson.JsonObject,
    var osagoExpiresAt: Long?,
    var insurerName: String? = null,
    val ownerName: String = "",
    val ownerInn: String = "",
    val isCargo: Boolean = false,
    val employeeName: String? = null,
    val employeePhone: String? = null,
    val department: String? = null,
) {
    val propertiesId = "P$id"
    var process: OsagoProcess? = null
}

/** An offer search for a car: pending until the insurers have answered, then its offers. */
class OsagoProcess(
    val id: String,
    val car: com.google.gson.JsonObject,
    val holderName: String,
    val holderInn: String,
    val ownerName: String,
    val ownerInn: String,
    val policyStart: java.time.LocalDate,
) {
    var status = "IN_PROGRESS"
    var reads = 0
    val offers = mutableListOf<OsagoOffer>()
}

class OsagoOffer(val id: String, val insurer: String, val premium: BigDecimal, val createdAt: Long) {
    var requestNumber: String? = null
}

class InsuranceState {
    val cargoTariffs = mutableListOf<CargoTariff>()
    /** Waybills by id. */
    val waybills = linkedMapOf<String, CargoWaybill>()
    val insurers = mutableListOf<OsagoInsurer>()
    val cars = mutableListOf<OsagoCarRecord>()
    /** Reads of a car's pending offer search before the insurers' offers are in. */
    var readsUntilOffersReady = 2
    /** OSAGO registration requests: offer id -> request number. */
    val osagoRequests = linkedMapOf<String, String>()
    private var lastId = 5000

    fun nextId(): String = (++lastId).toString()

    /** The insurer issues a registered cargo policy: its document can be downloaded. */
    @Synchronized
    fun issue(waybillId: String) {
        waybills.getValue(waybillId).businessStatus = "COMPLETED"
    }

    /** A fleet car of the account (a manager's login) whose OSAGO ends in [daysLeft] days, or has none if null. */
    @Synchronized
    fun addCar(
        account: String,
        number: String,
        region: String,
        maker: String,
        model: String,
        daysLeft: Long?,
        ownerName: String = "",
        ownerInn: String = "",
        power: Double = 100.0,
        year: Int = 2020,
        vin: String = "",
        stsSerial: String = "",
        stsNumber: String = "",
        stsDate: java.time.LocalDate? = null,
        city: String = "",
        ownerRegion: String = "",
    ): OsagoCarRecord {
        val id = nextId()
        val car = com.google.gson.JsonObject().apply {
            addProperty("id", "C$id"); addProperty("category", "B"); addProperty("govNumber", number)
            addProperty("govRegion", region); addProperty("haveTrailer", 0); addProperty("maker", maker)
            addProperty("model", model); addProperty("maxPassengers", 0); addProperty("maxWeight", 1800)
            addProperty("power", power); addProperty("year", year); addProperty("vin", vin)
            addProperty("stsSerial", stsSerial); addProperty("stsNumber", stsNumber)
            addProperty("stsDate", stsDate?.let { epochSeconds(it).toString() } ?: "")
            addProperty("ownerCity", city); addProperty("ownerRegion", ownerRegion); addProperty("type", "")
        }
        val expires = daysLeft?.let { System.currentTimeMillis() / 1000 + it * 86400 }
        return OsagoCarRecord(id, account.uppercase(), number, region, "$maker $model", car, expires, ownerName = ownerName, ownerInn = ownerInn)
            .also { cars.add(it) }
    }

    companion object {
        fun epochSeconds(day: java.time.LocalDate): Long = day.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()
    }
}
