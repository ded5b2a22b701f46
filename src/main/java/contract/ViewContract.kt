package contract

/**
 * What every legacy MVP view offers its presenter: a message for a failed request, and the HTTP
 * code of the answer when the server gave one.
 */
interface ViewContract {
    fun onError(message: String?)
    fun onErrorCode(errorMessage: String?, errorCode: Int)
}
