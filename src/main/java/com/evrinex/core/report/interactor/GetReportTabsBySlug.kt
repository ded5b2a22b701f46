/*
 * Loads a report page's title and tabs by slug instead of id, running the synchronous repository
 * call on the IO dispatcher and returning the result unchanged.
 */
package com.evrinex.core.report.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.report.model.ReportTabs
import com.evrinex.core.report.repository.ReportsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetReportTabsBySlug(private val repository: ReportsRepository) {
    suspend operator fun invoke(reportPageSlug: String): ExecutionResult<ReportTabs> =
        withContext(Dispatchers.IO) {
            repository.getReportTabsBySlug(reportPageSlug)
        }
}
