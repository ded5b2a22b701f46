package stubs.backend

// Leaderboards and badge participants on the backend stand-in. Each leaderboard stored at
// "api/leaderboards" holds, beside the fields the app reads, "points": { user id: points }. Ranks
// are computed from those points: users with equal points share a rank, ranks numbered 1, 2, ...
// from the most points down; a rank's positions are its users. The filters[] of a ranks or
// positions call are community ids: only members of those communities ("api/communities") count.
// A badge's participants (".../participants" for the participants screen, ".../users" for the
// details card) are the users whose badges ("api/users/{id}/badges") hold it unlocked.

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

val gamificationRoutes: Backend.(Backend.Call) -> Pair<Int, JsonElement?>? = gamificationRoutes@{ call ->
    if (call.method != "GET") return@gamificationRoutes null
    val path = call.path.split('/')
    val params = call.query.orEmpty().split('&').filter { '=' in it }
        .map { java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    val page = params.firstOrNull { it.first == "page" }?.second?.toIntOrNull() ?: 1
    val filters = params.filter { it.first == "filters[]" }.map { it.second }

    fun collection(list: List<JsonElement>) = JsonObject().apply {
        addProperty("@id", "/${call.path}"); addProperty("@type", "hydra:Collection"); addProperty("id", 0)
        add(Backend.MEMBERS, JsonArray().apply { list.drop((page - 1) * PAGE).take(PAGE).forEach { add(it) } })
        addProperty("hydra:totalItems", list.size)
    }

    fun user(id: Int) = users().firstOrNull { it.get("id").asInt == id }

    /** The leaderboard's ranks: (rank, points, user ids), best first. */
    fun ranks(board: JsonObject): List<Triple<Int, Int, List<Int>>> {
        val members = filters.flatMap { id ->
            items("api/communities")?.map { it.asJsonObject }?.firstOrNull { it.string("id") == id }
                ?.getAsJsonArray("members")?.map { it.asInt }.orEmpty()
        }.toSet()
        val points = board.getAsJsonObject("points")?.entrySet().orEmpty()
            .map { it.key.toInt() to it.value.asInt }
            .filter { filters.isEmpty() || it.first in members }
        return points.groupBy({ it.second }, { it.first }).toSortedMap(reverseOrder()).entries
            .mapIndexed { index, (score, ids) -> Triple(index + 1, score, ids.sortedBy { user(it)?.string("fullName") }) }
    }

    fun position(rank: Int, id: Int) = JsonObject().apply {
        addProperty("position", rank)
        add("participant", user(id)?.let { participant(it) } ?: JsonObject().apply { addProperty("id", id) })
        addProperty("direction", 0)
        addProperty("participant_type", "user")
    }

    fun rank(rank: Triple<Int, Int, List<Int>>) = JsonObject().apply {
        addProperty("rank", rank.first)
        addProperty("points", rank.second)
        addProperty("participants_count", rank.third.size)
        add("data_attribute_values", JsonArray())
        add("top_positions", JsonArray().apply { rank.third.take(TOP).forEach { add(position(rank.first, it)) } })
    }

    fun shown(board: JsonObject) = board.deepCopy().apply {
        val ranks = ranks(board)
        add("top_ranks", JsonArray().apply { ranks.take(TOP).forEach { add(rank(it)) } })
        val me = call.user?.get("id")?.asInt
        val mine = ranks.firstOrNull { me != null && me in it.third }
        add("current_user_rank", mine?.let { rank(it) })
        remove("points")
    }

    fun board(id: String) = items("api/leaderboards")?.map { it.asJsonObject }?.firstOrNull { it.string("id") == id }

    when {
        path.size == 2 && path[0] == "api" && path[1] == "leaderboards" -> {
            val community = params.firstOrNull { it.first == "community" }?.second
            val boards = items("api/leaderboards")?.map { it.asJsonObject }.orEmpty()
                .filter { community == null || it.string("community") == community }
            200 to collection(boards.map { shown(it) })
        }
        path.size >= 3 && path[1] == "leaderboards" -> {
            val board = board(path[2]) ?: return@gamificationRoutes 404 to error("Not found.")
            when {
                path.size == 3 -> 200 to shown(board)
                path.size == 4 && path[3] == "ranks" -> 200 to collection(ranks(board).map { rank(it) })
                path.size == 6 && path[3] == "ranks" && path[5] == "positions" -> {
                    val rank = ranks(board).firstOrNull { it.first.toString() == path[4] }
                        ?: return@gamificationRoutes 404 to error("Not found.")
                    200 to collection(rank.third.map { position(rank.first, it) })
                }
                else -> null
            }
        }
        path.size == 4 && path[1] == "badges" && (path[3] == "participants" || path[3] == "users") -> {
            val earned = users().filter { user ->
                items("api/users/${user.get("id")}/badges")?.any {
                    it.asJsonObject.string("id") == path[2] && it.asJsonObject.get("unlocked")?.asBoolean == true
                } == true
            }
            200 to collection(earned.map { participant(it) })
        }
        else -> null
    }
}

private const val PAGE = 10
private const val TOP = 3
