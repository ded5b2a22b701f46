/*
 * Asks the repository for one user's badge widgets on the IO dispatcher. Despite the singular
 * name, the result is a list of plain Widget values and may be empty.
 */
package com.evrinex.core.widget.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.repository.WidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the badge widget shown on a user's profile.
 */
class GetUsersBadgeWidget(private val repository: WidgetRepository) {
    suspend fun execute(userId: Int): ExecutionResult<List<Widget>> =
        withContext(Dispatchers.IO) {
            repository.getUsersBadgeWidget(userId)
        }
}
