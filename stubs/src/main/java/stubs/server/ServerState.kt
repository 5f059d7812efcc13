// Stand-in for the app's servers: the in-memory state they answer from. Tests add what the servers
// would know (phones, accounts, cards, modules down) and read what a user would see elsewhere (the SMS).
package stubs.server

import java.security.SecureRandom

/** Account roles as the servers name them (the app's UserRole.serverName). */
object Roles {
    const val EMPLOYEE_BY_PHONE = "EMPLOYEE_BY_PHONE"
    const val MANAGER = "MANAGER"
    const val EMPLOYEE_BY_CARD = "EMPLOYEE_BY_CARD"
    const val PRECLIENT = "PRECLIENT"
    const val ANONYMOUS = "ANONYMOUS"
}

/** A server module as the status endpoint reports it; status 1 works, 0 is down until [downUntil]. */
data class ModuleState(
    val id: String,
    var title: String = "",
    var description: String = "",
    var downUntil: Long = 0,
) {
    fun isDown(now: Long) = downUntil > now
}

data class PreclientInfo(
    val id: String,
    var email: String = "",
    var inn: String = "",
    var fullName: String = "",
    var companyName: String = "",
    var opportunityId: String? = null,
    /** The address as the app sent it (AddressInfoPostDto), if any. */
    var address: com.google.gson.JsonObject? = null,
)

data class AccountRecord(
    val phone: String,
    val role: String,
    val accountName: String,
    var name: String? = null,
    /** The manager's (or pre-client's) password. */
    var password: String? = null,
    var cardNumber: String? = null,
    var active: Boolean = true,
    var confirmed: Boolean = true,
    var preclient: PreclientInfo? = null,
    var email: String? = null,
    var company: CompanyRecord? = null,
    /** The id analytics know the user by. */
    val analyticsUserId: String = java.util.UUID.randomUUID().toString(),
)

data class CompanyRecord(
    val idCont: String,
    var name: String,
    var idHeadCont: String = idCont,
    var businessType: Int = 0,
    var category: String = "",
    var contractDate: String = "",
    var isInHardBlock: Boolean = false,
    /** Its initial payment; none made yet when null. */
    var initialPayment: InitialPayment? = null,
    /** Its registered address; none recorded when null. */
    var address: CompanyAddress? = null,
)

data class SmsRecord(
    val code: String,
    val sentAt: Long,
    var wrongAttempts: Int = 0,
)

data class PhoneRecord(
    val phone: String,
    val accounts: MutableList<AccountRecord> = mutableListOf(),
    /** The last SMS code issued to this phone and not yet used. */
    var sms: SmsRecord? = null,
    var smsSent: Int = 0,
    var locked: Boolean = false,
)

data class CardRecord(
    val number: String,
    var password: String,
    /** The phone the card is attached to, or null while it is free. */
    var ownerPhone: String? = null,
    var business: Boolean = false,
    var productName: String = "",
    var universal: Boolean = false,
    var virtual: Boolean = false,
    var wrongAttempts: Int = 0,
    var blockedUntil: Long = 0,
    /** The card's expiry date (yyyy-MM-dd), if known. */
    var duration: String? = null,
    /** When the card may be used online, if limited. */
    var onlineParams: OnlineParams? = null,
)

/** Online hours of a card: from [timeFrom] to [timeTo] ("HH:mm:ss") on the days marked '1' in [days], Monday first. */
data class OnlineParams(val timeFrom: String, val timeTo: String, val days: String)

/** What the servers know about one app install (its device UUID). */
class DeviceRecord(val uuid: String) {
    /** Hex of the SRP session key hash, as the app stores it ("driver key"). */
    var driverKey: String? = null
    var srpSession: com.nimbusds.srp6.SRP6ServerSession? = null
    var srpPhone: String? = null
    /** Phones whose SMS code this device confirmed. */
    val confirmedPhones = mutableSetOf<String>()
}

/** A PetrolPay session (cookie SESSION) opened by /login. */
class SessionRecord(val id: String, val uuid: String, val phone: String) {
    var managerLogin: String? = null
    var confirmedCard: String? = null
    /** A pre-client request made in this session and not yet confirmed. */
    var pendingPreclient: PreclientInfo? = null
    val profiles = mutableListOf<ProfileRecord>()
}

data class ProfileRecord(
    val phone: String,
    val authType: String,
    val newEmployeeAccountRequired: Boolean,
    val managerLogin: String?,
    val cardNumber: String?,
)

data class AccessRequest(
    val phone: String,
    val cardNumber: String?,
    val firstName: String,
    val lastName: String,
    val patronymic: String,
)

/** Who a CIAM token was issued to: the device, and the phone or the manager/pre-client account. */
data class TokenRecord(
    val accessToken: String,
    val refreshToken: String,
    val username: String,
    val uuid: String,
    /** The phone the token's user acts for; the phone context moves it among the device's phones. */
    var phone: String?,
    val accountName: String?,
    val expiresAt: Long,
    val refreshExpiresAt: Long,
)

data class AbTestRecord(
    val idTest: String,
    val code: String,
    val testName: String,
    val dateStart: String,
    val variants: List<String>,
    var active: Boolean = true,
    val idSource: String = "mobile",
)

class ServerState {

