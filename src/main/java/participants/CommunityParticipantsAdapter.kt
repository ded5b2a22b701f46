/*
 * Turns ListItem rows into either an inflated participant card or a plain fixed-height spacer
 * view, chosen by view type. ListAdapter diffs each submitted list with ListItemDiffCallback off
 * the main thread and updates only changed rows, so callers submit a whole new list rather than
 * mutating one.
 */
package participants

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ParticipantItemBinding
import app.util.DrawableUtils
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R

/**
 * Participants of a community, one page after another. Showing the spacer at the end of the list
 * calls onEndReached, so the next page can be requested.
 */
class CommunityParticipantsAdapter(
    private val onParticipantClick: (Participant) -> Unit,
    private val onEndReached: () -> Unit
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ListItemDiffCallback()) {

    /**
     * The when is exhaustive over the sealed ListItem, so a new row kind must be given a view type
     * here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ListItem.ListItemParticipant -> VIEW_TYPE_PARTICIPANT
        ListItem.ListItemSpacer -> VIEW_TYPE_SPACER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_PARTICIPANT) {
            ParticipantViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_badge_participant, parent, false)
            )
        } else {
            // The spacer needs no layout file: a bare View at full width and SPACER_HEIGHT_DP
            // converted to pixels.
            SpacerViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DrawableUtils.dpToPx(SPACER_HEIGHT_DP)
                )
            })
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ListItem.ListItemParticipant -> (holder as ParticipantViewHolder).bind(item.participant)
            // The position check stops a spacer that is no longer last from firing; rebinding the
            // last spacer calls onEndReached again, so repeats reach the caller.
            ListItem.ListItemSpacer -> if (position == itemCount - 1) onEndReached()
        }
    }

    private inner class ParticipantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ParticipantItemBinding.bind(itemView)

        fun bind(participant: Participant) {
            binding.name.text = participant.fullName ?: participant.title
            // The border shows the participant's level colour; without a level there is none.
            binding.avatar.borderWidth = 0
            participant.level?.let {
                // Color.parseColor throws IllegalArgumentException when the level colour string is
                // not a colour it can parse.
                binding.avatar.borderColor = Color.parseColor(it.color)
                binding.avatar.borderWidth = DrawableUtils.dpToPx(2)
            }
            loadImage(
                participant.avatar,
                binding.avatar,
                binding.avatar.layoutParams.width,
                binding.avatar.layoutParams.height
            )
            // Set on every bind so a recycled row reports the participant it now shows.
            itemView.setOnClickListener { onParticipantClick(participant) }
        }
    }

    private class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class ListItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            when {
                // Rows match by participant id even when other fields changed, so DiffUtil updates
                // the row in place; the spacer is an object and matches only itself.
                oldItem is ListItem.ListItemParticipant && newItem is ListItem.ListItemParticipant ->
                    oldItem.participant.id == newItem.participant.id
                else -> oldItem == newItem
            }

        /**
         * Data class equality compares every field, so any change to a participant rebinds its
         * row.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
    }

    private companion object {
        const val VIEW_TYPE_PARTICIPANT = 0
        const val VIEW_TYPE_SPACER = 1
        const val SPACER_HEIGHT_DP = 48
    }
}
