package stubs.backend

// Communities on the backend stand-in: membership, member counts and the caller's participation
// status, from the communities stored at "api/communities". Each stored community holds, beside
// the fields the app reads, "members" (user ids), "pending" (user ids whose request waits) and
// "approval" (true: joining is a request that waits; false: joining makes a member at once).

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

val communityRoutes: Backend.(Backend.Call) -> Pair<Int, JsonElement?>? = communityRoutes@{ call ->
    val path = call.path.split('/')
    val userId = call.user?.get("id")?.asInt
    fun community(id: String) = items(COMMUNITIES)?.map { it.asJsonObject }?.firstOrNull { it.string("id") == id }
    fun ids(community: JsonObject, name: String) =
        community.getAsJsonArray(name) ?: JsonArray().also { community.add(name, it) }
    fun JsonArray.has(id: Int?) = any { it.asInt == id }

    fun status(community: JsonObject) = JsonObject().apply {
        val member = ids(community, "members").has(userId)
        val pending = ids(community, "pending").has(userId)
        val approval = community.get("approval")?.asBoolean == true
        addProperty("is_participant", member)
        addProperty("can_leave", member)
        addProperty("can_withdraw", pending)
        addProperty("can_join", !member && !pending && !approval)
        addProperty("can_apply", !member && !pending && approval)
    }

    fun shown(community: JsonObject) = community.deepCopy().apply {
        addProperty("participants_count", ids(community, "members").size())
        add("participation_status", status(community))
        remove("members"); remove("pending"); remove("approval")
    }

    fun <T> page(list: List<T>): List<T> {
        val page = call.query?.split('&')?.firstOrNull { it.startsWith("page=") }?.substringAfter('=')?.toIntOrNull() ?: 1
        return list.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
    }

    fun collection(id: String, list: List<JsonElement>, total: Int) = JsonObject().apply {
        addProperty("@id", "/$id"); addProperty("@type", "hydra:Collection"); addProperty("id", 0)
        add(Backend.MEMBERS, JsonArray().apply { list.forEach { add(it) } })
        addProperty("hydra:totalItems", total)
    }

    val all = items(COMMUNITIES)?.map { it.asJsonObject }.orEmpty()
    when {
        // With no communities stored, the calls are left to the store.
        !store.has(COMMUNITIES) -> null
        call.method != "GET" && !(path.size == 4 && path[3] == "participation") -> null
        // api/users/{id}/communities: the user's own communities
        path.size == 4 && path[0] == "api" && path[1] == "users" && path[3] == "communities" -> {
            val owner = if (path[2] == "me") userId else path[2].toIntOrNull()
            val list = all.filter { ids(it, "members").has(owner) }
            200 to collection(call.path, page(list).map { shown(it) }, list.size)
        }
        path.size == 3 && path[1] == "communities" && path[2] == "available" ->
            200 to collection(call.path, page(all).map { shown(it) }, all.size)
        path.size >= 3 && path[1] == "communities" && path[2].toIntOrNull() != null -> {
            val community = community(path[2]) ?: return@communityRoutes 404 to error("Not found.")
            when (path.getOrNull(3)) {
                null -> 200 to shown(community)
                "participation" -> {
                    val members = ids(community, "members")
                    val pending = ids(community, "pending")
                    when (call.method) {
                        "POST" -> when {
                            members.has(userId) || pending.has(userId) -> return@communityRoutes 400 to error("Already joined.")
                            community.get("approval")?.asBoolean == true -> pending.add(userId)
                            else -> members.add(userId)
                        }
                        "DELETE" -> when {
                            members.has(userId) -> members.remove(JsonPrimitive(userId))
                            pending.has(userId) -> pending.remove(JsonPrimitive(userId))
                            else -> return@communityRoutes 400 to error("Not a member.")
                        }
                    }
                    200 to status(community)
                }
                "participants" -> {
                    val list = ids(community, "members").mapNotNull { id -> users().firstOrNull { it.get("id").asInt == id.asInt } }
                    200 to collection(call.path, page(list).map { participant(it) }, list.size)
                }
                else -> null
            }
        }
        else -> null
    }
}

/** A user as the app reads a participant. */
fun participant(user: JsonObject) = JsonObject().apply {
    add("id", user.get("id"))
    add("full_name", user.get("fullName"))
    add("title", user.get("title") ?: user.get("fullName"))
    add("avatar", user.get("avatar"))
    add("level", user.get("level"))
}

private const val COMMUNITIES = "api/communities"
private const val PAGE_SIZE = 10
