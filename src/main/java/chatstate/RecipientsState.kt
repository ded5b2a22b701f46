/*
 * Outcome of loading recipients: a list of groups, Empty, or a nullable error message.
 */
package chatstate

import recipients.RecipientGroup

sealed class RecipientsState {
    data class Success(val groups: List<RecipientGroup>) : RecipientsState()
    object Empty : RecipientsState()
    data class Error(val message: String?) : RecipientsState()
}
