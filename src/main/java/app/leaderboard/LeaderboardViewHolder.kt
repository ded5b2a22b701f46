/*
 * Fills one leaderboard card from a LeaderboardItem.Entry. It sets the title, score label, an
 * optional community label, and a score data type taken from the first data attribute. The card
 * shows either a rank list or an empty state, plus a button that opens LeaderboardDetailsScreen
 * with the whole leaderboard attached. bind unwraps the entry and calls bindLeaderboard, which
 * ends in populateRanks. populateRanks builds a new RankAdapter on every bind, may append the
 * current user's rank row, maps the ranks through RankItemMapper and submits them.
 */
package app.leaderboard

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LeaderboardItemBinding
import leaderboards.items.LeaderboardItem
import leaderboards.items.RankItemMapper
import app.leaderboard.ui.RankAdapter
import app.util.AppConfigStore
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.RankExtra
import com.evrinex.evrinex.core.leaderboards.view.LeaderboardDetailsScreen
import com.senegence.android.senedots.R

class LeaderboardViewHolder(
    itemView: View,
    private val labelName: String,
    private val styleUtils: AppConfigStore,
    private val onProfileClick: (Int) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    private val binding = LeaderboardItemBinding.bind(itemView)

    fun bind(leaderboardItem: LeaderboardItem) {
        // Only Entry items may reach this holder; any other LeaderboardItem subtype throws
        // ClassCastException here.
        val leaderboard = (leaderboardItem as LeaderboardItem.Entry).leaderboard
        // A null or empty dataAttributes list shows empty text; otherwise only the first attribute
        // is shown.
        val isScoreDataTypeEmpty = leaderboard.dataAttributes.isNullOrEmpty()
        with(itemView) {
            bindLeaderboard(binding, leaderboard)
            binding.scoreDataType.text = if (isScoreDataTypeEmpty) {
                ""
            } else {
                leaderboard.dataAttributes?.first()
            }
        }
    }

    fun bindLeaderboard(binding: LeaderboardItemBinding, leaderboard: Leaderboard) {
        with(binding) {
            leaderboardTitle.text = leaderboard.leaderboardTitle
            scoreLabel.text = labelName
            // Reset to GONE before the check because holders are reused; otherwise a label from an
            // earlier bind would stay visible for a leaderboard with a blank community title.
            communityLabel.visibility = View.GONE
            leaderboard.communityTitle.takeUnless {
                it.isNullOrBlank()
            }?.let { communityTitle ->
                communityLabel.visibility = View.VISIBLE
                binding.communityLabel.text = communityTitle
            }
            // Null or empty topRanks shows the empty state instead of the list, so exactly one of
            // the two containers is visible.
            val hasRanks = !leaderboard.topRanks.isNullOrEmpty()
            contentContainer.visibility = if (hasRanks) View.VISIBLE else View.GONE
            emptyStateContainer.visibility = if (hasRanks) View.GONE else View.VISIBLE
            emptyStateTitle.setTranslatedText(R.string.feed_list_no_feed_title, -1)
            emptyStateMessage.setTranslatedText(R.string.feed_list_no_feed_message, -1)
            populateRanks(binding, leaderboard)
            // The listener captures this bind's leaderboard, and each rebind replaces it.
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
            // Activity.
            viewDetailsButton.setOnClickListener {
                itemView.context.startActivity(
                    Intent(
                        itemView.context,
                        LeaderboardDetailsScreen::class.java
                    ).apply {
                        // The detail screen must read the same "leaderboard_extra" key, and
                        // Leaderboard has to match a Parcelable or Serializable putExtra overload
                        // to compile here.
                        putExtra(
                            "leaderboard_extra",
                            leaderboard
                        )
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                )
            }
        }
    }

    private fun populateRanks(binding: LeaderboardItemBinding, leaderboard: Leaderboard) {
        val currentUserRank = leaderboard.currentUserRank
        // toMutableList makes a new list, so appending the current user below leaves
        // leaderboard.topRanks unchanged.
        val feedList = leaderboard.topRanks?.toMutableList()
        val extraData = RankExtra(
            currentUserRank = currentUserRank,
            leaderboardId = leaderboard.id,
            leaderboardType = leaderboard.leaderboardType
        )
        // A fresh adapter is made per bind. It receives the current user's rank, the leaderboard
        // id and its type through RankExtra, along with the profile click callback.
        val rankAdapter = RankAdapter(
            rankExtra = extraData,
            styleUtils = styleUtils,
            onProfileClick = onProfileClick,
        )
        with(binding.ranksList) {
            layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            adapter = rankAdapter
            feedList?.let {
                // Runs only when the user has a rank and at least one top rank exists, so first()
                // and last() below cannot fail on an empty list.
                currentUserRank?.takeIf { feedList.isNotEmpty() }?.let { currentUserRank ->
                    val topRank = feedList.first().rank
                    val bottomRank = feedList.last().rank
                    val currentRank = currentUserRank.rank
                    // The current user is appended when outside the shown range and not in the top three
                    if (currentRank !in topRank..bottomRank && currentRank > 3) {
                        feedList.add(currentUserRank)
                    }
                }
                // This holder always builds without a trailing loader.
                val rankList = RankItemMapper.map(
                    ranks = feedList,
                    leaderboardType = leaderboard.leaderboardType,
                    hasMore = false,
                )
                rankAdapter.submitList(rankList)
            }
        }
    }
}
