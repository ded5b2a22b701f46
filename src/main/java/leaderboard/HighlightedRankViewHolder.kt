/*
 * Leaderboard card that shows the selected participant's full name and opens that participant's
 * profile on click. When the selected rank equals the current user's rank, the card is tinted with
 * colorBrandSecondary100; otherwise it uses neutral_surface.
 */
package leaderboard

import android.view.View
import androidx.core.content.ContextCompat
import com.evrinex.core.leaderboards.model.RankExtra
import com.senegence.android.senedots.R

class HighlightedRankViewHolder(
    itemView: View,
    onProfileClick: (id: Int) -> Unit,
    private val colorBrandSecondary100: Int
) : BaseRankViewHolder(itemView, onProfileClick) {

    fun bindRank(rankExtra: RankExtra, showAllAttributes: Boolean) {

        // With no selected rank, the holder keeps whatever a previous bind left on it.
        val rank = rankExtra.selectedRank ?: return
        val position = rank.topPositions?.firstOrNull()
        val selectedParticipant = position?.participant
        val currentUserRank = rankExtra.currentUserRank

        bindHeader(rankExtra)

        binding.name.text = selectedParticipant?.fullName

        bindAttributes(rank, showAllAttributes)

        // With no participant, neither the click handler nor the background is rebound.
        selectedParticipant?.let {
            bindProfileClick(it.id)

            // Highlight the card when the selected rank is the current user's rank
            val highlightCurrentUser = selectedParticipant.id == position?.participant?.id &&
                currentUserRank != null && rank.rank == currentUserRank.rank
            // For example, a selected rank of 5 with currentUserRank.rank 5 is highlighted, while
            // a null currentUserRank always gives the neutral background.
            if (highlightCurrentUser) {
                binding.cardLayout.setBackgroundColor(colorBrandSecondary100)
            } else {
                binding.cardLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.neutral_surface
                    )
                )
            }
        }

    }
}
