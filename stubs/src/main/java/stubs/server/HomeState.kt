// Stand-in for the app's servers: what they know for the home screens (card states and limits, notices,
// feedback received, review-request configs and the CMS collections).
package stubs.server

import com.google.gson.JsonObject

/** The employee side of a card: its state (1 works, -1 is being blocked), holder and limits. */
data class CardInfoRecord(
    var stateId: Int = 1,
    var holderName: String = "",
    var headCompanyName: String = "",
    /** The total limit in roubles, if any, and what has been spent of it. */
    var sumLimit: Long? = null,
    var spent: Long = 0,
    var availableSum: Long? = null,
    /** The card's online limits, each by service: service id, name, unit and size (PPR Pay from the car). */
    var onlineLimits: List<Map<String, Any?>> = emptyList(),
)

/** A push message the notice service keeps, on one topic, created at [dateCreate] (yyyy-MM-dd'T'HH:mm:ss.SSSZ). */
data class NoticeRecord(
    val id: String,
    val topic: String,
    val title: String,
    val text: String,
    val dateCreate: String,
    val url: String? = null,
)

/** What the manager API knows of a manager: its companies, the chosen one, its permissions and balances. */
data class ManagerRecord(
    val companies: MutableList<CompanyRecord> = mutableListOf(),
    var currentCompanyId: String? = null,
    val permissions: MutableList<String> = mutableListOf(),
    var businessType: Int = 0,
)

class HomeState {
    /** Managers by account name. */
    val managers = mutableMapOf<String, ManagerRecord>()
    /** Balance and digital wallet of each company, by its id. */
    val balances = mutableMapOf<String, Double>()
    val wallets = mutableMapOf<String, Double>()
    /** Commercial services (commercial-srv) switched on, by id. */
    val enabledServices = mutableSetOf<String>()

    val cardInfo = mutableMapOf<String, CardInfoRecord>()
    val notices = mutableListOf<NoticeRecord>()
    /** Feedback received: the body the app sent, with "api" EMPLOYEE or MANAGER and the sender's account. */
    val feedback = mutableListOf<JsonObject>()
    /** Review-request versions switched on: their users are asked once for a review. */
    val reviewVersions = mutableSetOf<Int>()
    /** Review requests logged: the account name and version. */
    val reviewLog = mutableListOf<Pair<String, Int>>()
    /** The CMS collections, by name; each item a JSON object with an "id". */
    val cms = mutableMapOf<String, MutableList<JsonObject>>()

    fun info(number: String) = cardInfo.getOrPut(number) { CardInfoRecord() }

    fun addCmsItem(collection: String, item: JsonObject) {
        cms.getOrPut(collection) { mutableListOf() }.add(item)
    }
}
