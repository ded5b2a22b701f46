/*
 * Fetches report tab pages from EvrinexService by page id or by slug and converts both answers
 * with the entity's toModel; nothing is cached.
 */
package com.evrinex.data.report.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.report.model.ReportTabs
import com.evrinex.core.report.repository.ReportsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class ReportsRepositoryImpl(private val service: EvrinexService) : ReportsRepository {

    override fun getReportTabsById(reportPageId: String): ExecutionResult<ReportTabs> {
        return apiCall { service.getReportTabsById(reportPageId) }.toResource { it.toModel() }
    }

    /**
     * Same conversion as the id lookup; only the lookup key differs.
     */
    override fun getReportTabsBySlug(reportPageSlug: String): ExecutionResult<ReportTabs> {
        return apiCall { service.getReportTabsBySlug(reportPageSlug) }.toResource { it.toModel() }
    }
}
