/*
 * Holds the two outcomes of a report-tab load; the error message may be null.
 */
package app.reports

import com.evrinex.core.report.model.ReportTabs

sealed class TabsState {
    data class TabsReceived(val tabs: ReportTabs) : TabsState()
    data class Error(val message: String?) : TabsState()
}
