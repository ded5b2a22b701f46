package stubs.backend

// The digital library's server logic for the backend stand-in: a folder's page of items in the
// asked order, new webdocs and folders, file paths as full addresses, public share links for
// items, and a library item's script written out for one of the opportunity manager's contacts.
// Every item lives in the collection "api/library/items" (with "parentId", null at the root, and
// "type": folder, file or webdoc); the contacts are the opportunity manager's, in
// "api/opportunity-manager/contacts".

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.net.URLDecoder
import java.util.UUID

private const val ITEMS = "api/library/items"
private const val CONTACTS = "api/opportunity-manager/contacts"
private const val PAGE_SIZE = 10

val libraryRoutes: Backend.(Backend.Call) -> Pair<Int, JsonElement?>? = { call ->
    val path = call.path
    when {
        call.method == "GET" && path == ITEMS -> 200 to libraryPage(call.query)
        call.method == "GET" && path.startsWith("$ITEMS/") ->
            item(path)?.let { 200 to withFileAddress(it) } ?: (404 to error("Not found."))
        call.method == "POST" && (path == "api/library/webdocs" || path == "api/library/folders") -> {
            val item = call.json
            if (item.string("name").isNullOrBlank()) 422 to error("name: This value should not be blank.")
            else 201 to withFileAddress(add(ITEMS, item.apply {
                addProperty("type", if (path.endsWith("webdocs")) "webdoc" else "folder")
                addProperty("createdAt", java.time.LocalDate.now().toString())
                addProperty("updatedAt", java.time.LocalDate.now().toString())
            }).asJsonObject)
        }
        call.method == "POST" && path == "api/sharing" -> {
            val payload = call.json
            val item = item("$ITEMS/${payload.string("resourceId")}")
            if (item == null) 404 to error("Not found.")
            else 201 to add("api/sharing", payload.apply { addProperty("url", "${baseUrl}s/${UUID.randomUUID()}") })
        }
        call.method == "POST" && path.startsWith("api/users/me/digital_library/") && path.endsWith("/generate-message") -> {
            val item = item("$ITEMS/${path.split('/')[4]}")
            val contact = item("$CONTACTS/${call.json.string("contact")}")
            if (item == null || contact == null) 404 to error("Not found.")
            else 200 to JsonObject().apply {
                addProperty("message", item.string("zenneNix").orEmpty()
                    .replace("%contact.first_name%", contact.string("firstName").orEmpty())
                    .replace("%sender.first_name%", call.user?.string("firstName").orEmpty()))
                addProperty("link", "${baseUrl}library/${item.string("id")}")
            }
        }
        else -> null
    }
}

/** The items under "parent" (a folder id, or "null" for the root), sorted by "order", one page. */
private fun Backend.libraryPage(query: String?): JsonObject {
    val params = query.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    val parent = params["parent"]?.takeIf { it != "null" }
    val field = params["order"]?.substringAfter('[')?.substringBefore(']') ?: "name"
    val page = params["page"]?.toIntOrNull() ?: 1
    val members = items(ITEMS).orEmpty().map { it.asJsonObject }
        .filter { (it.get("parentId")?.takeIf { id -> id !is JsonNull }?.asString) == parent }
        .sortedBy { it.string(field)?.lowercase() }
    return JsonObject().apply {
        addProperty("@id", "/$ITEMS")
        addProperty("@type", "hydra:Collection")
        addProperty("id", 0)
        add(Backend.MEMBERS, JsonArray().apply {
            members.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { add(withFileAddress(it)) }
        })
        addProperty("hydra:totalItems", members.size)
        add("hydra:view", JsonObject().apply { addProperty("@id", "/$ITEMS?page=$page") })
    }
}

/** The item as the server sends it: a stored file path becomes a full address on this server. */
private fun Backend.withFileAddress(item: JsonObject): JsonObject = item.deepCopy().apply {
    val file = get("file")?.takeIf { it.isJsonObject }?.asJsonObject ?: return@apply
    val url = file.string("url") ?: return@apply
    if (!url.contains("://")) file.addProperty("url", baseUrl + url.trimStart('/'))
}

private fun JsonArray?.orEmpty(): JsonArray = this ?: JsonArray()
