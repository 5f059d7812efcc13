// Stand-in for the push service of the app's servers: the Firebase token each device registered
// (enabled or not), users whose pushes are switched off, and the delivery reports of push messages.
package stubs.server

/** What the push service knows; kept in ServerState.push. */
class PushState {
    /** Device UUID -> its token registration. */
    val tokens = mutableMapOf<String, PushToken>()
    /** Users (account names) whose pushes were switched off. */
    val deactivatedUsers = mutableSetOf<String>()
    /** Ids of the push messages the app reported as delivered, in order. */
    val delivered = mutableListOf<String>()
    /** The message ids the service sent, so a report for another id is refused. Empty: any id. */
    val sent = mutableSetOf<String>()
}

data class PushToken(val deviceUuid: String, val token: String, val enabled: Boolean, val serviceName: String)

object PushRoutes {

    fun register(routes: RouteTable) {
        // IPushTokenApi.sendFcmToken (employee base URL): token, flag and service name as query.
        routes.post("/employee/v1/user/push-token") { request, state ->
            checkModule(state)
            val uuid = request.header("Device-UUID") ?: throw ApiException(400, "400", "Missing Device-UUID")
            state.push.tokens[uuid] = PushToken(
                uuid, request.param("token"), request.param("enabled").toBooleanStrict(),
                request.optParam("pushServiceName") ?: "MY_PPR",
            )
            Response.ok()
        }
        // IPushTokenApi.deactivateFcmByUserName: from the host root.
        routes.post("/v1/users/{username}/deactivate") { request, state ->
            checkModule(state)
            state.push.deactivatedUsers.add(request.pathVars.getValue("username"))
            Response.ok()
        }
        // INotificationApi.sendDeliveryReport (PetrolPay base URL): {"messageId": "..."}.
        routes.post("/pay/mobile-api/mc/push/update-delivery-status") { request, state ->
            checkModule(state)
            if (request.bearerToken.isNullOrEmpty()) throw ApiException(401, "401", "No authorization")
            val messageId = request.json().get("messageId")?.takeIf { !it.isJsonNull }?.asString
                ?: throw ApiException(400, "400", "Missing messageId")
            if (state.push.sent.isNotEmpty() && messageId !in state.push.sent) {
                throw ApiException(404, "404", "No message $messageId")
            }
            state.push.delivered.add(messageId)
            Response.ok()
        }
    }

    /** The push service is part of the MOBILE_APP module: while that is down it answers 503. */
    private fun checkModule(state: ServerState) {
        if (state.modules["MOBILE_APP"]?.isDown(System.currentTimeMillis()) == true) {
            throw ApiException(503, "503", "MOBILE_APP is down")
        }
    }
}
