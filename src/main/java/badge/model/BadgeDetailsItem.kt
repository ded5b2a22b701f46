package badge.model

import resource.Resource
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.participants.model.Participants

/**
 * A badge of the details pager with the first page of the users who unlocked it, loaded on
 * demand.
 */
data class BadgeDetailsItem(
    val badge: BadgeItem,
    val participantsResource: Resource<Participants> = Resource.Loading,
)
