package stubs.backend

// The opportunity manager's server logic beyond storing, for the stand-in backend: contacts
// searched, filtered and paged, their type and labels resolved from the stored ones, activity
// logs per contact and state (notes, sent scripts, marked done), device contacts imported chunk by
// chunk (once each, by customId), and the sales scripts of a folder
// with the message made from a script for a contact.
//
// Seed keys: "api/opportunity-manager/contacts", "api/opportunity-manager/contact-types",
// "api/opportunity-manager/contact-labels", "api/opportunity-manager/activity-logs" (hydra
// collections or lists), and "api/users/me/sales_scripts" (a list of scripts with "parent").

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.net.URLDecoder

private const val OPP = "api/opportunity-manager"
private const val CONTACTS = "$OPP/contacts"
private const val LOGS = "$OPP/activity-logs"
private const val SCRIPTS = "api/users/me/sales_scripts"
private const val PAGE_SIZE = 10
// The contact page reads an activity log's dates with an offset such as +00:00 or Z.
private const val LOG_DATE = "yyyy-MM-dd'T'HH:mm:ssXXX"

val oppManRoutes: Backend.(Backend.Call) -> Pair<Int, JsonElement?>? = routes@{ call ->
    val parts = call.path.split('/')
    when {
        call.method == "GET" && call.path == CONTACTS && store.has(CONTACTS) -> {
            val query = params(call.query)
            val search = query["search"]?.firstOrNull().orEmpty().lowercase()
            val labels = query["labels[]"].orEmpty()
            val types = query["types[]"].orEmpty()
            // The latest added first.
            val found = items(CONTACTS)?.map { it.asJsonObject }.orEmpty().reversed().filter { contact ->
                val name = listOf("firstName", "lastName").mapNotNull { contact.string(it) }.joinToString(" ")
                name.lowercase().contains(search) &&
                    (labels.isEmpty() || contact.list("labels").any { it.string("id") in labels }) &&
                    (types.isEmpty() || contact.obj("contactType")?.string("id") in types)
            }
            200 to page(call, found)
        }
        call.method == "POST" && call.path == "$CONTACTS/import" -> {
            // One chunk of device contacts; a customId stored already was imported before.
            val known = items(CONTACTS)?.mapNotNull { it.asJsonObject.string("customId") }.orEmpty().toSet()
            call.json.list("contacts").filter { it.string("customId") == null || it.string("customId") !in known }.forEach {
                add(CONTACTS, JsonObject().apply {
                    addProperty("id", java.util.UUID.randomUUID().toString())
                    listOf("customId", "firstName", "lastName", "notes", "address", "dateOfBirth").forEach { name -> add(name, it.get(name)) }
                    add("labels", JsonArray())
                    add("communicationMethods", it.list("communicationMethods").withIds())
                })
            }
            200 to null
        }
        call.method == "POST" && call.path == CONTACTS -> {
            val contact = resolved(call.json).apply {
                addProperty("id", java.util.UUID.randomUUID().toString())
                add("communicationMethods", call.json.list("communicationMethods").withIds())
            }
            add(CONTACTS, contact)
            201 to contact
        }
        call.method == "PUT" && parts.size == 4 && call.path.startsWith("$CONTACTS/") -> {
            val contact = item(call.path) ?: return@routes 404 to error("Not found.")
            resolved(call.json).entrySet().forEach { (name, value) -> contact.add(name, value) }
            200 to contact
        }
        call.method == "GET" && parts.size == 5 && call.path.startsWith("$CONTACTS/") && parts[4] == "activity-logs" -> {
            val state = params(call.query)["state"]?.firstOrNull()
            val logs = logs().filter { it.obj("contact")?.string("id") == parts[3] && (state == null || it.string("state") == state) }
            200 to page(call, logs.sortedByDescending { it.string("createdAt") })
        }
        call.method == "GET" && call.path == LOGS -> {
            val state = params(call.query)["state"]?.firstOrNull()
            200 to page(call, logs().filter { state == null || it.string("state") == state })
        }
        call.method == "POST" && parts.size == 6 && call.path.startsWith("$CONTACTS/") && parts[4] == "activity-logs" -> {
            val contact = item("$CONTACTS/${parts[3]}") ?: return@routes 404 to error("Not found.")
            val log = JsonObject().apply {
                addProperty("id", java.util.UUID.randomUUID().toString())
                addProperty("createdAt", now(LOG_DATE))
                addProperty("date", now(LOG_DATE))
                add("contact", contact.deepCopy())
            }
            when (parts[5]) {
                "notes" -> log.apply {
                    addProperty("type", "note")
                    addProperty("state", "done")
                    addProperty("message", call.json.string("message"))
                }
                "scripts" -> {
                    val script = scripts(call).firstOrNull { it.string("id") == call.json.string("scriptId") }
                        ?: return@routes 404 to error("Script not found.")
                    val method = contact.list("communicationMethods").firstOrNull { it.string("id") == call.json.string("typeId") }
                        ?: return@routes 404 to error("Communication method not found.")
                    log.apply {
                        addProperty("type", "script")
                        addProperty("state", "pending")
                        add("script", JsonObject().apply {
                            add("id", script.get("id"))
                            add("name", script.get("name"))
                        })
                        add("communicationMethod", method)
                    }
                }
                else -> return@routes null
            }
            add(LOGS, log)
            201 to log
        }
        call.method == "POST" && parts.size == 5 && call.path.startsWith("$LOGS/") && parts[4] == "done" -> {
            val log = item("$LOGS/${parts[3]}") ?: return@routes 404 to error("Not found.")
            log.addProperty("state", "done")
            200 to log
        }
        call.method == "GET" && call.path.startsWith("api/users/") && call.path.endsWith("/sales_scripts") -> {
            val query = params(call.query)
            val parent = query["parent_id"]?.firstOrNull()?.takeIf { it != "null" }
            val name = query["name"]?.firstOrNull().orEmpty().lowercase()
            val scripts = scripts(call).filter {
                it.string("parent") == parent && it.string("name").orEmpty().lowercase().contains(name)
            }
            200 to page(call, scripts)
        }
        call.method == "POST" && call.path.startsWith("api/users/") && call.path.endsWith("/generate-message") &&
            parts.getOrNull(3) == "sales_scripts" -> {
            val script = scripts(call).firstOrNull { it.string("id") == parts[4] }
                ?: return@routes 404 to error("Script not found.")
            val contact = item("$CONTACTS/${call.json.string("contact")}")
                ?: return@routes 404 to error("Contact not found.")
            val values = mapOf(
                "contact.first_name" to contact.string("firstName"),
                "contact.last_name" to contact.string("lastName"),
                "contact.full_name" to listOfNotNull(contact.string("firstName"), contact.string("lastName")).joinToString(" "),
                "sender.first_name" to call.user?.string("firstName"),
                "sender.last_name" to call.user?.string("lastName"),
            )
            val message = values.entries.fold(script.string("text").orEmpty()) { text, (key, value) ->
                text.replace("%$key%", value.orEmpty())
            }
            200 to JsonObject().apply { addProperty("message", message) }
        }
        else -> null
    }
}

