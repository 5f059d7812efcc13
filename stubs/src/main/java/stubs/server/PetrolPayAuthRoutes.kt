// Stand-in for the app's PetrolPay sign-in endpoints (the app's IPetrolPayAuthApi, paths from the host
// root): phone check and SMS, the SRP-6a key exchange, phone confirmation, the session, profiles, the
// manager's credentials and card access.
package stubs.server

import com.google.gson.JsonObject
import com.nimbusds.srp6.SRP6Exception
import com.nimbusds.srp6.SRP6ServerSession
import com.nimbusds.srp6.SRP6VerifierGenerator
import com.nimbusds.srp6.XRoutineWithUserIdentity
import java.math.BigInteger

object PetrolPayAuthRoutes {

    /** Error codes the app's AuthErrorFactory tells apart. */
    const val NO_READY_PIN = "805"
    const val WRONG_MANAGER_CREDENTIALS = "807"
    const val ACCOUNT_LOCKED = "809"
    const val WRONG_USERNAME = "812"
    const val NEXT_SMS_LATER = "901"
    const val SMS_MAX_ATTEMPTS = "902"
    const val WRONG_PIN = "909"
    const val BRUTE_FORCE = "1000"
    const val WRONG_CHECK_RESULT = "1001"
    const val CARD_IN_USE = "1002"
    const val BUSINESS_CARD_IN_USE = "1003"

    const val SESSION_COOKIE = "SESSION"

    fun register(routes: RouteTable) {
        routes.post("/auth/v2/check-phone") { request, state -> checkPhone(request, state) }
        routes.post("/auth/v2/make-auth-key-1") { request, state -> keyStep1(request, state) }
        routes.post("/auth/v2/make-auth-key-2") { request, state -> keyStep2(request, state) }
        routes.post("/auth/v2/confirm-init-phone") { request, state -> confirmPhone(request, state) }
        routes.post("/login") { request, state -> authorizeSession(request, state) }
        routes.post("/auth/v3/create-profiles") { request, state -> createProfile(request, state) }
        routes.post("/auth/v2/check-manager-credentials") { request, state -> checkManagerCredentials(request, state) }
        routes.post("/auth/v2/check-card") { request, state -> checkCard(request, state) }
        routes.post("/auth/v2/auth-request/create") { request, state -> createFullAccessRequest(request, state) }
        routes.delete("/phone") { request, state -> detachPhone(request, state) }
    }

    /** The session the cookie names, opened by /login. */
    fun session(request: Request, state: ServerState): SessionRecord =
        request.cookies[SESSION_COOKIE]?.let { state.sessions[it] }
            ?: throw ApiException(401, "401", "No session")

    private fun phoneOf(value: String?): String {
        val phone = ServerState.normalizePhone(value.orEmpty())
        if (phone.length != 10) throw ApiException(400, "400", "Wrong phone number")
        return phone
    }

