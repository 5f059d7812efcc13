// Stand-in for the app's servers after sign-in (the app's IEmployeeAuthApi and IManagerAuthApi): the
// manager API's CSRF ping and password restore, the phone context, and the signed-in user's profile, short info and
// security config, computed from the user's accounts and cards.
package stubs.server

object AccountRoutes {

    const val EMPLOYEE = "/employee/"
    const val MANAGER = "/online/api/v1/"

    fun register(routes: RouteTable) {
        // IManagerAuthApi.requestCsrfToken: hands out a CSRF cookie.
        routes.get(MANAGER + "ping") { _, state ->
            Response.ok().header("Set-Cookie", "XSRF-TOKEN=${state.newToken()}; Path=/")
        }
        // IManagerAuthApi.restorePassword: a manager or pre-client, by login or e-mail, is sent a new password.
        routes.post(MANAGER + "restorePass/query") { request, state ->
            val email = request.json().get("email")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
            val account = state.phones.values.flatMap { it.accounts }.firstOrNull {
                (it.role == Roles.MANAGER || it.role == Roles.PRECLIENT) &&
                    (it.accountName.equals(email, ignoreCase = true) || it.email.equals(email, ignoreCase = true))
            } ?: throw ApiException(400, PetrolPayAuthRoutes.WRONG_USERNAME, "Unknown login")
            Response.json(mapOf("sentTo" to (account.email ?: email)))
        }
        // IEmployeeAuthApi.setPhoneContext: the token's user acts for another phone of its device.
        routes.post(EMPLOYEE + "v1/user/phone-context") { request, state ->
            val token = CiamRoutes.token(request, state)
            val phone = ServerState.normalizePhone(request.param("phoneNumber"))
            if (phone !in state.device(token.uuid).confirmedPhones) throw ApiException(403, "403", "Phone is not confirmed")
            token.phone = phone
            Response.ok()
        }
        // IEmployeeAuthApi.getUserProfile (CardUser)
        routes.get(EMPLOYEE + "v1/user/profile") { request, state -> Response.json(profile(CiamRoutes.token(request, state), state)) }
        // IEmployeeAuthApi.getCurrentUserInfo (UserInfoShortDto)
        routes.get(EMPLOYEE + "v1/user") { request, state ->
            val token = CiamRoutes.token(request, state)
            val account = account(token, state)
            Response.json(
                linkedMapOf(
                    "idAccount" to account.analyticsUserId,
                    "managerAccountId" to if (account.role == Roles.MANAGER) account.analyticsUserId else null,
                    "userRole" to account.role,
                    "username" to account.accountName,
                )
            )
        }
        // IEmployeeAuthApi.getSecurityConfig: a manager or pre-client without a password should set one.
        routes.get("/v1/user/security-config") { request, state ->
            val account = account(CiamRoutes.token(request, state), state)
            val withPassword = account.role == Roles.MANAGER || account.role == Roles.PRECLIENT
            Response.json(mapOf("shouldSetPassword" to (withPassword && account.password.isNullOrEmpty())))
        }
    }

    /**
     * The account the token acts as: the manager or pre-client it signed in as, else the phone's
     * employee account, else its card account, else an anonymous one.
     */
    fun account(token: TokenRecord, state: ServerState): AccountRecord {
        val phone = token.phone.orEmpty()
        val accounts = state.phones[phone]?.accounts.orEmpty()
        token.accountName?.let { name ->
            state.phones.values.flatMap { it.accounts }.firstOrNull { it.accountName == name }?.let { return it }
        }
        return accounts.firstOrNull { it.role == Roles.EMPLOYEE_BY_PHONE }
            ?: accounts.firstOrNull { it.role == Roles.EMPLOYEE_BY_CARD }
            ?: AccountRecord(phone, Roles.ANONYMOUS, phone, analyticsUserId = "anonymous-$phone")
    }

    /** The CardUser of the token's user: its role, the phone's people and the cards attached to it. */
    fun profile(token: TokenRecord, state: ServerState): Map<String, Any?> {
        val account = account(token, state)
        val phone = account.phone
        val company = account.company
        return linkedMapOf(
            "cardList" to state.cards.values.filter { it.ownerPhone == phone }.map { card(it) },
            "analyticsUserId" to account.analyticsUserId,
            "userList" to state.phones[phone]?.accounts.orEmpty()
                .map { mapOf("phone" to phone, "name" to it.name) }.distinct(),
            "userRole" to account.role,
            "company" to company?.let {
                linkedMapOf(
                    "businessType" to it.businessType,
                    "category" to it.category,
                    "contractDate" to it.contractDate,
                    "idCont" to it.idCont,
                    "idHeadCont" to it.idHeadCont,
                    "name" to it.name,
                    "isInHardBlock" to it.isInHardBlock,
                )
            },
            "needShowReviewRequest" to false,
            "opportunityId" to account.preclient?.opportunityId,
            "features" to mapOf("availableModules" to ChatRoutes.modules(account, state)),
            "email" to account.email,
            "shouldSetPassword" to false,
        )
    }

    fun card(card: CardRecord): Map<String, Any?> = linkedMapOf(
        "number" to card.number,
        "productName" to card.productName,
        "phone" to card.ownerPhone,
        "state" to "ACTIVE",
        "universal" to card.universal,
        "isVirtual" to card.virtual,
        "petrolPay" to false,
        "needShowReviewRequest" to false,
        "duration" to card.duration,
        "onlineParams" to card.onlineParams,
    )
}
