/*
 * Lists leaderboard participants in a RecyclerView and opens a participant's profile when a row is
 * tapped. Each view holder receives the adapter itself as its ParticipantClickListener, so a tap
 * comes back as openProfile with the row's position, which is then looked up in the current list.
 * The diff callback matches rows by participant id and checks the shown value as well as equality.
 */
package ui.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.widget.holder.ParticipantViewHolder
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.senegence.android.senedots.R
import listener.ParticipantClickListener

class ParticipantAdapter(private var context: Context) :
    ListAdapter<Participant, ParticipantViewHolder>(ParticipantDiffCallback()), ParticipantClickListener {

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val participant = getItem(position) ?: return
        holder.bind(participant, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_widget_custom_attribute_leaders_single, parent, false)
        return ParticipantViewHolder(view, this)
    }

    /**
     * The position must be valid in the current list, because getItem throws for a position
     * outside it.
     */
    override fun openProfile(position: Int) {
        val intent = Intent(context, ProfileScreen::class.java)
        val item: Participant? = getItem(position)
        intent.putExtra("user_id_extra", item?.id)
        // The flag is needed when context is not an Activity, since starting an activity from any
        // other context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private class ParticipantDiffCallback : DiffUtil.ItemCallback<Participant>() {
        override fun areItemsTheSame(oldItem: Participant, newItem: Participant): Boolean {
            // Matching by id means a participant whose other fields change keeps its row and is
            // rebound rather than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Participant, newItem: Participant): Boolean {
            // Contents count as equal only when the participants and the values they show are
            // equal, so changes to other fields rebind the row.
            return oldItem == newItem && oldItem.customWidgetValue == newItem.customWidgetValue
        }
    }
}
