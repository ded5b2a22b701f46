/*
 * Runs the identity use cases in a main-thread scope and passes results to the attached view,
 * sending both error kinds to onError. detach cancels the scope and attach makes a new one, so
 * calls between them launch nothing.
 */
package identity

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.identity.refactor.model.BindIdentity
import com.evrinex.core.identity.refactor.usecase.BindGoogleIdentity
import com.evrinex.core.identity.refactor.usecase.GetIdentities
import identityview.IdentityView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Loads the user's linked identities and links a newly signed-in Google account, which then
 * becomes the selected identity.
 */
class IdentityPresenter(
    private val getIdentities: GetIdentities,
    private val bindGoogleIdentity: BindGoogleIdentity
) {
    /**
     * Null while detached; results arriving then are dropped by the safe calls.
     */
    private var view: IdentityView? = null
    /**
     * Replaced on attach because a cancelled scope cannot launch again.
     */
    private var scope = MainScope()

    fun attach(view: IdentityView) {
        this.view = view
        scope = MainScope()
    }

    fun detach() {
        view = null
        // Cancels running requests, so their results never reach a later view.
        scope.cancel()
    }

    fun loadIdentities() {
        scope.launch {
            when (val result = getIdentities()) {
                is ExecutionResult.Success -> view?.onIdentitiesReceived(result.data)
                is ExecutionResult.ApiError -> view?.onError(result.modifiedResponse)
                is ExecutionResult.NetworkError -> view?.onError(result.errorMessage)
            }
        }
    }

    fun bindIdentity(bindIdentity: BindIdentity) {
        scope.launch {
            when (val result = bindGoogleIdentity(bindIdentity)) {
                is ExecutionResult.Success -> view?.onIdentitySelected(result.data)
                is ExecutionResult.ApiError -> view?.onError(result.modifiedResponse)
                is ExecutionResult.NetworkError -> view?.onError(result.errorMessage)
            }
        }
    }
}
