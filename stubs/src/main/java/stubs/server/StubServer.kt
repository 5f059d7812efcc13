// Stand-in for the app's servers (PetrolPay, the CIAM sign-in service, employee, manager, locator, CMS,
// A/B tests, server status): one small HTTP server on this machine that answers the app's REST endpoints
// from the in-memory ServerState, computing each answer from the request and what earlier requests stored.
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors

/**
 * The server. Tests and the start runner call [start] (once per JVM; later calls return the running
 * server), add what they need to [state], and may [reset] the state between tests.
 *
 * It binds the host and port of the app's one server setting, the system property app.server
 * (default http://127.0.0.1:8085/), read the same way as BuildConfig.SERVER. Every base URL of the app
 * lies under it; the endpoints are registered with their full paths in the [routes] table.
 */
object StubServer {

    const val SERVER_PROPERTY = "app.server"
    const val DEFAULT_SERVER = "http://127.0.0.1:8085/"

    val gson: Gson = GsonBuilder().serializeNulls().create()

    /** What the server knows; tests add phones, accounts, cards and read issued SMS codes here. */
    @JvmStatic
    var state = ServerState()
        private set

    val routes = RouteTable()

    private var server: HttpServer? = null

    init {
        StatusRoutes.register(routes)
        AbTestRoutes.register(routes)
        PetrolPayAuthRoutes.register(routes)
        CiamRoutes.register(routes)
        AccountRoutes.register(routes)
        PreclientRoutes.register(routes)
        LedgerRoutes.register(routes)
        ManagerCardsRoutes.register(routes)
        TransactionRoutes.register(routes)
        LocatorRoutes.register(routes)
        CatalogServicesRoutes.register(routes)
        HomeRoutes.register(routes)
        PushRoutes.register(routes)
        EcosystemRoutes.register(routes)
        BillsRoutes.register(routes)
        RequestsRoutes.register(routes)
        CitiesRoutes.register(routes); PayHistoryRoutes.register(routes); ConnectionRequestRoutes.register(routes)
        FinesRoutes.register(routes)
        ChatRoutes.register(routes)
        InsuranceRoutes.register(routes)
    }

