package contract

/**
 * What the report review content asks of its screen.
 */
interface ReportReviewListener {
    /** Reload the review shown, e.g. when the content is first set up. */
    fun loadReviewDetails()

    /** The reject button was tapped: ask for the reason. */
    fun showRejectDialog()
}
