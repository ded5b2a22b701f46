/*
 * Turns one activity event entity into the core ActivityEvent model through the entity's
 * toActivityEvent extension.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.data.torvefen.entity.ActivityEventEntity

internal object AddActivityNoteMapper : (ActivityEventEntity) -> ActivityEvent {
    override fun invoke(it: ActivityEventEntity): ActivityEvent = it.toActivityEvent()
}
