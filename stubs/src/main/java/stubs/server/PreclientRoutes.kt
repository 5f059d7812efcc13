// Stand-in for the app's servers: becoming a client (the app's IPetrolPayAuthApi pre-client calls). A
// request is kept in the session until confirmed; then the session's phone has a PRECLIENT account
// named by the e-mail, which signs in like a manager.
package stubs.server

import com.google.gson.JsonObject

object PreclientRoutes {

    const val DUPLICATE_PRECLIENT_DATA = "814"

    fun register(routes: RouteTable) {
        routes.post("/auth/v4/preclient") { request, state -> create(request, state) }
        routes.post("/auth/v3/preclient") { request, state -> create(request, state) }
        routes.post("/auth/v4/preclient/address") { request, state ->
            val session = PetrolPayAuthRoutes.session(request, state)
            val pending = session.pendingPreclient ?: throw ApiException(404, "404", "No pre-client request")
            pending.address = request.json()
            Response.json(PetrolPayAuthRoutes.preclientInfo(pending, session.phone))
        }
        routes.post("/auth/v4/preclient/confirm") { request, state -> confirm(request, state) }
        // IEmployeeAuthApi.checkPreClientCredentials (from the host root, a form): the signed-in
        // pre-client's login (its e-mail) and the password it was given.
        routes.post("/v1/check-manager-credentials") { request, state ->
            val token = CiamRoutes.token(request, state)
            val login = request.param("username").uppercase()
            val account = state.accountsOf(token.phone.orEmpty())
                .firstOrNull { it.role == Roles.PRECLIENT && it.accountName.uppercase() == login }
                ?: throw ApiException(400, PetrolPayAuthRoutes.WRONG_USERNAME, "Wrong login")
            if (account.password.isNullOrEmpty() || account.password != request.param("password")) {
                throw ApiException(400, PetrolPayAuthRoutes.WRONG_MANAGER_CREDENTIALS, "Wrong login or password")
            }
            Response.ok()
        }
        routes.post("/auth/v3/preclient/create-lead") { request, state ->
            state.leads.add(PetrolPayAuthRoutes.session(request, state).phone)
            Response.ok()
        }
    }

    private fun JsonObject.string(name: String): String =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

    private fun create(request: Request, state: ServerState): Response {
        val session = PetrolPayAuthRoutes.session(request, state)
        val body = request.json()
        val email = body.string("email").trim()
        val inn = body.string("inn").trim()
        if (!email.contains("@")) throw ApiException(400, "400", "Wrong e-mail")
        if (!inn.all(Char::isDigit) || inn.length !in listOf(10, 12)) throw ApiException(400, "400", "Wrong INN")
        val used = state.phones.values.flatMap { it.accounts }.any { it.accountName.equals(email, ignoreCase = true) }
        if (used) throw ApiException(400, DUPLICATE_PRECLIENT_DATA, "E-mail is already used")
        val info = PreclientInfo(
            id = state.newId(),
            email = email,
            inn = inn,
            fullName = body.string("fullName"),
            companyName = body.string("companyName"),
            address = body.get("address")?.takeIf { it.isJsonObject }?.asJsonObject,
        )
        session.pendingPreclient = info
        return Response.json(PetrolPayAuthRoutes.preclientInfo(info, session.phone))
    }

    private fun confirm(request: Request, state: ServerState): Response {
        val session = PetrolPayAuthRoutes.session(request, state)
        val info = session.pendingPreclient ?: throw ApiException(404, "404", "No pre-client request")
        session.pendingPreclient = null
        info.opportunityId = state.newId()
        state.addAccount(
            AccountRecord(
                session.phone, Roles.PRECLIENT, info.email.uppercase(), info.fullName,
                preclient = info, email = info.email,
                company = CompanyRecord(info.id, info.companyName),
            )
        )
        return Response.json(PetrolPayAuthRoutes.preclientInfo(info, session.phone))
    }
}
