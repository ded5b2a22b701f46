package presentation

import com.evrinex.core.review.model.ReportReview
import contract.ReportReviewContractView
import presenter.LegacyPresenter

/**
 * Loads a task report under review and approves or rejects it. The last loaded review is kept in
 * review for the content view to show.
 */
class ReportReviewPresenter(private val api: ReportReviewApi) : LegacyPresenter<ReportReviewContractView>() {

    var review: ReportReview? = null
        private set

    /**
     * path is the report's hydraId without its leading slash; null loads nothing.
     */
    fun loadReview(path: String?) {
        path ?: return
        request({ api.getReview(path) }) {
            if (it != null) review = it
            view?.onReviewUpdated()
        }
    }

    fun approve(report: ReportReview) = transition(report, "approve", emptyMap())

    fun reject(report: ReportReview, reason: String) = transition(report, "reject", mapOf("reason" to reason))

    private fun transition(report: ReportReview, name: String, body: Map<String, String?>) {
        val path = report.hydraId?.substring(1) ?: return
        request({ api.applyTransition(path, name, body) }) {
            if (it != null) review = it
            view?.onReviewCompleted()
        }
    }
}
