/*
 * Closed cases: loaded User, stateless Completed singleton, or Error with a possibly null message.
 */
package viewmodel

import com.evrinex.core.user.model.User

/**
 * States of the accept-rules screen.
 */
sealed class SignUpState {
    data class UserLoaded(val user: User) : SignUpState()
    object Completed : SignUpState()
    data class Error(val message: String?) : SignUpState()
}
