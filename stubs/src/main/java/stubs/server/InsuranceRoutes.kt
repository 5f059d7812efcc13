// Stand-in for the insurance services of the manager API (ICargoInsuranceApi, IOsagoInsuranceApi; the
// cargo cities are CitiesRoutes'): cargo waybills are priced from the tariffs and the
// cover, registered against the company's balance and listed as policies; a car's OSAGO offer search
// stays pending for a few reads, then holds the insurers' offers, priced from the car.
package stubs.server

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object InsuranceRoutes {

    private const val M = AccountRoutes.MANAGER
    /** The commercial service id of cargo insurance, as the app checks it among the enabled services. */
    const val CARGO_SERVICE_ID = "D098F3BC89FEE267E053024A14ACA851"
    private val OFFER_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    private val SENT_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    fun register(routes: RouteTable) {
        routes.get("${M}cargo/waybills/tariffs") { request, state ->
            account(request, state)
            Response.json(state.insurance.cargoTariffs.map { mapOf("cover" to it.cover, "premium" to it.premium) })
        }
        // The company's registered waybills (its policies), newest first, in one page.
        routes.get("${M}cargo/waybills") { request, state ->
            val contId = contId(account(request, state), state)
            val policies = state.insurance.waybills.values.filter { it.contId == contId && it.tripTicket != null }.reversed()
            Response.json(mapOf(
                "data" to policies.map(::policy),
                "meta" to mapOf("page" to 1, "pageSize" to policies.size, "pageCount" to 1,
                    "totalElements" to policies.size, "lastPage" to true),
            ))
        }
        // A waybill calculation: the premium of the chosen cover.
        routes.post("${M}cargo/waybills") { request, state ->
            val account = account(request, state)
            val body = request.json()
            val cover = body.get("cover").asBigDecimal
            val waybill = CargoWaybill(
                state.insurance.nextId(), account.accountName, contId(account, state), body.get("dateStart").asLong,
                body.get("fromCityName").asString, body.get("fromCityKladr").asString,
                body.get("toCityName").asString, body.get("toCityKladr").asString, cover, premium(cover, state),
            )
            state.insurance.waybills[waybill.id] = waybill
            Response.json(mapOf("id" to waybill.id, "errorCode" to 0, "premium" to waybill.premium.toPlainString()))
        }
        // Registering a calculated waybill under its number; the premium is paid from the company's balance.
        routes.post("${M}cargo/waybills/{id}/register") { request, state ->
            val account = account(request, state)
            val waybill = waybill(request, state, account)
            if (state.catalogs.services[CARGO_SERVICE_ID]?.state != "ON") throw ApiException(400, "50208", "Сервис страхования грузов не подключен")
            val balance = state.home.balances[waybill.contId] ?: 0.0
            if (BigDecimal.valueOf(balance) < waybill.premium) throw ApiException(400, "50207", "Недостаточно средств на балансе")
            state.home.balances[waybill.contId] = balance - waybill.premium.toDouble()
            waybill.tripTicket = request.json().get("tripTicket").asString
            waybill.number = "ГР-${waybill.id}"
            Response.ok()
        }
        routes.get("${M}cargo/waybills/{id}/policy") { request, state ->
            val waybill = waybill(request, state, account(request, state))
            if (waybill.tripTicket == null) throw ApiException(404, "10000", "Полис не найден")
            if (!waybill.haveFile) throw ApiException(400, "10001", "Документ полиса еще не готов")
            Response.json(mapOf("url" to "${StubServer.serverUrl}files/cargo/${waybill.id}.pdf"))
        }
        // The account's cars matching q (number or model), expiring policies first, paged.
        routes.get("${M}cars") { request, state ->
            val account = account(request, state)
            val q = request.optParam("q").orEmpty()
            val found = state.insurance.cars.filter {
                it.account == account.accountName &&
                    (q.isEmpty() || it.number.contains(q, true) || it.modelName.contains(q, true))
            }.sortedBy { it.osagoExpiresAt ?: Long.MAX_VALUE }
                .let { if (request.optParam("sortOrder").equals("desc", true)) it.reversed() else it }
            val page = found.drop(request.optParam("offset")?.toInt() ?: 0).take(request.optParam("limit")?.toInt() ?: 1000)
            Response.json(mapOf("carList" to page.map { car(it, state) }, "count" to found.size))
        }
        // A car with its offer search: started on the first read if there is none; the insurers'
        // offers come in after readsUntilOffersReady pending reads.
        routes.get("${M}cars/{carId}") { request, state ->
            val car = car(request, state)
            val process = car.process ?: OsagoProcess(
                state.insurance.nextId(), car.car, car.ownerName, car.ownerInn, car.ownerName, car.ownerInn,
                LocalDate.now().plusDays(10),
            ).also { car.process = it }
            if (process.status == "IN_PROGRESS" && ++process.reads > state.insurance.readsUntilOffersReady) {
                state.insurance.insurers.forEach { insurer ->
                    process.offers += OsagoOffer(state.insurance.nextId(), insurer.name, offerPremium(insurer, process.car),
                        System.currentTimeMillis() / 1000)
                }
                process.status = "COMPLETE"
            }
            Response.json(car(car, state))
        }
        // A new offer search from the registration form's data.
        routes.post("${M}cars/{carId}/osago-offers/search") { request, state ->
            val car = car(request, state)
            val data = request.json().getAsJsonObject("osago").getAsJsonObject("data")
            val sent = data.getAsJsonArray("cars")[0].asJsonObject
            val process = OsagoProcess(
                state.insurance.nextId(), processCar(sent, car),
                data.getAsJsonObject("holder").get("name").asString, data.getAsJsonObject("holder").get("inn").asString,
                data.getAsJsonObject("owner").get("name").asString, data.getAsJsonObject("owner").get("inn").asString,
                LocalDateTime.parse(sent.get("dateStart").asString, SENT_DATE).toLocalDate(),
            )
            car.process = process
            Response.json(mapOf("requestId" to process.id, "success" to true, "message" to null))
        }
        // Registering an offer: the insurer's request number for the policy.
        routes.post("${M}osago-offer-request/{offerId}") { request, state ->
            val account = account(request, state)
            val offerId = request.pathVars.getValue("offerId")
            val offer = state.insurance.cars.filter { it.account == account.accountName }
                .flatMap { it.process?.offers.orEmpty() }.firstOrNull { it.id == offerId }
                ?: throw ApiException(404, "404", "Предложение не найдено")
            val number = offer.requestNumber ?: "ОС-${state.insurance.nextId()}".also {
                offer.requestNumber = it
                state.insurance.osagoRequests[offerId] = it
            }
            Response.json(mapOf("requestNumber" to number))
        }
    }

    private fun account(request: Request, state: ServerState) = AccountRoutes.account(CiamRoutes.token(request, state), state)

    private fun contId(account: AccountRecord, state: ServerState) =
        state.home.managers[account.accountName]?.let { it.currentCompanyId ?: it.companies.firstOrNull()?.idCont }
            ?: account.company?.idCont ?: account.accountName

    private fun waybill(request: Request, state: ServerState, account: AccountRecord): CargoWaybill =
        state.insurance.waybills[request.pathVars.getValue("id")]?.takeIf { it.contId == contId(account, state) }
            ?: throw ApiException(404, "10000", "Полис не найден")

    private fun car(request: Request, state: ServerState): OsagoCarRecord {
        val account = account(request, state)
        return state.insurance.cars.firstOrNull { it.id == request.pathVars.getValue("carId") && it.account == account.accountName }
            ?: throw ApiException(404, "404", "Машина не найдена")
    }

    /** A tariff's own premium for its cover; a larger cover pays the rate of the largest tariff. */
    private fun premium(cover: BigDecimal, state: ServerState): BigDecimal {
        val tariffs = state.insurance.cargoTariffs
        tariffs.firstOrNull { it.cover.compareTo(cover) == 0 }?.let { return it.premium }
        val largest = tariffs.maxByOrNull { it.cover } ?: throw ApiException(400, "400", "Нет тарифов")
        if (cover < largest.cover) throw ApiException(400, "400", "Нет тарифа на сумму $cover")
        return cover.multiply(largest.premium).divide(largest.cover, 2, RoundingMode.HALF_UP).stripTrailingZeros()
    }

    /** The insurer's base premium by the engine power, trailer and passenger seats of the car. */
    private fun offerPremium(insurer: OsagoInsurer, car: JsonObject): BigDecimal {
        val power = car.get("power").asDouble
        val powerRate = when {
            power <= 70 -> "1.0"; power <= 100 -> "1.1"; power <= 120 -> "1.2"; power <= 150 -> "1.4"; else -> "1.6"
        }
        var premium = insurer.basePremium.multiply(BigDecimal(powerRate))
        if (car.get("haveTrailer").asInt == 1) premium = premium.multiply(BigDecimal("1.16"))
        return premium.setScale(2, RoundingMode.HALF_UP)
    }

    /** The offer search's car as the form sent it (govNumber joined with the region, dates as local date-times). */
    private fun processCar(sent: JsonObject, car: OsagoCarRecord): JsonObject {
        fun text(name: String) = sent.get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        fun seconds(name: String) = text(name).takeIf { it.isNotEmpty() }
            ?.let { LocalDateTime.parse(it, SENT_DATE).atZone(ZoneId.systemDefault()).toEpochSecond().toString() }.orEmpty()
        val plate = Regex("^(.*\\D)(\\d{2,3})$").find(text("govNumber"))
        return JsonObject().apply {
            addProperty("id", text("id")); addProperty("category", text("category"))
            addProperty("govNumber", plate?.groupValues?.get(1) ?: text("govNumber")); addProperty("govRegion", plate?.groupValues?.get(2) ?: "")
            addProperty("haveTrailer", if (sent.get("haveTrailer").asBoolean) 1 else 0)
            addProperty("maker", text("maker")); addProperty("model", text("model"))
            addProperty("maxPassengers", sent.get("maxPassengers")?.takeUnless { it.isJsonNull }?.asInt ?: 0)
            addProperty("maxWeight", sent.get("maxWeight").asInt); addProperty("power", sent.get("power").asDouble)
            addProperty("year", sent.get("year").asInt); addProperty("vin", text("vin")); addProperty("type", text("type"))
            addProperty("ownerCity", text("cityOfUse")); addProperty("ownerRegion", text("regionOfUse"))
            addProperty("stsDate", seconds("stsDate")); addProperty("stsSerial", text("stsSeries")); addProperty("stsNumber", text("stsNumber"))
            addProperty("ptsDate", seconds("ptsDate")); addProperty("ptsSeries", text("ptsSeries")); addProperty("ptsNumber", text("ptsNumber"))
            addProperty("psmDate", seconds("psmDate")); addProperty("psmSeries", text("psmSeries")); addProperty("psmNumber", text("psmNumber"))
            addProperty("eptsDate", seconds("eptsDate")); addProperty("eptsSeries", text("eptsSeries")); addProperty("eptsNumber", text("eptsNumber"))
        }.also { if (it.get("id").asString.isEmpty()) it.addProperty("id", car.car.get("id").asString) }
    }

    private fun policy(it: CargoWaybill) = linkedMapOf(
        "id" to it.id, "contId" to it.contId, "haveFile" to it.haveFile, "premium" to it.premium, "dateStart" to it.dateStart,
        "fromCityKladr" to it.fromCityKladr, "toCityKladr" to it.toCityKladr, "fromCityName" to it.fromCityName,
        "toCityName" to it.toCityName, "insurer" to "СК Страхование грузов", "status" to it.businessStatus,
        "cover" to it.cover, "number" to it.number, "tripTicket" to it.tripTicket, "businessStatus" to it.businessStatus,
    )

    private fun car(it: OsagoCarRecord, state: ServerState): Map<String, Any?> {
        val now = System.currentTimeMillis() / 1000
        val status = it.osagoExpiresAt?.let { end ->
            val days = (end - now) / 86400
            when { days <= 0 -> "EXPIRED"; days <= 30 -> "EXPIRING"; else -> "ACTUAL" }
        }
        return linkedMapOf(
            "id" to it.id, "carPropertiesId" to it.propertiesId, "carNumber" to it.number, "carRegion" to it.region,
            "department" to it.department?.let { name -> mapOf("name" to name) },
            "employee" to it.employeeName?.let { name -> mapOf("name" to name, "phone" to it.employeePhone.orEmpty()) },
            "modelName" to it.modelName, "isCargo" to if (it.isCargo) 1 else 0,
            "osago" to mapOf("actualStatus" to status, "carNumber" to it.number, "expiredAt" to it.osagoExpiresAt?.toString(),
                "insurerName" to it.insurerName, "startDate" to null),
            "osagoOfferProcess" to it.process?.let { process -> process(process, it) },
            "requestId" to null,
        )
    }

    private fun process(process: OsagoProcess, car: OsagoCarRecord): Map<String, Any?> {
        val start = process.policyStart.atStartOfDay(ZoneId.systemDefault())
        val end = process.policyStart.plusYears(1).minusDays(1).atTime(23, 59, 59).atZone(ZoneId.systemDefault())
        return linkedMapOf(
            "status" to process.status, "holderInn" to process.holderInn, "holderName" to process.holderName,
            "id" to process.id, "idCar" to car.id, "ownerInn" to process.ownerInn, "ownerName" to process.ownerName,
            "osagoOfferProcessCars" to process.car,
            "osagoOffers" to process.offers.map { offer ->
                linkedMapOf(
                    "id" to offer.id, "insurer" to offer.insurer, "premium" to offer.premium, "status" to "READY",
                    "createdAt" to offer.createdAt.toString(), "expiredAt" to (offer.createdAt + 3 * 86400).toString(),
                    "idCarProperties" to car.propertiesId, "policyStartAt" to start.format(OFFER_DATE),
                    "policyEndAt" to end.format(OFFER_DATE), "carNumber" to car.number,
                    "osagoPolicyCRMRequest" to offer.requestNumber?.let { mapOf("id" to offer.id, "requestNumber" to it) },
                )
            },
            "osagoOfferProcessBusinessStatus" to process.status,
        )
    }
}
