package leaderboarditems

import com.evrinex.core.leaderboards.model.Position as PositionModel
import com.evrinex.core.leaderboards.model.Rank as RankModel

/**
 * A row of the participants list of one shared rank: the rank itself on top, then the
 * participants' positions, and a loader while more positions can be requested.
 */
sealed class LeaderboardRankAdapter {
    abstract val id: Int

    data class Rank(val rank: RankModel) : LeaderboardRankAdapter() {
        override val id: Int
            get() = rank.rank
    }

    data class Position(val rank: PositionModel) : LeaderboardRankAdapter() {
        override val id: Int
            get() = rank.participant.id
    }

    object Loader : LeaderboardRankAdapter() {
        override val id: Int = -2
    }
}
