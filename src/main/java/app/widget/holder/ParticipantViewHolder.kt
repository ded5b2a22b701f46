/*
 * Shows one participant row: the name, the avatar with an optional level-coloured border, a custom
 * value and a divider. A click reports the row's current adapter position to the shared listener.
 * bind must run for each item, because it also resets state left behind by the last item shown in
 * this recycled holder.
 */
package app.widget.holder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ParticipantBinding
import app.listener.ParticipantClickListener
import app.util.DimensionUtil
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.evrinex.core.common.utils.loadImage

class ParticipantViewHolder(itemView: View, private val clickListener: ParticipantClickListener) : RecyclerView.ViewHolder(itemView) {

    private val binding: ParticipantBinding = ParticipantBinding.bind(itemView)

    private fun setupClickListener() {
        binding.itemContainer.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so it stays
            // right after items move; RecyclerView gives NO_POSITION (-1) if the row has been
            // detached.
            clickListener.onParticipantClick(bindingAdapterPosition)
        }
    }

    fun bind(participant: Participant, pos: Int) {
        binding.fullName.text = participant.fullName
        setupClickListener()
        // The border is reset first so a participant with no level doesn't keep the previous row's
        // 2dp border.
        binding.avatar.borderWidth = 0
        participant.level?.let {
            val levelColor = Color.parseColor(it.color)
            binding.avatar.borderWidth = DimensionUtil.dpToPx(2)
            binding.avatar.borderColor = levelColor
        }
        loadImage(
            participant.avatar,
            binding.avatar,
            binding.avatar.layoutParams.width,
            binding.avatar.layoutParams.height
        )

        if (participant.customWidgetValue != null) {
            binding.customValue.text = participant.customWidgetValue
        } else {
            binding.customValue.text = "0"
        }

        // The divider is hidden when this row's position plus one equals pos, e.g. pos 5 hides it
        // only at position 4.
        if (bindingAdapterPosition + 1 == pos) binding.divider.visibility = View.INVISIBLE else binding.divider.visibility = View.VISIBLE
    }
}
