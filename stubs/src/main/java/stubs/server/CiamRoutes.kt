// Stand-in for the CIAM sign-in service (an OpenID Connect realm under the app's API_CIAM): issues an
// opaque access token and a refresh token for a user whose phone the SMS step confirmed, and refreshes them.
package stubs.server

object CiamRoutes {

    const val TOKEN_PATH = "/idp/realms/customers/protocol/openid-connect/token"

    fun register(routes: RouteTable) {
        routes.post(TOKEN_PATH) { request, state ->
            when (request.param("grant_type")) {
                "password" -> issue(state, signIn(request, state))
                "refresh_token" -> refresh(request, state)
                else -> oauthError(400, "unsupported_grant_type", "Unsupported grant type")
            }
        }
    }

    /** The live token of the request's Authorization header, for the endpoints that need a user. */
    fun token(request: Request, state: ServerState): TokenRecord {
        val token = request.bearerToken?.let { state.tokens[it] }
        if (token == null || token.expiresAt < System.currentTimeMillis()) {
            throw ApiException(401, "401", "Unauthorized")
        }
        return token
    }

    /**
     * The app signs in as "uuid|uuid" with the device UUID and phone encrypted under the driver key
     * (employees, anonymous users) or a checked card's password, and as "LOGIN|uuid" with the UUID and
     * login encrypted (managers, pre-clients). The phone must be one the device confirmed.
     */
    private fun signIn(request: Request, state: ServerState): TokenRecord {
        val username = request.param("username")
        val password = request.param("password")
        val uuid = username.substringAfterLast("|")
        val name = username.substringBeforeLast("|", "")
        val device = state.devices[uuid]
        val driverKey = device?.driverKey ?: invalidCredentials()
        val plain = DriverKeyCrypto.decrypt(password, driverKey)?.takeIf { it.startsWith(uuid) }?.removePrefix(uuid)
        if (name == uuid) {
            val phone = plain?.let(ServerState::normalizePhone)?.takeIf { it in device.confirmedPhones }
                ?: state.cards.values.firstOrNull { it.password == password && it.ownerPhone in device.confirmedPhones }?.ownerPhone
                ?: invalidCredentials()
            return newToken(state, username, uuid, phone, null)
        }
        if (plain == null || !plain.equals(name, ignoreCase = true)) invalidCredentials()
        val account = device.confirmedPhones.flatMap { state.phones[it]?.accounts.orEmpty() }
            .firstOrNull { it.accountName.equals(name, ignoreCase = true) && it.role != Roles.EMPLOYEE_BY_PHONE }
            ?: invalidCredentials()
        return newToken(state, username, uuid, account.phone, account.accountName)
    }

    private fun refresh(request: Request, state: ServerState): Response {
        val refreshToken = request.param("refresh_token")
        val old = state.tokens.values.firstOrNull { it.refreshToken == refreshToken }
        if (old == null || old.refreshExpiresAt < System.currentTimeMillis()) {
            return oauthError(400, "invalid_grant", "Token is not active")
        }
        state.tokens.remove(old.accessToken)
        return issue(state, newToken(state, old.username, old.uuid, old.phone, old.accountName))
    }

    private fun newToken(state: ServerState, username: String, uuid: String, phone: String?, accountName: String?): TokenRecord {
        val now = System.currentTimeMillis()
        val token = TokenRecord(
            accessToken = state.newToken(),
            refreshToken = state.newToken(),
            username = username,
            uuid = uuid,
            phone = phone,
            accountName = accountName,
            expiresAt = now + state.tokenLifetimeSeconds * 1000,
            refreshExpiresAt = now + state.refreshLifetimeSeconds * 1000,
        )
        state.tokens[token.accessToken] = token
        return token
    }

    private fun issue(state: ServerState, token: TokenRecord): Response = Response.json(
        linkedMapOf(
            "access_token" to token.accessToken,
            "expires_in" to state.tokenLifetimeSeconds,
            "refresh_expires_in" to state.refreshLifetimeSeconds,
            "refresh_token" to token.refreshToken,
            "token_type" to "Bearer",
            "session_state" to token.uuid,
            "scope" to "openid profile",
        )
    )

    private fun invalidCredentials(): Nothing =
        throw OAuthException(401, "invalid_grant", "Invalid user credentials")

    private fun oauthError(status: Int, error: String, description: String): Response =
        Response.json(mapOf("error" to error, "error_description" to description), status)

    /** An OpenID Connect error answer: {"error": ..., "error_description": ...}. */
    private class OAuthException(status: Int, val error: String, description: String) :
        ApiException(status, error, description) {
        override fun toResponse(): Response = oauthError(status, error, msg)
    }
}
