package stubs.backend

// Pages the backend stand-in's hydra collections as the app pages them: a GET with ?page=N of a
// stored hydra collection answers that page's members ("itemsPerPage" in the seed, else 30) with
// the collection's hydra:view links (first, last, next, previous). A page past the end is empty.

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.net.URLDecoder

val pagingRoutes: Backend.(Backend.Call) -> Pair<Int, JsonElement?>? = { call ->
    val path = call.user?.let { call.path.replace("/me/", "/${it.get("id")}/") } ?: call.path
    val stored = store.get(path)
    if (call.method == "GET" && call.param("page") != null && !store.has("$path?${call.query}") &&
        stored != null && stored.isJsonObject && stored.asJsonObject.has(Backend.MEMBERS)
    ) 200 to hydraPage(call, stored.asJsonObject.getAsJsonArray(Backend.MEMBERS).toList())
    else null
}

/** The values of a query parameter ("status[]" for status%5B%5D=a&status%5B%5D=b). */
fun Backend.Call.params(name: String): List<String> = query.orEmpty().split('&').filter { it.isNotEmpty() }
    .map { it.split('=', limit = 2).map { part -> URLDecoder.decode(part, "UTF-8") } }
    .filter { it[0] == name }.map { it.getOrElse(1) { "" } }

fun Backend.Call.param(name: String): String? = params(name).firstOrNull()

/** One page of [members] as a hydra collection at the call's path, with its next-page link; all without ?page. */
fun Backend.hydraPage(call: Backend.Call, members: List<JsonElement>): JsonObject {
    val size = if (call.param("page") == null) maxOf(1, members.size) else store.get("itemsPerPage")?.asInt ?: 30
    val page = call.param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
    val last = maxOf(1, (members.size + size - 1) / size)
    val others = call.query.orEmpty().split('&').filter { it.isNotEmpty() && !it.startsWith("page=") }
    fun link(n: Int) = "/${call.path}?" + (others + "page=$n").joinToString("&")
    return JsonObject().apply {
        addProperty("@id", "/${call.path}")
        addProperty("@type", "hydra:Collection")
        addProperty("id", 0)
        add(Backend.MEMBERS, JsonArray().apply { members.drop((page - 1) * size).take(size).forEach(::add) })
        addProperty("hydra:totalItems", members.size)
        add("hydra:view", JsonObject().apply {
            addProperty("@id", link(page))
            addProperty("@type", "hydra:PartialCollectionView")
            addProperty("hydra:first", link(1))
            addProperty("hydra:last", link(last))
            if (page < last) addProperty("hydra:next", link(page + 1))
            if (page > 1) addProperty("hydra:previous", link(page - 1))
        })
    }
}
