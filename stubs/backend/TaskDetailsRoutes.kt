package stubs.backend

// What the task server does beyond storing, for the task details screen and the report review:
// it starts and completes a user task, keeps the results handed in for its units, and works out
// from them the task's state, the transitions it allows and the points it awards. A report sent
// for review goes to "api/report_reviews", where approving or rejecting it marks the unit's result.
//
// Seed: "api/user_tasks" holds the user tasks (each with "units", each unit with "fields" and
// "unitsResults"); "api/report_reviews" the reports sent for review (each naming "userTask",
// "unit" and "result" by id). A unit is done when its latest result is "approved": a checkbox
// unit is approved on submit once its required boxes are checked, other units wait for review; an
// e-mail unit is handed in with the "email" of the account it is sent from.
//
// Linking a Google account (the e-mail unit's sign-in) is ProfileRoutes' identities route.

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

val taskDetailsRoutes: Backend.(Backend.Call) -> Pair<Int, JsonElement?>? = { call ->
    val parts = call.path.split('/')
    val tasks = "api/user_tasks"
    val reviews = "api/report_reviews"
    when {
        parts.size == 3 && parts[1] == "user_tasks" && call.method == "GET" ->
            item("$tasks/${parts[2]}")?.let { 200 to withState(it) }
        parts.size == 4 && parts[1] == "user_tasks" && parts[3] == "suggested" && call.method == "GET" ->
            200 to JsonObject().apply {
                add(Backend.MEMBERS, JsonArray().apply {
                    items(tasks)?.map { it.asJsonObject }
                        ?.filter { it.string("id") != parts[2] && it.string("status") == "available" }
                        ?.forEach { add(it) }
                })
            }
        parts.size == 4 && parts[1] == "user_tasks" && call.method == "PUT" && parts[3] in listOf("start", "complete") -> {
            val task = item("$tasks/${parts[2]}")
            when {
                task == null -> 404 to error("Not found.")
                parts[3] !in transitions(task) -> 400 to error(
                    if (parts[3] == "start") "This task can't be started now." else "Finish every unit before completing the task."
                )
                parts[3] == "start" -> 200 to withState(task.apply { addProperty("status", "in_progress") })
                else -> {
                    task.addProperty("status", "completed")
                    task.addProperty("finished", true)
                    task.addProperty("pointsAwarded", task.get("scores")?.asInt ?: 0)
                    record(task, "completed")
                    users().firstOrNull { it.get("id") == call.user?.get("id") }?.let { user ->
                        user.addProperty("points", (user.get("points")?.asInt ?: 0) + (task.get("scores")?.asInt ?: 0))
                    }
                    200 to withState(task)
                }
            }
        }
        parts.size == 6 && parts[1] == "user_tasks" && parts[3] == "units" && parts[5] == "results" && call.method == "POST" -> {
            val task = item("$tasks/${parts[2]}")
            val unit = task?.getAsJsonArray("units")?.map { it.asJsonObject }?.firstOrNull { it.string("id") == parts[4] }
            val transition = call.query?.split('&')?.firstOrNull { it.startsWith("transition=") }?.substringAfter('=')
            when {
                task == null || unit == null -> 404 to error("Not found.")
                task.string("status") != "in_progress" -> 400 to error("Start the task before working its units.")
                transition != "save" && transition != "submit" -> 400 to error("Unknown transition.")
                else -> saveResult(task, unit, transition, call.json, call.user)
            }
        }
        parts.size == 2 && parts[1] == "report_reviews" && call.method == "GET" ->
            200 to JsonObject().apply {
                add(Backend.MEMBERS, JsonArray().apply {
                    items(reviews)?.filter { it.asJsonObject.string("status") == "in_review" }?.forEach { add(it) }
                })
            }
        parts.size == 4 && parts[1] == "report_reviews" && call.method == "PUT" && parts[3] in listOf("approve", "reject") -> {
            val review = item("$reviews/${parts[2]}")
            val reason = call.json.string("reason")
            when {
                review == null -> 404 to error("Not found.")
                review.string("status") != "in_review" -> 400 to error("This report has been reviewed already.")
                parts[3] == "reject" && reason.isNullOrBlank() -> 422 to error("Give a reason for the rejection.")
                else -> {
                    val status = if (parts[3] == "approve") "approved" else "rejected"
                    review.addProperty("status", status)
                    item("$tasks/${review.string("userTask")}")?.let { task ->
                        task.getAsJsonArray("units").map { it.asJsonObject }
                            .firstOrNull { it.string("id") == review.string("unit") }
                            ?.getAsJsonArray("unitsResults")?.map { it.asJsonObject }
                            ?.firstOrNull { it.string("id") == review.string("result") }
                            ?.apply {
                                addProperty("status", status)
                                if (status == "rejected") addProperty("rejectReason", reason)
                                add("workflowTransitions", strings(if (status == "rejected") listOf("retry") else emptyList()))
                            }
                        withState(task)
                    }
                    200 to review
                }
            }
        }
        else -> null
    }
}

