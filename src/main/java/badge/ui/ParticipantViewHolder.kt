/*
 * Binds one participant row: the avatar with an optional level-colored border, the full name, and
 * a tap that forwards ProfileClick with the profile.
 */
package badge.ui

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import badge.model.ListEntry
import app.badge.ParticipantEvent
import app.binding.ParticipantItemBinding
import app.util.DrawableUtils
import com.evrinex.evrinex.core.common.utils.loadImage

internal class ParticipantViewHolder(
    itemView: View,
    private val onProfileClick: (ParticipantEvent) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ParticipantItemBinding.bind(itemView)

    fun bind(participant: ListEntry.ItemEntry) {
        val profile = participant.profile

        binding.avatar.apply {
            // The border is reset to 0 first, so a recycled row without a level loses any earlier
            // border; a level sets a 2 dp border instead.
            borderWidth = DrawableUtils.dpToPx(0)
            profile.level?.let {
                // Color.parseColor throws IllegalArgumentException on a color string it cannot
                // parse.
                borderColor = Color.parseColor(it.color)
                borderWidth = DrawableUtils.dpToPx(2)
            }

            loadImage(profile.avatar, this, binding.avatar.layoutParams.width, binding.avatar.layoutParams.height)
        }

        binding.name.text = profile.fullName
        // The listener is replaced on each bind, so it captures the profile currently shown.
        itemView.setOnClickListener {
            onProfileClick.invoke(ParticipantEvent.ProfileClick(profile))
        }
    }
}
