package state

import com.evrinex.core.common.model.error.ErrorResponse
import com.evrinex.core.widget.model.Widget

/**
 * Loaded and LoadError answer a widget load; Updated and Failure carry the list again after a
 * contact-us e-mail was sent or failed.
 */
sealed class WidgetsUiState {
    data class Loaded(val widgets: List<Widget>) : WidgetsUiState()
    data class LoadError(val message: String?, val error: ErrorResponse? = null) : WidgetsUiState()
    data class Updated(val widgets: List<Widget>) : WidgetsUiState()
    data class Failure(val widgets: List<Widget>) : WidgetsUiState()
}
