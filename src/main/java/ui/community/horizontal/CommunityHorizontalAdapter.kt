/*
 * Shows communities as cards in a horizontally scrolling list, with a diff callback working out
 * which rows change when a new list is submitted. onCreateViewHolder inflates one card layout for
 * every row, and onBindViewHolder hands the item at that position to the holder. The holder fills
 * in the cover, the title, the optional group name and the participant count, then reports taps as
 * a click event carrying only the community's id.
 */
package ui.community.horizontal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommunityItemBinding
import app.events.ClickEvent
import com.evrinex.core.community.model.Community
import com.evrinex.evrinex.core.common.utils.loadImage
import com.senegence.android.senedots.R
import org.koin.core.component.KoinComponent

/**
 * Horizontally scrolling list of communities.
 */
internal class CommunityHorizontalAdapter(
    private val onItemClick: (event: ClickEvent) -> Unit
) : ListAdapter<Community, RecyclerView.ViewHolder>(CommunityDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_community_horizontal, parent, false
            )

        return CommunityViewHolder(view, onItemClick)
    }

    /**
     * The cast is valid because onCreateViewHolder only ever returns a CommunityViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as CommunityViewHolder).bind(item)
    }

    internal class CommunityViewHolder(itemView: View,
                                       private val onItemClick: (event: ClickEvent) -> Unit
    ) : RecyclerView.ViewHolder(itemView), KoinComponent {

        private val binding = CommunityItemBinding.bind(itemView)

        /**
         * The view argument is not used: the event carries nothing but the item's id.
         */
        private fun onCardClick(item: Community, view: View) {
            onItemClick.invoke(ClickEvent.HorizontalCommunityItemClick(item.id))
        }

        fun bind(item: Community) {
            with(binding) {
                loadImage(
                    item.avatar,
                    communityCover,
                    communityCover.layoutParams.width,
                    communityCover.layoutParams.height
                )
                title.text = item.title
                // A community with no group hides the group label, and its text is cleared to an
                // empty string so a recycled holder does not keep an old title.
                groupName.isVisible = item.communityGroup != null
                groupName.text = item.communityGroup?.title ?: ""
                participantsCount.text = "${item.participantsCount}"
                // The icon and the count follow the same flag: displayParticipants true shows
                // both, false hides both.
                participantsIcon.isVisible = item.displayParticipants
                participantsCount.isGone = !item.displayParticipants
                // The listener is set again on every bind, so a recycled holder reports the id of
                // the item it now shows.
                root.setOnClickListener { onCardClick(item, it) }
            }
        }
    }
}