private fun params(query: String?): Map<String, List<String>> =
    query.orEmpty().split('&').filter { it.isNotEmpty() }.map {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }.groupBy({ it.first }, { it.second })

/** One page of [all]: "page" in the query, "hydra:next" naming the following page while there is one. */
private fun page(call: Backend.Call, all: List<JsonObject>): JsonObject {
    val query = params(call.query)
    val page = query["page"]?.firstOrNull()?.toIntOrNull() ?: 1
    val members = JsonArray().apply { all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { add(it) } }
    val view = JsonObject()
    if (page * PAGE_SIZE < all.size) {
        val rest = call.query.orEmpty().split('&').filter { it.isNotEmpty() && !it.startsWith("page=") }
        view.addProperty("hydra:next", "/${call.path}?" + (rest + "page=${page + 1}").joinToString("&"))
    }
    return JsonObject().apply {
        addProperty("@id", "/${call.path}")
        addProperty("@type", "hydra:Collection")
        addProperty("id", 0)
        add(Backend.MEMBERS, members)
        add("hydra:view", view)
        addProperty("hydra:totalItems", all.size)
    }
}

private fun Backend.logs() = items(LOGS)?.map { it.asJsonObject }.orEmpty()

private fun Backend.scripts(call: Backend.Call) =
    (call.user?.let { items(SCRIPTS.replace("/me/", "/${it.get("id")}/")) } ?: items(SCRIPTS))?.map { it.asJsonObject }.orEmpty()

/** A contact request with its type and label ids replaced by the stored type and labels. */
private fun Backend.resolved(body: JsonObject): JsonObject = body.deepCopy().apply {
    remove("customId")
    remove("communicationMethods")
    string("contactType")?.let { id ->
        add("contactType", items("$OPP/contact-types")?.firstOrNull { it.asJsonObject.string("id") == id } ?: JsonNull.INSTANCE)
    }
    if (has("labels")) {
        val ids = getAsJsonArray("labels").map { it.asString }
        add("labels", JsonArray().apply {
            items("$OPP/contact-labels")?.filter { it.asJsonObject.string("id") in ids }?.forEach { add(it) }
        })
    }
}

private fun List<JsonObject>.withIds() = JsonArray().apply {
    this@withIds.forEach { add(it.deepCopy().apply { addProperty("id", java.util.UUID.randomUUID().toString()) }) }
}

private fun JsonObject.string(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString
private fun JsonObject.obj(name: String) = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
private fun JsonObject.list(name: String) = get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
