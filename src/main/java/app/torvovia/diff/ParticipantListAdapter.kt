/*
 * Displays a badge's participants as section headers, participant rows and a loading placeholder,
 * mapping each ListEntry subtype to a view type by enum ordinal. Binding the placeholder row calls
 * loadMore on its holder, and that holder is built with a callback that sends
 * ParticipantEvent.Loader. Participant rows pass their own events to onAdapterEvent unchanged.
 * Diffing uses ListEntryDiffCallback.
 */
package app.torvovia.diff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feed.holder.LoadMoreViewHolder
import badge.ui.BadgeHeaderViewHolder
import badge.ui.ParticipantViewHolder
import badge.model.ListEntry
import app.badge.ParticipantEvent
import com.senegence.android.senedots.R

class ParticipantListAdapter(private val onAdapterEvent: (ParticipantEvent) -> Unit) :
    ListAdapter<ListEntry, RecyclerView.ViewHolder>(ListEntryDiffCallback()) {

    enum class ParticipantViewType {
        HEADER, LOADER,
        PARTICIPANT,
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Indexing values() with viewType works only because getItemViewType returns ordinals of
        // this same enum.
        return when (ParticipantViewType.values()[viewType]) {
            ParticipantViewType.HEADER -> BadgeHeaderViewHolder(
                layoutInflater.inflate(
                    R.layout.item_badge_participants_header, parent, false
                )
            )

            ParticipantViewType.LOADER -> LoadMoreViewHolder(
                layoutInflater.inflate(
                    R.layout.include_item_participant_shimmer, parent, false
                )
            ) { onAdapterEvent(ParticipantEvent.Loader) }

            ParticipantViewType.PARTICIPANT -> ParticipantViewHolder(
                layoutInflater.inflate(
                    R.layout.item_badge_participant, parent, false
                )
            ) {
                onAdapterEvent(it)
            }
        }
    }

    /**
     * HeaderEntry maps to the LOADER type, not to HEADER; SectionEntry is the entry that gets the
     * header layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListEntry.SectionEntry -> ParticipantViewType.HEADER.ordinal
            is ListEntry.HeaderEntry -> ParticipantViewType.LOADER.ordinal
            is ListEntry.ItemEntry -> ParticipantViewType.PARTICIPANT.ordinal
        }
    }

    /**
     * Each time the loader row is bound, for example when it scrolls back into view, loadMore is
     * called again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ListEntry.ItemEntry -> (holder as ParticipantViewHolder).bind(item)
            is ListEntry.SectionEntry -> (holder as BadgeHeaderViewHolder).bind(item)
            is ListEntry.HeaderEntry -> (holder as LoadMoreViewHolder).loadMore()
        }
    }
}
