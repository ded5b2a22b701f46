/*
 * Leaderboard card for a community entry that shows the participant's title instead of a full
 * name. When a participant exists, a click opens CommunityDetailsActivity with that id.
 */
package leaderboard

import android.view.View
import com.evrinex.core.leaderboards.model.RankExtra

class RankViewHolder(itemView: View, onProfileClick: (id: Int) -> Unit) :
    BaseRankViewHolder(itemView, onProfileClick) {

    fun bindRank(rankExtra: RankExtra, showAllAttributes: Boolean) {

        val rank = rankExtra.selectedRank ?: return
        val participant = rank.topPositions?.firstOrNull()?.participant

        bindHeader(rankExtra)

        binding.name.text = participant?.title

        bindAttributes(rank, showAllAttributes)

        participant?.let {
            bindCommunityClick(it.id)
        }

    }
}