    // Rules, which a test may change.
    /** Seconds before the same phone may be sent another SMS; 0 lets it be re-sent at once. */
    var smsResendSeconds = 0L
    /** SMS codes a phone may be sent before the server refuses more. */
    var smsLimit = 10
    var smsCodeLength = 6
    /** Wrong SMS codes allowed before the code is spent. */
    var smsAttempts = 3
    /** Wrong card passwords allowed before the card is blocked for [cardBlockSeconds]. */
    var cardAttempts = 3
    var cardBlockSeconds = 300L
    var tokenLifetimeSeconds = 300L
    var refreshLifetimeSeconds = 1800L

    val random = SecureRandom()

    /** "METHOD path" of every request, in order. */
    val requestLog: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    val modules = linkedMapOf(
        "DB" to ModuleState("DB"),
        "MOBILE_APP" to ModuleState("MOBILE_APP"),
        "LK" to ModuleState("LK"),
        "IEM" to ModuleState("IEM"),
    )
    val phones = mutableMapOf<String, PhoneRecord>()
    val cards = mutableMapOf<String, CardRecord>()
    val devices = mutableMapOf<String, DeviceRecord>()
    val sessions = mutableMapOf<String, SessionRecord>()
    val tokens = mutableMapOf<String, TokenRecord>()
    val accessRequests = mutableListOf<AccessRequest>()
    /** Phones that asked to be called about becoming a client. */
    val leads = mutableListOf<String>()
    val abTests = mutableListOf<AbTestRecord>()
    val abUsers = mutableSetOf<String>()
    /** Card transactions and PPR Pay orders. */
    val ledger = LedgerState()
    val managerCards = ManagerCardsState()
    val companyTransactions = TransactionState()
    val locator = LocatorState()
    val catalogs = CatalogServicesState()
    val home = HomeState()
    val push = PushState()
    val ecosystem = EcosystemState()
    val bills = BillsState()
    val cities = CitiesState()
    val fines = FinesState()
    val chat = ChatState()
    val insurance = InsuranceState()
    /** While set, the servers' anti-DDoS guard answers every request with this HTML page (403). */
    var ddosPage: String? = null

    // Test API.

    @Synchronized
    fun setModuleDown(id: String, title: String = "Технические работы", description: String = "", seconds: Long = 3600) {
        modules.getOrPut(id) { ModuleState(id) }.apply {
            this.title = title
            this.description = description
            downUntil = System.currentTimeMillis() + seconds * 1000
        }
    }

    @Synchronized
    fun setModuleUp(id: String) {
        modules[id]?.downUntil = 0
    }

    @Synchronized
    fun addAccount(account: AccountRecord): AccountRecord {
        phone(account.phone).accounts.add(account)
        return account
    }

    @JvmOverloads
    fun addEmployee(phone: String, name: String = "", accountName: String = normalizePhone(phone)) =
        addAccount(AccountRecord(normalizePhone(phone), Roles.EMPLOYEE_BY_PHONE, accountName, name))

    @JvmOverloads
    fun addManager(phone: String, login: String, password: String, name: String = "") =
        addAccount(AccountRecord(normalizePhone(phone), Roles.MANAGER, login.uppercase(), name, password))

    /** A pre-client; [login] is its account name (the e-mail, for one made through the app). */
    @JvmOverloads
    fun addPreclient(
        phone: String,
        login: String,
        password: String = "",
        companyName: String = "",
        inn: String = "",
        fullName: String = "",
        email: String = "",
    ) = addAccount(
        AccountRecord(
            normalizePhone(phone), Roles.PRECLIENT, login.uppercase(), fullName, password,
            preclient = PreclientInfo(newId(), email, inn, fullName, companyName)
        )
    )

    @JvmOverloads
    @Synchronized
    fun addCard(number: String, password: String, ownerPhone: String? = null, business: Boolean = false): CardRecord {
        val card = CardRecord(number, password, ownerPhone?.let(::normalizePhone), business)
        cards[number] = card
        return card
    }

    fun addAbTest(code: String, testName: String, vararg variants: String): AbTestRecord {
        val test = AbTestRecord(newId(), code, testName, "2024-01-01", variants.toList())
        synchronized(this) { abTests.add(test) }
        return test
    }

    /** The SMS code last sent to the phone and not yet used, as the phone's owner would read it. */
    @Synchronized
    fun smsCode(phone: String): String? = phones[normalizePhone(phone)]?.sms?.code

    @Synchronized
    fun accountsOf(phone: String): List<AccountRecord> = phones[normalizePhone(phone)]?.accounts?.toList().orEmpty()

    // Used by the endpoints.

    fun phone(phone: String): PhoneRecord = phones.getOrPut(normalizePhone(phone)) { PhoneRecord(normalizePhone(phone)) }

    fun device(uuid: String): DeviceRecord = devices.getOrPut(uuid) { DeviceRecord(uuid) }

    fun newId(): String = java.util.UUID.randomUUID().toString()

    fun newToken(): String = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    fun newSmsCode(): String = (1..smsCodeLength).map { random.nextInt(10) }.joinToString("")

    companion object {
        /** Phones are kept as their last 10 digits, so "+7 900 123-45-67", "89001234567" and "9001234567" meet. */
        @JvmStatic
        fun normalizePhone(phone: String): String = phone.filter(Char::isDigit).takeLast(10)
    }
}
