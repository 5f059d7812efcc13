// Stand-in for the manager API's bills service and the acquiring log: the invoices each company was
// issued (by PPR, type BILL) or made itself (type BILLA), and the online payments the app logged.
package stubs.server

import com.google.gson.JsonObject
import java.time.ZonedDateTime

/** One invoice of company [companyId]; [type] is "BILL" for one PPR issued, "BILLA" for one the user made. */
class BillRecord(
    val id: String,
    val companyId: String,
    val docNum: String,
    val type: String,
    val summa: Double,
    val date: ZonedDateTime,
    var canDelete: Boolean,
)

/** What the bills service knows; kept in ServerState.bills. */
class BillsState {
    /** Every invoice, in the order it was issued. */
    val bills = mutableListOf<BillRecord>()
    /** The payment results the app logged (POST /v1/acquiring), each the body it sent plus "account". */
    val payments = mutableListOf<JsonObject>()
    private var lastNumber = 0

    fun nextNumber(): String = (1000 + ++lastNumber).toString()

    /** An invoice PPR issued to the company [daysAgo] days ago; the user cannot delete it. */
    fun addPprBill(companyId: String, summa: Double, daysAgo: Long = 0): BillRecord =
        BillRecord(java.util.UUID.randomUUID().toString(), companyId, nextNumber(), "BILL", summa,
            ZonedDateTime.now().minusDays(daysAgo), false).also { bills += it }

    /** An invoice the company's manager made [daysAgo] days ago. */
    fun addUserBill(companyId: String, summa: Double, daysAgo: Long = 0): BillRecord =
        BillRecord(java.util.UUID.randomUUID().toString(), companyId, nextNumber(), "BILLA", summa,
            ZonedDateTime.now().minusDays(daysAgo), true).also { bills += it }
}
