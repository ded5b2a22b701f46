/*
 * Outcomes that identity observers receive: the fetched identity list, a successful bind or
 * unbind, or an error with an optional message.
 */
package app.settings.viewmodel

import com.evrinex.core.identity.refactor.model.Identity

sealed class IdentityState {
    data class IdentityReceived(val identity: List<Identity>) : IdentityState()
    object Unbound : IdentityState()
    data class BindSuccess(val identity: Identity) : IdentityState()
    data class Error(val message: String?) : IdentityState()
}
