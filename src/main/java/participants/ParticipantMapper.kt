package participants

import com.evrinex.core.leaderboards.model.Participant

object ParticipantMapper {

    /**
     * One row per participant of the page, followed by the spacer that ends the page.
     */
    fun toListItems(participants: List<Participant>): List<ListItem> =
        participants.map { ListItem.ListItemParticipant(it) } + ListItem.ListItemSpacer
}
