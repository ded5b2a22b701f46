package stubs.backend

// The notification centre of the app's REST server (stand-in): the user's notifications stored at
// api/ncenter/notifications, paged and filtered by type, marked read and deleted by id.

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Instant

private const val NOTIFICATIONS = "api/ncenter/notifications"
private const val NOTIFICATIONS_PAGE_SIZE = 10

val ncenterRoutes: Backend.(Backend.Call) -> Pair<Int, JsonElement?>? = route@{ call ->
    if (!call.path.startsWith(NOTIFICATIONS)) return@route null
    val all = runCatching { items(NOTIFICATIONS) }.getOrNull() ?: JsonArray().also { store.add(NOTIFICATIONS, it) }
    val ids = { call.json.getAsJsonArray("ids")?.map { it.asInt }.orEmpty() }
    when {
        call.method == "GET" && call.path == NOTIFICATIONS -> {
            val params = call.query.orEmpty().split('&').filter { '=' in it }
                .map { java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val types = params.filter { it.first == "types[]" }.map { it.second }
            val page = params.firstOrNull { it.first == "page" }?.second?.toIntOrNull() ?: 1
            val found = all.map { it.asJsonObject }.filter { types.isEmpty() || it.string("type") in types }
            val members = JsonArray().apply {
                found.drop((page - 1) * NOTIFICATIONS_PAGE_SIZE).take(NOTIFICATIONS_PAGE_SIZE).forEach { add(it) }
            }
            200 to JsonObject().apply {
                addProperty("@id", "/$NOTIFICATIONS")
                addProperty("@type", "hydra:Collection")
                addProperty("id", 0)
                add("hydra:member", members)
                addProperty("hydra:totalItems", found.size)
                add("hydra:view", JsonObject())
            }
        }
        call.method == "POST" && call.path == "$NOTIFICATIONS/read" -> {
            val read = ids()
            all.map { it.asJsonObject }.filter { it.get("id").asInt in read }
                .forEach { it.addProperty("readAt", Instant.now().toString()) }
            204 to null
        }
        call.method == "DELETE" && call.path == NOTIFICATIONS -> {
            val deleted = ids()
            all.filter { it.asJsonObject.get("id").asInt in deleted }.forEach { all.remove(it) }
            204 to null
        }
        else -> null
    }
}
