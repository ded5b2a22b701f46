/*
 * The actions a badge details card can emit. Each one carries the tag, participant or badge it
 * concerns, except Close.
 */
package app.badge

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.core.tag.model.Tag

/**
 * What the user did on a badge details card.
 */
sealed class BadgeItemEvent {
    /**
     * A single object, since closing carries no data.
     */
    object Close : BadgeItemEvent()
    data class OpenTag(val tag: Tag) : BadgeItemEvent()
    data class OpenProfile(val profile: Participant) : BadgeItemEvent()
    data class AdditionalContent(val badge: BadgeItem) : BadgeItemEvent()
    data class ShowAllParticipants(val badge: BadgeItem) : BadgeItemEvent()
    data class LoadParticipants(val badge: BadgeItem) : BadgeItemEvent()
}
