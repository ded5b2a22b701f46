package stubs.backend

// The backend stand-in's social routes (feed, discussions, comments, likes, flags, chat): the server
// logic beyond storing. Lists are answered a page at a time (the feed narrowed to the asked types,
// teammates to the search query); creating a discussion, a comment or a message stores it with the
// signed-in user as its author and sets the counts it changes; likes and flags set the item's state
// and counts; a new conversation is only created when none with the same participants exists.

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.net.URLDecoder

private const val PAGE_SIZE = 10

private val PAGED = listOf(
    Regex("api/feed"),
    Regex("api/discussions"),
    Regex("api/communities/\\d+/discussions"),
    Regex("api/(discussions|user_tasks)/\\d+/comments(/\\d+/replies)?"),
    Regex("api/conversations"),
    Regex("api/conversations/\\d+/messages"),
    Regex("api/users/me/teammates"),
)
private val COMMENTS = Regex("api/(discussions|user_tasks)/(\\d+)/comments(/(\\d+)/replies)?")
private val MESSAGES = Regex("api/conversations/(\\d+)/messages")

val socialRoutes: Backend.(Backend.Call) -> Pair<Int, JsonElement?>? = route@{ call ->
    val path = call.path
    val me = call.user
    when {
        call.method == "GET" && PAGED.any { it.matches(path) } -> {
            val query = parameters(call.query)
            val key = if (me != null) path.replace("/me/", "/${me.string("id")}/") else path
            val replies = COMMENTS.matchEntire(key)?.groupValues?.get(4)?.takeIf { it.isNotEmpty() }
            var list = items(if (replies != null) key.substringBefore("/$replies/") else key)?.map { it } ?: return@route null
            if (replies != null) list = list.filter { it.asJsonObject.string("parentId") == replies }
            val types = query.filter { it.first == "types[]" }.map { it.second }
            if (types.isNotEmpty()) list = list.filter { it.asJsonObject.string("type") in types }
            query.firstOrNull { it.first == "query" }?.second?.takeIf { it.isNotBlank() }?.let { text ->
                list = list.filter { it.asJsonObject.string("fullName").orEmpty().contains(text, ignoreCase = true) }
            }
            val page = query.firstOrNull { it.first == "page" }?.second?.toIntOrNull() ?: 1
            200 to collection("/$path", list.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE), list.size)
        }
        call.method == "POST" && path == "api/discussions" -> {
            me ?: return@route 401 to error("Unauthorized.")
            val body = call.json
            val title = body.string("title").orEmpty()
            if (title.isBlank()) return@route 422 to error("The title should not be blank.")
            val discussion = JsonObject().apply {
                addProperty("id", nextId(allItems(Regex("api/discussions"))))
                addProperty("title", title)
                addProperty("content", body.string("text").orEmpty())
                addProperty("createdAt", now())
                add("communities", body.get("communities") ?: JsonArray())
                add("author", person(me))
                addProperty("commentsCount", 0)
                addProperty("likesCount", 0)
                addProperty("flagsCount", 0)
                addProperty("isLiked", false)
                addProperty("isFlagged", false)
            }
            201 to prepend("api/discussions", discussion)
        }
        path.endsWith("/like") && call.method in listOf("POST", "DELETE") -> {
            val target = likable(path.removeSuffix("/like")) ?: return@route 404 to error("Not found.")
            val like = call.method == "POST"
            if (target.get("isLiked")?.asBoolean == like) return@route 400 to error(if (like) "Already liked." else "Not liked.")
            target.addProperty("isLiked", like)
            target.addProperty("likesCount", (target.get("likesCount")?.asInt ?: 0) + if (like) 1 else -1)
            204 to null
        }
        path.endsWith("/flag") && call.method in listOf("POST", "DELETE") -> {
            val target = likable(path.removeSuffix("/flag"))?.takeIf { !path.startsWith("api/messages/") }
                ?: return@route 404 to error("Not found.")
            val flag = call.method == "POST"
            if (target.get("isFlagged")?.asBoolean == flag) return@route 400 to error(if (flag) "Already flagged." else "Not flagged.")
            if (flag && call.json.string("reason").isNullOrBlank()) return@route 422 to error("A reason is required.")
            target.addProperty("isFlagged", flag)
            target.addProperty("flagsCount", (target.get("flagsCount")?.asInt ?: 0) + if (flag) 1 else -1)
            if (flag) add("api/flags", call.json.apply { addProperty("target", "/${path.removeSuffix("/flag")}") })
            204 to null
        }
        call.method == "POST" && COMMENTS.matches(path) -> {
            me ?: return@route 401 to error("Unauthorized.")
            val (kind, ownerId) = COMMENTS.matchEntire(path)!!.destructured
            if (kind == "discussions" && item("api/discussions/$ownerId") == null) return@route 404 to error("Not found.")
            val body = call.json
            val text = body.string("body").orEmpty()
            if (text.isBlank()) return@route 422 to error("The comment should not be blank.")
            val parentId = body.get("parentId")?.takeIf { !it.isJsonNull }?.asInt
            val comment = JsonObject().apply {
                addProperty("id", nextId(allItems(COMMENTS)))
                addProperty("body", text)
                addProperty("createdAt", now())
                add("author", person(me))
                addProperty("parentId", parentId)
                addProperty("repliesCount", 0)
                addProperty("likesCount", 0)
                addProperty("isLiked", false)
                addProperty("isFlagged", false)
            }
            val root = "api/$kind/$ownerId/comments"
            if (parentId != null) {
                // A reply is kept in the thread's list after its parent's last reply.
                val parent = item("$root/$parentId") ?: return@route 404 to error("Not found.")
                parent.addProperty("repliesCount", (parent.get("repliesCount")?.asInt ?: 0) + 1)
                val list = items(root)!!
                var position = list.indexOf(parent) + 1
                while (position < list.size() && list[position].asJsonObject.string("parentId") == "$parentId") position++
                val rest = (position until list.size()).map { list.remove(position) }
                list.add(comment)
                rest.forEach { list.add(it) }
            } else prepend(root, comment)
            item("api/$kind/$ownerId")?.let { it.addProperty("commentsCount", (it.get("commentsCount")?.asInt ?: 0) + 1) }
            201 to comment
        }
        call.method == "DELETE" && Regex("api/comments/\\d+").matches(path) -> {
            val id = path.substringAfterLast('/')
            val key = store.keySet().firstOrNull { COMMENTS.matches(it) && item("$it/$id") != null }
                ?: return@route 404 to error("Not found.")
            val comment = item("$key/$id")!!
            if (comment.getAsJsonObject("author")?.string("id") != me?.string("id")) return@route 403 to error("Access denied.")
            items(key)!!.remove(comment)
            val (kind, ownerId) = COMMENTS.matchEntire(key)!!.destructured
            item("api/$kind/$ownerId")?.let { it.addProperty("commentsCount", (it.get("commentsCount")?.asInt ?: 1) - 1) }
            204 to null
        }
        call.method == "POST" && path == "api/conversations" -> {
            me ?: return@route 401 to error("Unauthorized.")
            val wanted = (call.json.getAsJsonArray("participants")?.map { it.asString.substringAfterLast('/') }.orEmpty() +
                me.string("id")!!).toSet()
            val people = wanted.map { id -> users().firstOrNull { it.string("id") == id } ?: return@route 404 to error("Not found.") }
            if (wanted.size < 2) return@route 422 to error("A conversation needs another participant.")
            items("api/conversations")?.firstOrNull { conversation ->
                conversation.asJsonObject.getAsJsonArray("participants").map { it.asJsonObject.string("id") }.toSet() == wanted
            }?.let { return@route 200 to it }
            val conversation = JsonObject().apply {
                addProperty("id", nextId(allItems(Regex("api/conversations"))))
                add("participants", JsonArray().apply { people.forEach { add(person(it)) } })
                add("lastMessage", null)
                addProperty("unreadMessagesCount", 0)
            }
            201 to add("api/conversations", conversation)
        }
        call.method == "POST" && MESSAGES.matches(path) -> {
            me ?: return@route 401 to error("Unauthorized.")
            val conversation = item("api/conversations/${MESSAGES.matchEntire(path)!!.groupValues[1]}")
                ?: return@route 404 to error("Not found.")
            val text = call.json.string("body").orEmpty()
            if (text.isBlank()) return@route 422 to error("The message should not be blank.")
            val message = JsonObject().apply {
                addProperty("id", nextId(allItems(MESSAGES)))
                add("sender", person(me))
                addProperty("body", text)
                addProperty("createdAt", now())
                addProperty("likesCount", 0)
                addProperty("isLiked", false)
            }
            prepend(path, message)
            conversation.add("lastMessage", message)
            201 to message
        }
        else -> null
    }
}

