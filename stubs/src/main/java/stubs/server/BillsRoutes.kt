// Stand-in for the manager API's bills endpoints (IManagerBillsApi under API_MANAGER) and the
// acquiring log (ILogPaymentApi, /v1/acquiring): invoices are made, listed, sent as PDF and deleted
// for the manager's current company, from BillsState.
package stubs.server

import java.time.format.DateTimeFormatter

object BillsRoutes {

    private const val M = AccountRoutes.MANAGER
    private val ISO = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    fun register(routes: RouteTable) {
        // createBill: a new invoice of the current company for the sum; answers its id.
        routes.post("${M}firms/bills") { request, state ->
            val company = company(request, state)
            val sum = request.param("sum").toDoubleOrNull()?.takeIf { it > 0 }
                ?: throw ApiException(400, "400", "Wrong sum")
            val bill = BillRecord(state.newId(), company, state.bills.nextNumber(), "BILLA", sum, java.time.ZonedDateTime.now(), true)
            state.bills.bills += bill
            Response.json(mapOf("id" to bill.id))
        }
        // getUserBills / getPprBills: the current company's invoices of the type, newest first, paged.
        routes.get("${M}firms/current/bills") { request, state ->
            val company = company(request, state)
            val type = request.param("type")
            val found = state.bills.bills.filter { it.companyId == company && it.type == type }.asReversed()
            val offset = request.optParam("offset")?.toInt() ?: 0
            val limit = request.optParam("limit")?.toInt() ?: found.size
            Response.json(mapOf("count" to found.size, "bills" to found.drop(offset).take(limit).map(::json)))
        }
        // downloadBill (and DownloadFileService's bills/{id} URL): the invoice as a PDF.
        routes.get("${M}bills/{id}") { request, state ->
            val bill = bill(request, state)
            Response(200, pdf("Invoice ${bill.docNum} sum ${"%.2f".format(java.util.Locale.US, bill.summa)} RUB"), "application/pdf")
        }
        routes.delete("${M}bills/{id}") { request, state ->
            val bill = bill(request, state)
            if (!bill.canDelete) throw ApiException(403, "403", "The invoice cannot be deleted")
            state.bills.bills.remove(bill)
            Response.ok()
        }
        // ILogPaymentApi.logPayment: the outcome of an online payment, kept as sent.
        routes.post("/v1/acquiring") { request, state ->
            val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
            state.bills.payments += request.json().apply { addProperty("account", account.accountName) }
            Response.ok()
        }
    }

    private fun company(request: Request, state: ServerState): String {
        val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
        if (account.role != Roles.MANAGER) throw ApiException(403, "403", "Managers only")
        val manager = state.home.managers[account.accountName]
        return manager?.companies?.firstOrNull { it.idCont == manager.currentCompanyId }?.idCont
            ?: manager?.companies?.firstOrNull()?.idCont ?: account.company?.idCont
            ?: throw ApiException(404, "404", "No company")
    }

    private fun bill(request: Request, state: ServerState): BillRecord {
        val company = company(request, state)
        return state.bills.bills.firstOrNull { it.id == request.pathVars["id"] && it.companyId == company }
            ?: throw ApiException(404, "404", "No such invoice")
    }

    private fun json(bill: BillRecord) = linkedMapOf(
        "id" to bill.id, "docNum" to bill.docNum, "docType" to bill.type, "summa" to bill.summa,
        "docDate" to bill.date.format(ISO), "docDateFull" to bill.date.format(ISO),
        "durationDate" to bill.date.plusDays(5).format(ISO), "statusName" to "Не оплачен", "canDelete" to bill.canDelete,
    )

    /** A one-page PDF showing [text] (ASCII). */
    private fun pdf(text: String): String {
        val content = "BT /F1 14 Tf 72 720 Td (${text.replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString()
    }
}