    /** The base URL the server answers on (the app.server setting). */
    @JvmStatic
    val serverUrl: String
        get() = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER)

    @JvmStatic
    @Synchronized
    fun start(): StubServer {
        if (server != null) return this
        val uri = URI(serverUrl)
        val host = uri.host ?: "127.0.0.1"
        val port = if (uri.port != -1) uri.port else 8085
        val http = HttpServer.create(InetSocketAddress(host, port), 0)
        http.createContext("/") { exchange -> handle(exchange) }
        http.executor = Executors.newFixedThreadPool(4) { runnable ->
            Thread(runnable, "stub-server").apply { isDaemon = true }
        }
        http.start()
        server = http
        return this
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    @JvmStatic
    val isRunning: Boolean
        get() = server != null

    /** Forgets everything earlier requests and tests stored. */
    @JvmStatic
    @Synchronized
    fun reset() {
        state = ServerState()
    }

    private fun handle(exchange: HttpExchange) {
        val response = try {
            val request = Request.from(exchange)
            val current = state
            synchronized(current) {
                current.requestLog.add("${request.method} ${request.path}")
                current.ddosPage?.let { return@synchronized Response(403, it, "text/html; charset=utf-8") }
                val match = routes.find(request.method, request.path)
                    ?: throw ApiException(404, "404", "No endpoint ${request.method} ${request.path}")
                request.pathVars = match.second
                match.first.handler(request, current)
            }
        } catch (e: ApiException) {
            e.toResponse()
        } catch (e: Exception) {
            ApiException(500, "500", e.toString()).toResponse()
        }
        val bytes = response.body?.toByteArray(StandardCharsets.UTF_8) ?: ByteArray(0)
        response.headers.forEach { (name, values) -> values.forEach { exchange.responseHeaders.add(name, it) } }
        if (response.body != null) exchange.responseHeaders.set("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    /** Runs the server alone (for the start runner), until the JVM is stopped. */
    @JvmStatic
    fun main(args: Array<String>) {
        start()
        println("Stub server on $serverUrl")
        Thread.currentThread().join()
    }
}

/** One endpoint: method plus path pattern; `{name}` is one path segment, `**` any rest. */
class Route(val method: String, val pattern: String, val handler: (Request, ServerState) -> Response) {
    private val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    private val regex: Regex = run {
        val text = StringBuilder()
        var last = 0
        Regex("\\{\\w+}|\\*\\*").findAll(pattern).forEach { token ->
            text.append(Regex.escape(pattern.substring(last, token.range.first)))
            text.append(if (token.value == "**") ".*" else "([^/]+)")
            last = token.range.last + 1
        }
        text.append(Regex.escape(pattern.substring(last)))
        Regex(text.toString())
    }

    /** Exact paths win over `{name}` ones, and those over `**` ones. */
    val specificity: Int = when {
        pattern.contains("**") -> 0
        names.isNotEmpty() -> 1
        else -> 2
    }

    fun match(method: String, path: String): Map<String, String>? {
        if (!this.method.equals(method, ignoreCase = true)) return null
        val result = regex.matchEntire(path) ?: return null
        return names.zip(result.groupValues.drop(1)).toMap()
    }
}

/** The endpoints, by method and path. Each part of the app's API adds its own with [add]. */
class RouteTable {
    private val routes = mutableListOf<Route>()

    fun add(method: String, pattern: String, handler: (Request, ServerState) -> Response) {
        routes.add(Route(method, pattern, handler))
    }

    fun get(pattern: String, handler: (Request, ServerState) -> Response) = add("GET", pattern, handler)
    fun post(pattern: String, handler: (Request, ServerState) -> Response) = add("POST", pattern, handler)
    fun put(pattern: String, handler: (Request, ServerState) -> Response) = add("PUT", pattern, handler)
    fun delete(pattern: String, handler: (Request, ServerState) -> Response) = add("DELETE", pattern, handler)

    fun find(method: String, path: String): Pair<Route, Map<String, String>>? =
        routes.sortedByDescending { it.specificity }
            .firstNotNullOfOrNull { route -> route.match(method, path)?.let { route to it } }
}

class Request(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
) {
    var pathVars: Map<String, String> = emptyMap()

    /** Form fields of an application/x-www-form-urlencoded body. */
    val form: Map<String, String> by lazy {
        if (headers["content-type"]?.startsWith("application/x-www-form-urlencoded") == true) parseParams(body)
        else emptyMap()
    }

    /** A part of a multipart/form-data body. */
    class Part(val name: String, val fileName: String?, val text: String)

    /** The parts of a multipart/form-data body; any other body is a 400. */
    val parts: List<Part> by lazy {
        val boundary = header("content-type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) throw ApiException(400, "400", "Not a multipart body")
        body.split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { raw ->
            val head = raw.substringBefore("\r\n\r\n")
            Part(
                Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty(),
                Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1),
                raw.substringAfter("\r\n\r\n").removeSuffix("\r\n"),
            )
        }
    }

    val cookies: Map<String, String> by lazy {
        headers["cookie"].orEmpty().split(";").map { it.trim() }.filter { it.contains("=") }
            .associate { it.substringBefore("=") to it.substringAfter("=") }
    }

    /** The bearer token of the Authorization header, if any. */
    val bearerToken: String?
        get() = headers["authorization"]?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")

    fun header(name: String): String? = headers[name.lowercase()]

    /** A query parameter or form field; missing ones are a 400. */
    fun param(name: String): String = optParam(name) ?: throw ApiException(400, "400", "Missing parameter $name")

    fun optParam(name: String): String? = query[name] ?: form[name]

    fun json(): JsonObject = try {
        JsonParser.parseString(body).asJsonObject
    } catch (e: Exception) {
        throw ApiException(400, "400", "Body is not a JSON object")
    }

    fun <T> json(type: Class<T>): T = StubServer.gson.fromJson(body, type)

    companion object {
        fun from(exchange: HttpExchange): Request {
            val uri = exchange.requestURI
            val headers = exchange.requestHeaders.entries.associate { (name, values) ->
                name.lowercase() to values.joinToString(if (name.equals("cookie", true)) "; " else ",")
            }
            return Request(
                method = exchange.requestMethod.uppercase(),
                path = uri.path,
                query = parseParams(uri.rawQuery.orEmpty()),
                headers = headers,
                body = exchange.requestBody.use { String(it.readBytes(), StandardCharsets.UTF_8) },
            )
        }

        fun parseParams(raw: String): Map<String, String> =
            raw.split("&").filter { it.isNotEmpty() }.associate {
                decode(it.substringBefore("=")) to decode(it.substringAfter("=", ""))
            }

        private fun decode(text: String) = URLDecoder.decode(text, StandardCharsets.UTF_8)
    }
}

class Response(
    val status: Int,
    val body: String? = null,
    val contentType: String = "application/json; charset=utf-8",
) {
    val headers = mutableMapOf<String, MutableList<String>>()

    fun header(name: String, value: String): Response {
        headers.getOrPut(name) { mutableListOf() }.add(value)
        return this
    }

    companion object {
        /** 200 with the value as JSON (maps, lists and data classes alike). */
        fun json(value: Any?, status: Int = 200): Response =
            Response(status, if (value is JsonElement) value.toString() else StubServer.gson.toJson(value))

        /** 200 with no body, for calls whose answer the app does not read. */
        fun ok(): Response = Response(200)
    }
}

/**
 * An error answer in the servers' form: {"code": "...", "msg": "...", "body": ...}, which the app's
 * error factories read (code first, then msg).
 */
open class ApiException(
    val status: Int,
    val code: String,
    val msg: String,
    val body: Any? = null,
) : RuntimeException("$status $code $msg") {
    open fun toResponse(): Response {
        val payload = linkedMapOf<String, Any?>("code" to code, "msg" to msg)
        if (body != null) payload["body"] = body
        return Response.json(payload, status)
    }
}
