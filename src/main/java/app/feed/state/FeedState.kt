/*
 * Feed screen outcomes: a finished item list, the loaded type names, or a message with an optional
 * ErrorResponse.
 */
package app.feed.state

import com.evrinex.core.common.model.error.ErrorResponse
import com.evrinex.core.feed.refactor.model.FeedItem

sealed class FeedState {

    data class Completed(val items: List<FeedItem>) : FeedState()

    data class TypesLoaded(val types: List<String>) : FeedState()

    data class Error(val message: String, val error: ErrorResponse? = null) : FeedState()
}
