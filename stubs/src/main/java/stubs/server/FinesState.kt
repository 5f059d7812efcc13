// Stand-in for the fines service of the manager API (IFinesApi): the fleet's traffic fines with
// their payment and auto-pay states and their camera photos.
package stubs.server

import java.time.LocalDate
import java.time.LocalDateTime

/** What the fines service knows; kept in ServerState.fines. */
class FinesState {
    val fines = mutableListOf<FineRecord>()
    /** The query of each list request, in the order they came. */
    val listQueries = mutableListOf<Map<String, String>>()
}

class FineRecord(
    val id: String,
    val billId: String,
    val carNumber: String,
    val amount: Double,
    val offenseDate: LocalDateTime,
    val billDate: LocalDate,
    /** FineWebState number: 0 not paid, 1 paid, 2 in process... */
    var webState: Int = 0,
    /** FinePayState number of the state payment service: 0 not paid, 1 paid, 2 cancelled. */
    var payState: Int = 0,
    /** FineAutoPayState number: 0 no auto pay ... 6 ready for auto pay. */
    var autoPayState: Int = 0,
    val article: String = "",
    val location: String = "",
    val discountPercent: Int = 50,
    val discountUntil: LocalDate = billDate.plusDays(20),
    val photos: List<String> = emptyList(),
)
