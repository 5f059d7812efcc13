// Stand-in for the server-status service of the app's servers: which server modules work.
package stubs.server

object StatusRoutes {

    fun register(routes: RouteTable) {
        // IServerStatusApi.getServerModulesStatus: GET status under the status service's base URL.
        routes.get("/**/status") { _, state -> Response.json(modules(state)) }
        routes.get("/status") { _, state -> Response.json(modules(state)) }
    }

    /** Every module with status 1 (works) or 0 (down), and for a down one the time left. */
    private fun modules(state: ServerState): List<Map<String, Any>> {
        val now = System.currentTimeMillis()
        return state.modules.values.map { module ->
            val down = module.isDown(now)
            mapOf(
                "id" to module.id,
                "title" to module.title,
                "description" to module.description,
                "secondsUntilEnds" to if (down) (module.downUntil - now + 999) / 1000 else 0L,
                "status" to if (down) 0 else 1,
                "timeEnd" to if (down) module.downUntil else 0L,
            )
        }
    }
}
