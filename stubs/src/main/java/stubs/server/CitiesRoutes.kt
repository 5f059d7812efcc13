// Stand-in for the app's servers: the city searches (card order towns, cargo insurance cities), the
// post-code description, from CitiesState. (The cargo waybills and tariffs are InsuranceRoutes'.)
package stubs.server

object CitiesRoutes {
    private const val MANAGER = "/online/api/v1/"

    fun register(routes: RouteTable) {
        // Towns whose name starts with the query (any case), at most [limit].
        routes.get("/api/v1/towns") { request, state ->
            val query = request.param("query").trim().lowercase()
            val limit = request.optParam("limit")?.toIntOrNull() ?: Int.MAX_VALUE
            Response.json(state.cities.towns.filter { query.isNotEmpty() && it.name.lowercase().startsWith(query) }.take(limit)
                .map { linkedMapOf("id" to it.id, "name" to it.name, "region" to it.region) })
        }
        // Cities containing the query (type "city" only).
        routes.post(MANAGER + "cargo/addresses/search") { request, state ->
            CiamRoutes.token(request, state)
            val body = request.json()
            val query = body.get("query")?.asString.orEmpty().trim().lowercase()
            if (body.get("type")?.asString != "city") throw ApiException(400, "400", "Unknown type")
            Response.json(state.cities.cargoCities.filter { query.isNotEmpty() && it.name.lowercase().contains(query) }
                .map { linkedMapOf("cityKladrId" to it.kladrId, "city" to it.name, "regionWithType" to it.region, "country" to it.country) })
        }
        routes.get(MANAGER + "index/description") { request, state ->
            CiamRoutes.token(request, state)
            val description = state.cities.postCodes[request.param("index")]
                ?: throw ApiException(404, "404", "Post code not found")
            Response.json(description)
        }
    }
}
