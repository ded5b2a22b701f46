/*
 * Converts the activity event entity returned for this operation into an ActivityEvent model via
 * toActivityEvent.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.data.torvefen.entity.ActivityEventEntity

internal object MarkLogAsDoneMapper : (ActivityEventEntity) -> ActivityEvent {
    override fun invoke(value: ActivityEventEntity): ActivityEvent = value.toActivityEvent()
}
