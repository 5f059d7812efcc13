// Stand-in for the app's manager API (the app's IManagerUserApi under online/api/v1/): the signed-in
// manager's profile, computed from the account the CIAM token acts as.
package stubs.server

object ManagerUserRoutes {

    fun register(routes: RouteTable) {
        // IManagerUserApi.getUser (manager.objects.User)
        routes.get(AccountRoutes.MANAGER + "profiles") { request, state ->
            val account = AccountRoutes.account(CiamRoutes.token(request, state), state)
            if (account.role != Roles.MANAGER && account.role != Roles.PRECLIENT) throw ApiException(403, "403", "Not a manager")
            val company = account.company
            Response.json(
                linkedMapOf(
                    "user" to linkedMapOf(
                        "accountId" to account.analyticsUserId,
                        "businessType" to company?.businessType,
                        "dateActivate" to company?.contractDate,
                        "degreeOfTrust" to 0,
                    ),
                    "currentCompany" to company?.let {
                        linkedMapOf(
                            "id" to it.idCont,
                            "name" to it.name,
                            "category" to it.category,
                            "contractRegDate" to it.contractDate,
                        )
                    },
                    "permissions" to emptyList<String>(),
                )
            )
        }
    }
}
