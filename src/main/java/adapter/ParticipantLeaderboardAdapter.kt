/*
 * Shows at most five leaderboard participants and opens a participant's profile when a row asks
 * for it. Every ParticipantViewHolder is created with the adapter as its ParticipantClickListener,
 * so openProfile receives the row position and starts ProfileScreen with that participant's id.
 * Rows match by id and are rebound when the participant or its shown value changes.
 */
package adapter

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

class ParticipantLeaderboardAdapter(
    private val context: Context
) : ListAdapter<Participant, ParticipantViewHolder>(ParticipantDiffCallback()), ParticipantClickListener {

    val maxItems = 5

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        return ParticipantViewHolder(
            itemView = LayoutInflater.from(context).inflate(R.layout.item_widget_custom_attribute_leaders_single, parent, false),
            clickListener = this
        )
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        // pos receives the size of the whole list, not this row's position.
        holder.bind(participant = getItem(position), pos = currentList.size)
    }

    override fun getItemCount(): Int {
        // Caps the number of rows shown, so later items are never bound; e.g. 8 participants show
        // 5, and 3 show 3.
        return if (currentList.size <= maxItems) currentList.size else maxItems
    }

    override fun openProfile(position: Int) {
        // The context is not known to be an Activity, and starting an activity from a non-Activity
        // context requires a new task.
        context.startActivity(
            Intent(context, ProfileScreen::class.java)
                .putExtra("user_id_extra", getItem(position).id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    class ParticipantDiffCallback : DiffUtil.ItemCallback<Participant>() {
        override fun areItemsTheSame(oldItem: Participant, newItem: Participant): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Participant, newItem: Participant): Boolean {
            // Contents count as equal only when the participants and the values they show are
            // equal, so a row is rebound whenever its data changes.
            return oldItem == newItem && oldItem.customWidgetValue == newItem.customWidgetValue
        }
    }
}
