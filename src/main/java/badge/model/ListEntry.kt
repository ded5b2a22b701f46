package badge.model

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.leaderboards.model.Participant

/**
 * A row of the badge participants list: the badge section on top, the participants, and the
 * loader at the end while more pages can be requested.
 */
sealed class ListEntry {

    class SectionEntry(val badge: BadgeItem) : ListEntry() {
        var recipientCount: Int = 0
            private set

        fun setTotalItems(totalItems: Int) {
            recipientCount = totalItems
        }
    }

    data class ItemEntry(val profile: Participant) : ListEntry()

    object HeaderEntry : ListEntry()
}
