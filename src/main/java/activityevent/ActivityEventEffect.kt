package activityevent

import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI

sealed class ActivityEventEffect {
    /** The event the confirmation asks about. */
    data class Updated(val eventUI: EventUI?) : ActivityEventEffect()

    /** The answer was saved; event is the updated log entry, or null when it was removed. */
    data class Completed(val event: ActivityEvent?) : ActivityEventEffect()

    data class Failed(val message: String?) : ActivityEventEffect()
}
