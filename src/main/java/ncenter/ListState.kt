/*
 * Outcomes the notification centre's view model publishes: loaded items, loaded types, an error
 * with an optional server error body, an empty result, or one of the marker objects for read,
 * deleted and actions.
 */
package ncenter

import com.evrinex.core.common.model.error.ErrorResponse
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterTypes

/**
 * What the notification centre's view model publishes after each request.
 */
sealed class ListState {
    data class Loaded(val data: List<NCenterItem>) : ListState()
    data class TypesLoaded(val types: NCenterTypes) : ListState()
    data class Error(val message: String?, val error: ErrorResponse? = null) : ListState()
    object Empty : ListState()
    object NotificationsRead : ListState()
    object NotificationsDeleted : ListState()
    object LoadActions : ListState()
}
