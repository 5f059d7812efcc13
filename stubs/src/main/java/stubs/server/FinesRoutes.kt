// Stand-in for the fines service (IFinesApi under the manager base URL): the list is filtered by
// bill dates, offense dates, amounts, web states and text, sorted and paged; a fine's photos come
// as base64 strings; an auto-pay state set on a fine is kept.
package stubs.server

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object FinesRoutes {

    private const val M = AccountRoutes.MANAGER
    private val DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    private val STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    fun register(routes: RouteTable) {
        routes.get("${M}fines/") { request, state ->
            CiamRoutes.token(request, state)
            state.fines.listQueries += request.query
            fun day(name: String) = request.optParam(name)?.takeIf { it.isNotEmpty() }?.let { LocalDate.parse(it, DAY) }
            val from = day("dateFrom")
            val to = day("dateTo")
            val offenseFrom = day("offenseStartDate")
            val offenseTo = day("offenseEndDate")
            val min = request.optParam("payBillAmountMin")?.toDouble()
            val max = request.optParam("payBillAmountMax")?.toDouble()
            val webStates = request.optParam("webStates").orEmpty().split(",").filter { it.isNotBlank() }.map { it.toInt() }
            val text = request.optParam("q").orEmpty()
            val found = state.fines.fines.filter {
                (from == null || !it.billDate.isBefore(from)) && (to == null || !it.billDate.isAfter(to)) &&
                    (offenseFrom == null || !it.offenseDate.toLocalDate().isBefore(offenseFrom)) &&
                    (offenseTo == null || !it.offenseDate.toLocalDate().isAfter(offenseTo)) &&
                    (min == null || it.amount >= min) && (max == null || it.amount <= max) &&
                    (webStates.isEmpty() || it.webState in webStates) &&
                    (text.isEmpty() || listOf(it.billId, it.carNumber, it.article, it.location).any { field -> field.contains(text, true) })
            }
            val order: Comparator<FineRecord> = when (request.optParam("sortBy")) {
                // The app asks DATE with ASC for newest first (and DESC for oldest first).
                "DATE" -> compareByDescending { it.offenseDate }
                "SUM" -> compareBy { it.amount }
                "BILL_DATE" -> compareBy { it.billDate }
                // ATTENTION: the unpaid ones whose discount ends soonest weigh most.
                else -> compareBy<FineRecord> { it.payState != 0 }.thenBy { it.discountUntil }.reversed()
            }
            val sorted = found.sortedWith(if (request.optParam("sortOrder") == "DESC") order.reversed() else order)
            val page = sorted.drop(request.optParam("offset")?.toInt() ?: 0).take(request.optParam("limit")?.toInt() ?: 1000)
            Response.json(mapOf("finesList" to page.map(::json), "count" to found.size))
        }
        routes.get("${M}fines/{idFine}/photo") { request, state ->
            CiamRoutes.token(request, state)
            Response.json(fine(request, state).photos)
        }
        routes.post("${M}fines/{idFine}/auto-pay-state/{autoPayStateId}") { request, state ->
            CiamRoutes.token(request, state)
            val fine = fine(request, state)
            val autoPayState = request.pathVars.getValue("autoPayStateId").toInt()
            if (autoPayState !in 0..8) throw ApiException(400, "400", "Unknown auto pay state $autoPayState")
            if (fine.payState != 0) throw ApiException(409, "409", "The fine is not payable")
            fine.autoPayState = autoPayState
            Response.json(json(fine))
        }
    }

    private fun fine(request: Request, state: ServerState): FineRecord =
        state.fines.fines.firstOrNull { it.id == request.pathVars["idFine"] } ?: throw ApiException(404, "404", "No such fine")

    private fun json(it: FineRecord) = mapOf(
        "idFine" to it.id, "billId" to it.billId, "gisStateId" to it.payState, "isPaymentByDriverOn" to 0,
        "autoPayState" to it.autoPayState, "number" to it.carNumber, "sts" to null,
        "offenseDate" to it.offenseDate.format(STAMP), "paymentDate" to null,
        "lastBillDate" to it.billDate.format(DAY), "payBillDate" to it.billDate.format(DAY),
        "gisDiscountUpToDate" to it.discountUntil.format(DAY), "autoPayDate" to null,
        "gisDiscount" to it.discountPercent, "offenseArticle" to it.article, "offenseLocation" to it.location,
        "payBillAmount" to it.amount, "discountAmount" to it.amount * (100 - it.discountPercent) / 100,
        "isFinesMonitoringOn" to true, "finesAutoPayOn" to false, "hasPhoto" to it.photos.isNotEmpty(),
    )
}
