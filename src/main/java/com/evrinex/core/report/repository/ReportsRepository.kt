/*
 * Two synchronous lookups of the same ReportTabs page, one keyed by page id and one by slug.
 */
package com.evrinex.core.report.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.report.model.ReportTabs

interface ReportsRepository {
    fun getReportTabsById(reportPageId: String): ExecutionResult<ReportTabs>
    fun getReportTabsBySlug(reportPageSlug: String): ExecutionResult<ReportTabs>
}