/** The transitions the task allows now: start while available, complete once every unit is approved. */
private fun transitions(task: JsonObject): List<String> {
    val units = task.getAsJsonArray("units")?.map { it.asJsonObject }.orEmpty()
    val done = units.all { unit ->
        unit.getAsJsonArray("unitsResults")?.lastOrNull()?.asJsonObject?.get("status")?.asString == "approved"
    }
    return when (task.get("status")?.asString) {
        "available" -> listOf("start")
        "in_progress" -> if (done) listOf("complete") else emptyList()
        else -> emptyList()
    }
}

private fun withState(task: JsonObject): JsonObject = task.apply { add("workflowTransitions", strings(transitions(this))) }

private fun strings(values: List<String>) = JsonArray().apply { values.forEach { add(it) } }

private fun record(task: JsonObject, status: String) {
    val history = task.getAsJsonArray("historyRecords") ?: JsonArray().also { task.add("historyRecords", it) }
    history.add(JsonObject().apply {
        addProperty("status", status)
        addProperty("createdAt", now())
    })
    task.addProperty("lastUpdatedDate", now())
}

/**
 * Saves a unit's values into its open result (a draft, or one rejected and retried) or a new one.
 * A submitted checkbox unit is approved at once when its required boxes are checked; any other
 * unit goes to review with its required fields filled.
 */
private fun Backend.saveResult(task: JsonObject, unit: JsonObject, transition: String, data: JsonObject, user: JsonObject?): Pair<Int, JsonElement?> {
    val results = unit.getAsJsonArray("unitsResults") ?: JsonArray().also { unit.add("unitsResults", it) }
    val open = results.lastOrNull()?.asJsonObject?.takeIf { it.get("status")?.asString in listOf("draft", "rejected") }
    val max = unit.get("maxResultsCount")?.asInt ?: 0
    if (open == null && max > 0 && results.size() >= max) return 400 to error("No more results can be handed in for this unit.")
    val fields = unit.getAsJsonArray("fields")?.map { it.asJsonObject }.orEmpty()
    val type = unit.get("type")?.asString
    if (transition == "submit") {
        val missing = fields.filter { it.get("required")?.asBoolean == true }.filter { field ->
            val value = data.get(field.get("uuid").asString)
            value == null || value.isJsonNull || (value.isJsonPrimitive && value.asJsonPrimitive.let { (it.isBoolean && !it.asBoolean) || (it.isString && it.asString.isBlank()) })
        }
        if (missing.isNotEmpty()) return 422 to error("Fill in: ${missing.joinToString { it.get("label")?.asString ?: "" }}.")
        if (type == "email" && data.string("email").isNullOrBlank()) return 422 to error("Choose the account to send from.")
    }
    val result = open ?: JsonObject().also {
        val ids = items("api/user_tasks")?.toList().orEmpty().flatMap { t -> t.asJsonObject.getAsJsonArray("units")?.toList().orEmpty() }
            .flatMap { u -> u.asJsonObject.getAsJsonArray("unitsResults")?.toList().orEmpty() }.map { r -> r.asJsonObject.get("id").asInt }
        it.addProperty("id", (ids.maxOrNull() ?: 0) + 1)
        results.add(it)
    }
    result.add("data", data)
    result.remove("rejectReason")
    val status = when {
        transition == "save" -> "draft"
        type == "checkbox" -> "approved"
        else -> "in_review"
    }
    result.addProperty("status", status)
    result.add("workflowTransitions", strings(if (status == "draft") listOf("save", "submit") else emptyList()))
    if (status == "in_review") {
        val content = if (type == "email") "<p>${data.string("email")}</p>" else fields.joinToString("") { field ->
            "<p><b>${field.get("label")?.asString ?: ""}</b>: ${data.get(field.get("uuid").asString)?.takeIf { it.isJsonPrimitive }?.asString ?: ""}</p>"
        }
        val reviews = items("api/report_reviews")
        reviews?.map { it.asJsonObject }?.filter { it.string("result") == result.string("id") }?.forEach { reviews.remove(it) }
        val review = JsonObject().apply {
            addProperty("title", "${task.get("title")?.asString}: ${unit.get("title")?.asString}")
            addProperty("userName", user?.get("fullName")?.asString)
            addProperty("content", content)
            addProperty("points", task.get("scores")?.asInt ?: 0)
            addProperty("status", "in_review")
            addProperty("createdAt", now())
            addProperty("userTask", task.get("id").asInt)
            addProperty("unit", unit.get("id").asInt)
            add("result", result.get("id"))
        }
        val id = (reviews?.maxOfOrNull { it.asJsonObject.get("id").asInt } ?: 0) + 1
        review.addProperty("id", id)
        review.addProperty("hydraId", "/api/report_reviews/$id")
        add("api/report_reviews", review)
    }
    record(task, task.get("status").asString)
    return 201 to withState(task)
}

private fun JsonObject.string(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asString
