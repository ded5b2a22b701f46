package leaderboards.items

import com.evrinex.core.leaderboards.model.Leaderboard

/**
 * A row of the leaderboards list: a leaderboard, or the loader that requests the next page.
 */
sealed class LeaderboardItem {
    abstract val id: String

    data class Entry(val leaderboard: Leaderboard) : LeaderboardItem() {
        override val id: String
            get() = leaderboard.id
    }

    object Loader : LeaderboardItem() {
        override val id: String = "loader"
    }
}
