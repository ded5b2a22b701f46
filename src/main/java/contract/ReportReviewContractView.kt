package contract

/**
 * What the report review presenter tells its screen. Failed requests arrive in onError; the HTTP
 * code alone is not used.
 */
interface ReportReviewContractView : ViewContract {
    /** The review was loaded again and can be shown. */
    fun onReviewUpdated()

    /** The review was approved or rejected. */
    fun onReviewCompleted()

    fun showMessage(message: String?, duration: Int)

    fun showItems(items: MutableList<*>?)

    override fun onErrorCode(errorMessage: String?, errorCode: Int) = Unit
}