/** The query's name and value pairs, decoded, in order. */
private fun parameters(query: String?): List<Pair<String, String>> =
    query.orEmpty().split('&').filter { it.isNotEmpty() }.map {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

private fun collection(id: String, members: List<JsonElement>, total: Int) = JsonObject().apply {
    addProperty("@id", id)
    addProperty("@type", "hydra:Collection")
    addProperty("id", 0)
    add(Backend.MEMBERS, JsonArray().apply { members.forEach { add(it) } })
    addProperty("hydra:totalItems", total)
}

/** A user as authors, senders and participants are given: id, hydra id, name and avatar. */
private fun Backend.person(user: JsonObject) = JsonObject().apply {
    addProperty("id", user.get("id").asInt)
    addProperty("@id", "/api/users/${user.string("id")}")
    addProperty("fullName", user.string("fullName"))
    add("avatar", user.get("avatar"))
}

/** Puts the item first in the list at the path (newest first), creating the list. */
private fun Backend.prepend(key: String, item: JsonObject): JsonObject {
    val list = items(key) ?: JsonArray().also { store.add(key, it) }
    val rest = list.toList()
    while (list.size() > 0) list.remove(0)
    list.add(item)
    rest.forEach { list.add(it) }
    return item
}

/** Every item of the stored lists whose path matches. */
private fun Backend.allItems(paths: Regex): List<JsonObject> =
    store.keySet().filter { paths.matches(it) }.flatMap { key -> items(key)?.map { it.asJsonObject }.orEmpty() }

private fun nextId(items: List<JsonObject>) = (items.maxOfOrNull { it.get("id")?.asInt ?: 0 } ?: 0) + 1

/** The discussion, comment or message "api/{discussions|comments|messages}/{id}" names. */
private fun Backend.likable(path: String): JsonObject? {
    val id = path.substringAfterLast('/')
    val paths = when (path.substringBeforeLast('/')) {
        "api/discussions" -> Regex("api/discussions")
        "api/comments" -> COMMENTS
        "api/messages" -> MESSAGES
        else -> return null
    }
    return allItems(paths).firstOrNull { it.string("id") == id }
}
