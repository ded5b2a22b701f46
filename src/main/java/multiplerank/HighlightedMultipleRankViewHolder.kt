package multiplerank

import android.view.View
import androidx.core.content.ContextCompat
import com.evrinex.core.leaderboards.model.RankExtra
import com.senegence.android.senedots.R

/**
 * A shared rank that may hold the current user: the card takes colorBrandSecondary100 when the
 * rank is the current user's, and the neutral surface otherwise.
 */
class HighlightedMultipleRankViewHolder(
    itemView: View,
    private val colorBrandSecondary100: Int
) : MultipleRankViewHolder(itemView) {

    override fun bindRank(rankExtra: RankExtra, showAllAttributes: Boolean) {
        val rank = rankExtra.selectedRank ?: return
        super.bindRank(rankExtra, showAllAttributes)
        val currentUserRank = rankExtra.currentUserRank
        if (currentUserRank != null && rank.rank == currentUserRank.rank) {
            binding.cardLayout.setBackgroundColor(colorBrandSecondary100)
        } else {
            // Reset so a reused card does not keep the highlight from an earlier binding.
            binding.cardLayout.setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.neutral_surface)
            )
        }
    }
}
