/*
 * Runs the same getWidgets call as GetWidgets, with the location fixed to "homepage_banner", on
 * the IO dispatcher. The result is still typed as plain Widget, so callers must match on subtype.
 */
package com.evrinex.core.widget.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.repository.WidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the banner widgets of the home page.
 */
class GetHomepageBanner(private val repository: WidgetRepository) {
    suspend operator fun invoke(): ExecutionResult<List<Widget>> =
        withContext(Dispatchers.IO) {
            repository.getWidgets("homepage_banner")
        }
}
