// Stand-in for the A/B test service of the app's servers: users register, then each gets a variant
// of every active test, the same one every time.
package stubs.server

object AbTestRoutes {

    fun register(routes: RouteTable) {
        // IAbTestServiceApi.addUser
        routes.post("/ab-user") { request, state ->
            state.abUsers.add(request.param("id"))
            Response.ok()
        }
        // IAbTestServiceApi.getAbTests
        routes.get("/ab-tests") { request, state ->
            val userId = request.param("userId")
            if (userId !in state.abUsers) throw ApiException(404, "404", "User $userId is not registered")
            Response.json(state.abTests.filter { it.active && it.variants.isNotEmpty() }.map { test ->
                val index = Math.floorMod((userId + "|" + test.code).hashCode(), test.variants.size)
                mapOf(
                    "idTest" to test.idTest,
                    "code" to test.code,
                    "idSource" to test.idSource,
                    "testName" to test.testName,
                    "dateStart" to test.dateStart,
                    "active" to test.active,
                    "idVariant" to "${test.idTest}-${index + 1}",
                    "variantName" to test.variants[index],
                    "variantNumber" to index + 1,
                    "variantsCount" to test.variants.size,
                )
            })
        }
    }
}
