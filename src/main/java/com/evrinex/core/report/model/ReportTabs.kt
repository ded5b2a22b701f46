package com.evrinex.core.report.model

/**
 * A report page: its title and its tabs in display order.
 */
data class ReportTabs(
    val title: String?,
    val reportTabs: List<ReportTab>,
)