    private fun JsonObject.string(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun JsonObject.obj(name: String): JsonObject =
        get(name)?.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiException(400, "400", "Missing $name")

    /** Sends a new SMS code to the phone, known or not (an unknown phone signs in as ANONYMOUS). */
    private fun checkPhone(request: Request, state: ServerState): Response {
        val body = request.json()
        val record = state.phone(phoneOf(body.string("phoneNumber")))
        body.string("uuid") ?: throw ApiException(400, "400", "Missing uuid")
        if (record.locked) throw ApiException(400, ACCOUNT_LOCKED, "Account is locked")
        val now = System.currentTimeMillis()
        val last = record.sms
        if (last != null && now - last.sentAt < state.smsResendSeconds * 1000) {
            throw ApiException(400, NEXT_SMS_LATER, "Next SMS can be requested later")
        }
        if (record.smsSent >= state.smsLimit) throw ApiException(400, SMS_MAX_ATTEMPTS, "Too many SMS requested")
        record.sms = SmsRecord(state.newSmsCode(), now)
        record.smsSent++
        return Response.ok()
    }

    /**
     * SRP-6a step 1: the device UUID is the identity and the SMS code the password. Answers the
     * server's public value B and the salt, both hex.
     */
    private fun keyStep1(request: Request, state: ServerState): Response {
        val body = request.json()
        val phone = phoneOf(body.string("phoneNumber"))
        val uuid = body.string("uuid") ?: throw ApiException(400, "400", "Missing uuid")
        val sms = state.phones[phone]?.sms ?: throw ApiException(400, NO_READY_PIN, "No SMS code sent to this phone")
        val params = DriverKeyCrypto.srpParams
        val generator = SRP6VerifierGenerator(params).apply { xRoutine = XRoutineWithUserIdentity() }
        val salt = BigInteger(1, generator.generateRandomSalt(16))
        val verifier = generator.generateVerifier(salt, uuid, sms.code)
        val session = SRP6ServerSession(params)
        val b = session.step1(uuid, salt, verifier)
        val device = state.device(uuid)
        device.srpSession = session
        device.srpPhone = phone
        return Response.json(mapOf("B" to b.toString(16), "salt" to salt.toString(16)))
    }

    /**
     * SRP-6a step 2: checks the app's evidence M1 (a wrong SMS code gives a wrong M1), keeps the
     * shared key as the device's driver key and answers the server's evidence M2.
     */
    private fun keyStep2(request: Request, state: ServerState): Response {
        val body = request.json()
        val authData = body.obj("authData")
        val user = body.obj("phone")
        val phone = phoneOf(user.string("phoneNumber"))
        val device = state.device(user.string("uuid") ?: throw ApiException(400, "400", "Missing uuid"))
        val session = device.srpSession
        if (session == null || device.srpPhone != phone) throw ApiException(400, NO_READY_PIN, "Key exchange not started")
        device.srpSession = null
        val a = BigInteger(authData.string("A") ?: throw ApiException(400, "400", "Missing A"), 16)
        val m1 = BigInteger(authData.string("M1") ?: throw ApiException(400, "400", "Missing M1"), 16)
        val m2 = try {
            session.step2(a, m1)
        } catch (e: SRP6Exception) {
            wrongSms(state.phone(phone), state)
        }
        device.driverKey = DriverKeyCrypto.toHex(session.sessionKeyHash)
        return Response.json(mapOf("M2" to m2.toString(16)))
    }

    private fun wrongSms(record: PhoneRecord, state: ServerState): Nothing {
        val sms = record.sms
        if (sms != null && ++sms.wrongAttempts >= state.smsAttempts) record.sms = null
        throw ApiException(400, WRONG_PIN, "Wrong SMS code")
    }

    /**
     * The SMS code comes encrypted under the device's driver key. A right one confirms the phone for
     * the device and answers the phone's accounts; a phone with none has one ANONYMOUS user.
     */
    private fun confirmPhone(request: Request, state: ServerState): Response {
        val body = request.json()
        val user = body.obj("phone")
        val sentPhone = user.string("phoneNumber").orEmpty()
        val phone = phoneOf(sentPhone)
        val device = state.device(user.string("uuid") ?: throw ApiException(400, "400", "Missing uuid"))
        val driverKey = device.driverKey ?: throw ApiException(400, NO_READY_PIN, "No key for this device")
        val record = state.phone(phone)
        val sms = record.sms ?: throw ApiException(400, NO_READY_PIN, "No SMS code sent to this phone")
        val code = DriverKeyCrypto.decrypt(body.string("code").orEmpty(), driverKey)
        if (code != sms.code) wrongSms(record, state)
        record.sms = null
        record.smsSent = 0
        device.confirmedPhones.add(phone)
        return Response.json(userInfos(record, sentPhone))
    }

    /** UserInfoDto of each account of the phone, with the phone written as the app sent it. */
    fun userInfos(record: PhoneRecord, sentPhone: String): List<Map<String, Any?>> {
        if (record.accounts.isEmpty()) {
            return listOf(userInfo(AccountRecord(record.phone, Roles.ANONYMOUS, sentPhone, confirmed = false), sentPhone))
        }
        return record.accounts.map { userInfo(it, sentPhone) }
    }

    private fun userInfo(account: AccountRecord, sentPhone: String) = linkedMapOf(
        "accountName" to account.accountName,
        "active" to account.active,
        "cardNumber" to account.cardNumber,
        "confirmed" to account.confirmed,
        "name" to account.name,
        "phone" to sentPhone,
        "phoneIsVerified" to true,
        "userRole" to account.role,
        "preclient" to account.preclient?.let { preclientInfo(it, sentPhone) },
    )

    fun preclientInfo(info: PreclientInfo, phone: String) = linkedMapOf(
        "id" to info.id,
        "phone" to phone,
        "email" to info.email,
        "inn" to info.inn,
        "fullName" to info.fullName,
        "companyName" to info.companyName,
        "opportunityId" to info.opportunityId,
    )

    /**
     * Opens a PetrolPay session: the password is the device UUID and a phone it confirmed, encrypted
     * under its driver key. The session goes back as a cookie.
     */
    private fun authorizeSession(request: Request, state: ServerState): Response {
        val uuid = request.param("username")
        val driverKey = state.devices[uuid]?.driverKey ?: throw ApiException(401, "401", "Unknown device")
        val plain = DriverKeyCrypto.decrypt(request.param("password"), driverKey)
        val phone = plain?.takeIf { it.startsWith(uuid) }?.removePrefix(uuid)?.let(ServerState::normalizePhone)
        if (phone == null || phone !in state.device(uuid).confirmedPhones) {
            throw ApiException(401, "401", "Wrong credentials")
        }
        val session = SessionRecord(state.newToken(), uuid, phone)
        state.sessions[session.id] = session
        return Response.ok().header("Set-Cookie", "$SESSION_COOKIE=${session.id}; Path=/; HttpOnly")
    }

    /**
     * Creates the session's profiles: records the request, and attaches a card whose password the
     * session checked to the phone, as an EMPLOYEE_BY_CARD account.
     */
    private fun createProfile(request: Request, state: ServerState): Response {
        val session = session(request, state)
        val cardNumber = session.confirmedCard
        session.profiles.add(
            ProfileRecord(
                phone = session.phone,
                authType = request.param("authType"),
                newEmployeeAccountRequired = request.param("newEmployeeAccountRequired") == "1",
                managerLogin = session.managerLogin,
                cardNumber = cardNumber,
            )
        )
        if (cardNumber != null) {
            val card = state.cards[cardNumber]
            if (card != null && card.ownerPhone == null) {
                card.ownerPhone = session.phone
                state.addAccount(AccountRecord(session.phone, Roles.EMPLOYEE_BY_CARD, cardNumber, cardNumber = cardNumber))
            }
        }
        return Response.ok()
    }

    /**
     * The manager's login (any case) and password, among the managers of the phones the session's
     * device confirmed (an account added later is confirmed on the device's existing session).
     */
    private fun checkManagerCredentials(request: Request, state: ServerState): Response {
        val session = session(request, state)
        val body = request.json()
        val login = body.string("username").orEmpty().uppercase()
        val manager = state.device(session.uuid).confirmedPhones.flatMap { state.phones[it]?.accounts.orEmpty() }
            .firstOrNull { it.role == Roles.MANAGER && it.accountName.uppercase() == login }
            ?: throw ApiException(400, WRONG_USERNAME, "Wrong login")
        if (!manager.active) throw ApiException(400, ACCOUNT_LOCKED, "Account is locked")
        if (manager.password != body.string("password")) {
            throw ApiException(400, WRONG_MANAGER_CREDENTIALS, "Wrong login or password")
        }
        session.managerLogin = manager.accountName
        return Response.ok()
    }

    /**
     * With only the card number: is the card known and free (or the phone's own)? With the password
     * too (a form field of the body): checks it, counting wrong ones until the card is blocked for a while.
     */
    private fun checkCard(request: Request, state: ServerState): Response {
        val session = session(request, state)
        val card = state.cards[request.param("cardNumber")] ?: throw ApiException(404, "404", "Card not found")
        val now = System.currentTimeMillis()
        if (card.blockedUntil > now) {
            throw ApiException(
                400, BRUTE_FORCE, "Too many attempts",
                mapOf("attemptsLeft" to 0, "secondsUntilNextAttempt" to (card.blockedUntil - now + 999) / 1000)
            )
        }
        val owner = card.ownerPhone
        if (owner != null && owner != session.phone) {
            throw ApiException(
                400, if (card.business) BUSINESS_CARD_IN_USE else CARD_IN_USE, "Card is already in use",
                mapOf("response" to mapOf("phoneNumber" to owner))
            )
        }
        val password = request.form["password"] ?: return Response.ok()
        if (password != card.password) {
            card.wrongAttempts++
            if (card.wrongAttempts >= state.cardAttempts) {
                card.wrongAttempts = 0
                card.blockedUntil = now + state.cardBlockSeconds * 1000
                throw ApiException(
                    400, BRUTE_FORCE, "Too many attempts",
                    mapOf("attemptsLeft" to 0, "secondsUntilNextAttempt" to state.cardBlockSeconds)
                )
            }
            throw ApiException(
                400, WRONG_CHECK_RESULT, "Wrong card password",
                mapOf("attemptsLeft" to state.cardAttempts - card.wrongAttempts, "secondsUntilNextAttempt" to 0)
            )
        }
        card.wrongAttempts = 0
        session.confirmedCard = card.number
        return Response.ok()
    }

    /** Files a request for full access for the session's phone and checked card. */
    private fun createFullAccessRequest(request: Request, state: ServerState): Response {
        val session = session(request, state)
        state.accessRequests.add(
            AccessRequest(
                phone = session.phone,
                cardNumber = session.confirmedCard,
                firstName = request.param("firstname"),
                lastName = request.param("lastname"),
                patronymic = request.param("patronymic"),
            )
        )
        return Response.ok()
    }

    /** Detaches the phone from the device that asks (by its session or its token). */
    private fun detachPhone(request: Request, state: ServerState): Response {
        val uuid = request.cookies[SESSION_COOKIE]?.let { state.sessions[it]?.uuid }
            ?: CiamRoutes.token(request, state).uuid
        val phone = ServerState.normalizePhone(request.param("phoneNumber"))
        state.devices[uuid]?.confirmedPhones?.remove(phone)
        state.sessions.values.removeIf { it.uuid == uuid && it.phone == phone }
        state.tokens.values.removeIf { it.uuid == uuid && it.phone == phone }
        return Response.ok()
    }
}
