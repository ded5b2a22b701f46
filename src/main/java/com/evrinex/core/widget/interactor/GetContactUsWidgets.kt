/*
 * Loads the contact-us widgets on the IO dispatcher. The result is typed as plain Widget, so
 * callers must pick out each subtype themselves.
 */
package com.evrinex.core.widget.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.repository.WidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetContactUsWidgets(private val repository: WidgetRepository) {
    suspend fun execute(): ExecutionResult<List<Widget>> =
        withContext(Dispatchers.IO) {
            repository.getContactUsWidgets()
        }
}
