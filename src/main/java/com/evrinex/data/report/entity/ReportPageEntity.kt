/*
 * Report page from the server; a missing tab list becomes empty and a missing tab location becomes
 * an empty string, while titles stay nullable.
 */
package com.evrinex.data.report.entity

import com.evrinex.core.report.model.ReportTab
import com.evrinex.core.report.model.ReportTabs

data class ReportPageEntity(
    val title: String?,
    val tabs: List<ReportTabEntity>?,
) {
    fun toModel() = ReportTabs(title, tabs.orEmpty().map { it.toModel() })
}

data class ReportTabEntity(
    val title: String?,
    val location: String?,
) {
    fun toModel() = ReportTab(title, location.orEmpty())
}
