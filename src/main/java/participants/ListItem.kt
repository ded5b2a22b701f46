package participants

import com.evrinex.core.leaderboards.model.Participant

/**
 * A row of the participants list: a participant, or the spacer that ends a loaded page.
 */
sealed class ListItem {
    data class ListItemParticipant(val participant: Participant) : ListItem()
    object ListItemSpacer : ListItem()
}
