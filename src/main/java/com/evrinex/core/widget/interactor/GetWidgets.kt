package com.evrinex.core.widget.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.repository.WidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the widgets placed at a location, such as "sidebar" or a report tab's location.
 */
class GetWidgets(private val repository: WidgetRepository) {
    suspend operator fun invoke(location: String): ExecutionResult<List<Widget>> =
        withContext(Dispatchers.IO) {
            repository.getWidgets(location)
        }
}
