package leaderboards.items

import com.evrinex.core.leaderboards.model.Leaderboard

object LeaderboardItemMapper {
    /**
     * One entry per leaderboard, followed by a loader when another page can be requested.
     */
    fun map(leaderboards: List<Leaderboard>, hasMore: Boolean): List<LeaderboardItem> {
        val items: MutableList<LeaderboardItem> = leaderboards.map { LeaderboardItem.Entry(it) }.toMutableList()
        if (hasMore) items.add(LeaderboardItem.Loader)
        return items
    }
}
