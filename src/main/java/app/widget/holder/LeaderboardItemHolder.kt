/*
 * Binds one leaderboard entry row: it styles the row with secondary colours from the remote
 * configuration, loads the avatar, fills in the name, rank, title and points, and opens the
 * leaderboard details screen when the arrow is tapped. The three colours are read once, when the
 * holder is constructed, so every bind on the same holder reuses them.
 */
package app.widget.holder

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.LeaderboardItemBinding
import app.util.DrawableUtils
import app.util.toColorFilter
import com.evrinex.core.widget.model.LeaderboardData
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.leaderboards.view.LeaderboardDetailsScreen
import com.senegence.android.senedots.R

internal class LeaderboardItemHolder(
    itemView: View,
    configurationManager: ConfigurationsManager
) : RecyclerView.ViewHolder(itemView) {

    private val binding = LeaderboardItemBinding.bind(itemView)
    /**
     * A null anywhere in the configuration chain leaves the matching view unstyled in bind. A
     * non-null string that Color.parseColor cannot read makes it throw IllegalArgumentException.
     */
    private val colorP050: String? = configurationManager.getConfiguration()
        ?.config?.parameters?.colorSecondaryP050?.value
    private val colorP100: String? = configurationManager.getConfiguration()
        ?.config?.parameters?.colorSecondaryP100?.value
    private val colorP600: String? = configurationManager.getConfiguration()
        ?.config?.parameters?.colorSecondaryP600?.value
    /**
     * Resolved on the first bind and then reused, because itemView's context does not change for
     * this holder.
     */
    private val defaultIconColor: Int by lazy {
        ContextCompat.getColor(itemView.context, R.color.icon_action_secondary)
    }

    fun bind(leaderboardData: LeaderboardData, showValue: Boolean) {
        colorP050?.let { binding.container.setBackgroundColor(Color.parseColor(it)) }
        // mutate() keeps the tint on this rank badge's drawable, so other views built from the
        // same drawable resource keep their own state.
        colorP100?.let { DrawableUtils.tint(binding.rank.background.mutate(), Color.parseColor(it), 0) }
        colorP600?.let { binding.rank.setTextColor(Color.parseColor(it)) }
        loadImage(
            leaderboardData.user?.avatar,
            binding.avatar,
            binding.avatar.layoutParams.width,
            binding.avatar.layoutParams.height
        )
        // The border is reset first because holders are recycled. Without this, a user with no
        // level colour would keep the border left by the previous row.
        binding.avatar.borderWidth = 0
        leaderboardData.user?.level?.color?.let {
            binding.avatar.borderWidth = DrawableUtils.dpToPx(2)
            binding.avatar.borderColor = Color.parseColor(it)
        }
        binding.fullName.text = leaderboardData.user?.fullName
        binding.rank.text = leaderboardData.rank.toString()
        binding.leaderboardTitle.text = leaderboardData.leaderboard?.title
        binding.arrowNavigateToCommunity.visibility = View.VISIBLE
        binding.arrowNavigateToCommunity.colorFilter = defaultIconColor.toColorFilter()
        binding.arrowNavigateToCommunity.setOnClickListener {
            onCommunityClick(this, leaderboardData, it)
        }

        // When showValue is false, the row shows the totalPoints text with the star icon.
        // Otherwise it shows the numeric value.
        if (!showValue) {
            binding.starIcon.visibility = View.VISIBLE
            binding.points.text = leaderboardData.totalPoints
        } else {
            binding.points.text = leaderboardData.value.toString()
        }
    }

    private fun onCommunityClick(
        holder: LeaderboardItemHolder,
        leaderboardData: LeaderboardData,
        v: View
    ) {
        val intent = Intent(holder.itemView.context, LeaderboardDetailsScreen::class.java)
        // If leaderboard is null, the extra holds the text "null", because toString is called on
        // the null id.
        intent.putExtra("leaderboard_id_extra", leaderboardData.leaderboard?.id.toString())

        // This flag lets startActivity work even when the view's context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        holder.itemView.context.startActivity(intent)
    }
}
