package stubs.backend

// The search of the app's REST server (stand-in): api/search/preview and api/search/{type} match
// the query against the items the store holds for each type, case-insensitively, in any text field.

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The store collection each search type looks in. Users are the store's users. */
private val searchSources = mapOf(
    "communities" to "api/communities",
    "discussions" to "api/discussions",
    "badges" to "api/badges",
    "user_tasks" to "api/user_tasks",
    "documents" to "api/library/items",
    "faqs" to "api/faqs",
)

private const val PREVIEW_SIZE = 3

val searchRoutes: Backend.(Backend.Call) -> Pair<Int, JsonElement?>? = route@{ call ->
    if (call.method != "GET" || !call.path.startsWith("api/search/")) return@route null
    val query = call.param("query").orEmpty()
    val type = call.path.removePrefix("api/search/")
    if (type == "preview") {
        val previews = (listOf("users") + searchSources.keys).mapNotNull { name ->
            val found = searchMatches(name, query)
            if (found.isEmpty()) null else JsonObject().apply {
                addProperty("type", name)
                addProperty("totalItems", found.size)
                add("items", JsonArray().apply { found.take(PREVIEW_SIZE).forEach { add(it) } })
            }
        }
        return@route 200 to hydraPage(call, previews)
    }
    if (type != "users" && type !in searchSources) return@route null
    200 to hydraPage(call, searchMatches(type, query))
}

/** The items of a type whose text matches the query, as the search answers them. */
private fun Backend.searchMatches(type: String, query: String): List<JsonElement> {
    val all: List<JsonObject> = if (type == "users") {
        users().map { user -> JsonObject().apply { listOf("id", "fullName", "avatar").forEach { add(it, user.get(it)) } } }
    } else {
        runCatching { items(searchSources.getValue(type)) }.getOrNull()?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()
    }
    val found = all.filter { item ->
        item.entrySet().any { (_, value) -> value.isJsonPrimitive && value.asJsonPrimitive.isString && value.asString.contains(query, ignoreCase = true) }
    }
    return if (type == "user_tasks") {
        found.map { task -> JsonObject().apply { add("userTask", task); add("resultModel", JsonObject()) } }
    } else found
}
