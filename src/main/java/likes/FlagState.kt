package likes

/**
 * The like state of a discussion after a like or unlike request. Idle while one is running.
 */
sealed class FlagState {
    object Idle : FlagState()
    data class Success(val isLiked: Boolean, val count: Int) : FlagState()
    data class Error(val isLiked: Boolean, val count: Int, val throwable: String?) : FlagState()
}
