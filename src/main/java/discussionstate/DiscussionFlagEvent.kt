/*
 * One-off events for the discussion screen; the single case asks it to show the given flag
 * reasons.
 */
package discussionstate

import com.evrinex.core.flag.model.FlagReason

sealed class DiscussionFlagEvent {
    data class ShowFlagReasons(val reasons: List<FlagReason>) : DiscussionFlagEvent()
}
