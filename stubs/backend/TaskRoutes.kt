package stubs.backend

// The task area's server logic for the backend stand-in. The user's tasks are stored as one hydra
// collection at "api/user_tasks" (each with its status, tags as tag IRIs and task_program); from
// it this answers the grouped list (one group per program with its open tasks and counts), the
// featured tasks, the filtered and paged task list and the paged history of finished tasks. With no
// task collection stored, the calls are left to the store (which answers 404).

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

private val ACTIVE = setOf("in_progress", "available")
private val FINISHED = setOf("completed", "failed")

val taskRoutes: Backend.(Backend.Call) -> Pair<Int, JsonElement?>? = { call ->
    val tasks = { items("api/user_tasks")!!.map { it.asJsonObject } }
    if (call.method != "GET" || items("api/user_tasks") == null) null
    else when (call.path) {
        "api/user_tasks/grouped" -> 200 to hydraPage(call, grouped(tasks(), call.param("active_programs_only") == "true"))
        "api/user_tasks/featured" -> 200 to hydraPage(call, tasks().filter { it.bool("featured") && it.status() in ACTIVE })
        "api/user_tasks" -> 200 to hydraPage(call, filtered(tasks(), call))
        "api/user_tasks/history" -> 200 to hydraPage(call, filtered(tasks().filter { it.status() in FINISHED }, call))
        else -> null
    }
}

private fun JsonObject.status() = get("status")?.takeIf { it.isJsonPrimitive }?.asString

private fun JsonObject.bool(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asBoolean == true

private fun JsonObject.programId() = getAsJsonObject("task_program")?.get("id")?.asString

/** Tasks matching the statuses, programs, tags (by id) and locked (no status) the call asks for. */
private fun filtered(tasks: List<JsonObject>, call: Backend.Call): List<JsonElement> {
    val statuses = call.params("status[]")
    val programs = call.params("task_program[]")
    val tags = call.params("tags[]").map { "/api/tags/$it" }
    val locked = call.param("locked")?.toBoolean()
    return tasks.filter { task ->
        (statuses.isEmpty() || task.status() in statuses) &&
            (programs.isEmpty() || task.programId() in programs) &&
            (tags.isEmpty() || task.getAsJsonArray("tags")?.any { it.asString in tags } == true) &&
            (locked == null || (task.status() == null) == locked)
    }
}

/** One group per program, in the order of their first task; with activeOnly, those with active tasks. */
private fun grouped(tasks: List<JsonObject>, activeOnly: Boolean): List<JsonElement> =
    tasks.groupBy { it.programId() }.values.map { group ->
        JsonObject().apply {
            add("task_program", group.first().get("task_program"))
            add("user_tasks", JsonArray().apply { group.filter { it.status() !in FINISHED }.forEach(::add) })
            addProperty("active_tasks_count", group.count { it.status() in ACTIVE })
            addProperty("completed_tasks_count", group.count { it.status() == "completed" })
            addProperty("tasks_left_count", group.count { it.status() !in FINISHED })
        }
    }.filter { !activeOnly || it.get("active_tasks_count").asInt > 0 }
