package leaderboards.items

import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.Rank

object RankItemMapper {
    /**
     * The rows show a rank's data attribute values; on a points leaderboard the value shown is the
     * rank's points. A loader follows the ranks when another page can be requested.
     */
    fun map(
        ranks: List<Rank>,
        leaderboardType: Leaderboard.LeaderboardType,
        hasMore: Boolean
    ): List<RankItem> {
        val items = ranks.map { rank ->
            val shown = if (leaderboardType == Leaderboard.LeaderboardType.TYPE_ATTRIBUTE) {
                rank
            } else {
                rank.copy(dataAttributeValues = listOf(rank.points.toString()))
            }
            val isUser = rank.topPositions?.firstOrNull()?.participantType ==
                Leaderboard.ParticipantType.TYPE_USER
            when {
                shown.countParticipants > 1 && isUser -> RankItem.HighlightedMultiple(shown)
                shown.countParticipants > 1 -> RankItem.Multiple(shown)
                isUser -> RankItem.Highlighted(shown)
                else -> RankItem.Rank(shown)
            }
        }.toMutableList<RankItem>()
        if (hasMore) items.add(RankItem.Loader)
        return items
    }
}
