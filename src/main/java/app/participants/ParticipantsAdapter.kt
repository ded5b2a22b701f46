/*
 * Shows a list of participants as round avatars in a RecyclerView and reports taps on them.
 * setItems swaps in a whole new list and redraws it. onCreateViewHolder builds each avatar view in
 * code at the size of the given dimension resource. AvatarViewHolder.bind then sets the border
 * colour, loads the image and wires the click for one participant. The current list is the only
 * state the adapter keeps.
 */
package app.participants

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.util.DrawableUtils
import com.evrinex.core.leaderboards.model.Participant
import com.google.android.flexbox.FlexboxLayoutManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import de.hdodenhof.circleimageview.CircleImageView

/**
 * A row of participant avatars, each [avatarSize] wide and high; a tap hands the participant to
 * onParticipantClick.
 */
class ParticipantsAdapter(
    @DimenRes private val avatarSize: Int,
    private val onParticipantClick: (Participant) -> Unit
) : RecyclerView.Adapter<ParticipantsAdapter.AvatarViewHolder>() {

    private var items: List<Participant> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Participant>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        // The dimension resource id becomes whole pixels here, and the same value is used for
        // width and height, so every avatar is a square.
        val size = parent.resources.getDimensionPixelSize(avatarSize)
        val avatar = CircleImageView(parent.context).apply {
            setBackgroundResource(R.drawable.placeholder_leaderboard_avatar)
            // Flexbox's params extend RecyclerView's, so the row fits a flexbox or a linear list.
            layoutParams = FlexboxLayoutManager.LayoutParams(size, size).apply {
                marginEnd = DrawableUtils.dpToPx(AVATAR_SPACING_DP)
            }
        }
        return AvatarViewHolder(avatar)
    }

    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class AvatarViewHolder(private val avatar: CircleImageView) : RecyclerView.ViewHolder(avatar) {

        fun bind(participant: Participant) {
            // The border shows the participant's level colour; without a level there is none.
            avatar.borderWidth = 0
            // A level's colour string goes through Color.parseColor, which reads forms such as
            // "#FF8800" and gives that level a 1 dp border in the colour.
            participant.level?.let {
                avatar.borderColor = Color.parseColor(it.color)
                avatar.borderWidth = DrawableUtils.dpToPx(1)
            }
            // The size comes from the layout params set in onCreateViewHolder, so the image loads
            // at the avatar's own pixel size.
            loadImage(participant.avatar, avatar, avatar.layoutParams.width, avatar.layoutParams.height)
            // The listener is set again on each bind, so a recycled view reports the participant
            // it shows now and not an earlier one.
            itemView.setOnClickListener { onParticipantClick(participant) }
        }
    }

    private companion object {
        const val AVATAR_SPACING_DP = 4
    }
}
