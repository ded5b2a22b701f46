package stubs.backend

// The notification centre of the app's REST server (stand-in): the user's notifications stored at
// api/ncenter/notifications, paged and filtered by type, marked read and deleted by id.

import com.google.gson.JsonArray
import com.google.gson.JsonElement

private const val NOTIFICATIONS = "api/ncenter/notifications"

val ncenterRoutes: Backend.(Backend.Call) -> Pair<Int, JsonElement?>? = route@{ call ->
    if (!call.path.startsWith(NOTIFICATIONS)) return@route null
    val all = runCatching { items(NOTIFICATIONS) }.getOrNull() ?: JsonArray().also { store.add(NOTIFICATIONS, it) }
    val ids = { call.json.getAsJsonArray("ids")?.map { it.asInt }.orEmpty() }
    when {
        call.method == "GET" && call.path == NOTIFICATIONS -> {
            val types = call.params("types[]")
            200 to hydraPage(call, all.map { it.asJsonObject }.filter { types.isEmpty() || it.string("type") in types })
        }
        call.method == "POST" && call.path == "$NOTIFICATIONS/read" -> {
            val read = ids()
            all.map { it.asJsonObject }.filter { it.get("id").asInt in read }
                .forEach { it.addProperty("readAt", now()) }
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
