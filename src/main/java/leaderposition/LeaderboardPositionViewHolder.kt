package leaderposition

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserCardBinding
import app.util.DrawableUtils
import com.evrinex.core.leaderboards.model.Position
import com.evrinex.core.leaderboards.model.RankExtra
import com.evrinex.evrinex.core.common.utils.loadImage

/**
 * One participant of a shared rank: position, avatar with the level colour as border, and name
 * (the title for a community participant).
 */
class LeaderboardPositionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = UserCardBinding.bind(itemView)

    fun bindRank(position: Position, rankExtra: RankExtra) {
        val participant = position.participant
        binding.userRank.text = position.position.toString()
        binding.name.text = participant.fullName ?: participant.title
        binding.firstAttribute.visibility = View.GONE
        // Reset first so a recycled row does not keep an earlier participant's border.
        binding.avatar.borderWidth = 0
        participant.level?.let {
            binding.avatar.borderColor = Color.parseColor(it.color)
            binding.avatar.borderWidth = DrawableUtils.dpToPx(2)
        }
        loadImage(
            participant.avatar,
            binding.avatar,
            binding.avatar.layoutParams.width,
            binding.avatar.layoutParams.height
        )
    }
}
