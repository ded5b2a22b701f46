package stubs.backend

// Stand-in for the app's REST server, which can't be had here. It answers the endpoints the app
// calls (EvrinexService, UnauthorizedEvrinexService, TorveFenAPI, ZenneNixAPI) on 127.0.0.1 from
// an in-memory store seeded by a JSON file, and changes the store on writes. The app reaches it
// through the system property evrinex.base_url (BaseUrlBridge); the app's own fixed host stays the
// default.
//
// The seed is one JSON object:
//   "users": [{ "id", "identity", "password", and the fields of the user the app reads }]
//   "tokens": { access or refresh token: user id }  (optional: a session the run starts with)
//   every other key is a path under the base URL ("api/configuration", "api/translations/en", ...)
//   holding what a GET of that path answers. A path with "me" in it ("api/users/me/x",
//   "api/profile/me") is first looked up with the signed-in user's id in its place. A path
//   "collection/{id}" that the store does not hold names the item with that id in the collection
//   (a list or a hydra collection) stored at "collection".

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Now, as the app reads the server's dates: "yyyy-MM-dd'T'HH:mm:ssZ" (2026-12-17T10:00:00+0000) in
 * UTC, or the [pattern] the reading screen parses.
 */
fun now(pattern: String = "yyyy-MM-dd'T'HH:mm:ssZ"): String =
    SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

class Backend(seed: String) : AutoCloseable {

    val store: JsonObject = JsonParser.parseString(seed).asJsonObject
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Every request as "METHOD path", in the order they came. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        if (!store.has("tokens")) store.add("tokens", JsonObject())
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    /** Starts answering and points the app at this server. */
    fun pointAppHere(): Backend = apply { System.setProperty(BASE_URL_PROPERTY, baseUrl) }

    override fun close() {
        server.stop(0)
        System.clearProperty(BASE_URL_PROPERTY)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val query = exchange.requestURI.rawQuery
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        requests.add("${exchange.requestMethod} $path")
        val (code, answer) = synchronized(store) {
            if (path == "oauth/token") token(body) else answer(exchange, path, query, body)
        }
        val bytes = answer?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    /** Password and refresh-token grants; a token stays valid until the store drops it. */
    private fun token(body: String): Pair<Int, JsonElement?> {
        val auth = JsonParser.parseString(body).asJsonObject
        val userId = when (auth.string("grant_type")) {
            "password" -> users().firstOrNull {
                it.string("identity") == auth.string("username") && it.string("password") == auth.string("password")
            }?.get("id")
            "refresh_token" -> tokens().get(auth.string("refresh_token") ?: "")
            else -> null
        } ?: return 400 to error("Invalid credentials.")
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        tokens().add(access, userId)
        tokens().add(refresh, userId)
        return 200 to JsonObject().apply {
            addProperty("access_token", access)
            addProperty("refresh_token", refresh)
        }
    }

    private fun answer(exchange: HttpExchange, path: String, query: String?, body: String): Pair<Int, JsonElement?> {
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val user = bearer?.let { tokens().get(it) }?.let { id -> users().firstOrNull { it.get("id") == id } }
        if (path == "api/me" || path.contains("/me/") || path.endsWith("/me")) user ?: return 401 to error("Unauthorized.")
        if (path == "api/me") return 200 to user!!.deepCopy().apply { remove("password"); remove("identity") }
        val call = Call(exchange.requestMethod, path, query, body, user)
        routes.firstNotNullOfOrNull { it(this, call) }?.let { return it }
        val key = listOfNotNull(user?.let { "$path/".replace("/me/", "/${it.get("id")}/").removeSuffix("/") }, path)
            .flatMap { p -> listOfNotNull(query?.let { "$p?$it" }, p) }
            .let { keys -> keys.firstOrNull { store.has(it) } ?: keys.firstOrNull { item(it) != null } } ?: path
        return when (exchange.requestMethod) {
            "GET" -> (store.get(key) ?: item(key))?.let { 200 to it } ?: (404 to error("Not found."))
            "POST" -> 201 to add(key, JsonParser.parseString(body.ifEmpty { "{}" }))
            "PUT", "PATCH" -> {
                val item = JsonParser.parseString(body).asJsonObject
                val old = (store.get(key) ?: item(key))?.takeIf { it.isJsonObject }?.asJsonObject
                    ?: JsonObject().also { store.add(key, it) }
                item.entrySet().forEach { (name, value) -> old.add(name, value) }
                200 to old
            }
            "DELETE" -> if (store.remove(key) != null || remove(key)) 204 to null else 404 to error("Not found.")
            else -> 405 to error("Method not allowed.")
        }
    }

    /** Appends to the list at the path (a plain array or a hydra collection), creating it. */
    fun add(key: String, item: JsonElement): JsonElement {
        val list = items(key) ?: JsonArray().also { store.add(key, it) }
        if (item.isJsonObject && !item.asJsonObject.has("id")) item.asJsonObject.addProperty("id", list.size() + 1)
        list.add(item)
        return item
    }

    /** Removes "collection/{id}" from its collection. */
    fun remove(key: String): Boolean = item(key)?.let { items(key.substringBeforeLast('/'))!!.remove(it) } ?: false

    /** The item "collection/{id}" names: the one with that id in its parent collection. */
    fun item(key: String): JsonObject? {
        if (!key.contains('/') || key.contains('?')) return null
        val list = runCatching { items(key.substringBeforeLast('/')) }.getOrNull() ?: return null
        val id = key.substringAfterLast('/')
        return list.firstOrNull { it.isJsonObject && it.asJsonObject.string("id") == id }?.asJsonObject
    }

    fun items(key: String): JsonArray? {
        val value = store.get(key) ?: return null
        return if (value.isJsonArray) value.asJsonArray else value.asJsonObject.getAsJsonArray(MEMBERS)
    }

    fun users() = store.getAsJsonArray("users").map { it.asJsonObject }

    private fun tokens() = store.getAsJsonObject("tokens")

    fun error(message: String) = JsonObject().apply { addProperty("message", message) }

    fun JsonObject.string(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    /** A request as the area routes see it; [user] is the bearer token's user, if any. */
    class Call(val method: String, val path: String, val query: String?, val body: String, val user: JsonObject?) {
        val json: JsonObject get() = JsonParser.parseString(body.ifEmpty { "{}" }).asJsonObject
    }

    companion object {
        /**
         * What an area's server does beyond storing: each route answers a call it knows, or null to
         * leave it to the next route and then to the store. Tried in this order.
         */
        val routes: List<Backend.(Call) -> Pair<Int, JsonElement?>?> = listOf(
            searchRoutes,
            ncenterRoutes,
            profileRoutes,
            accessRoutes,
            taskRoutes,
            taskDetailsRoutes,
            communityRoutes,
            gamificationRoutes,
            libraryRoutes,
            oppManRoutes,
            socialRoutes,
            uploadRoutes,
            pagingRoutes,
        )

        const val BASE_URL_PROPERTY = "evrinex.base_url"
        const val MEMBERS = "hydra:member"

        fun fromFile(path: String) = Backend(File(path).readText())
    }
}
