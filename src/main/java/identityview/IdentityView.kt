package identityview

import com.evrinex.core.identity.refactor.model.Identity
import contract.ViewContract

/**
 * View of IdentityPresenter: the user's linked identities and the one chosen for a unit.
 */
interface IdentityView : ViewContract {
    fun onIdentitiesReceived(identityList: List<Identity>?)
    fun onIdentitySelected(identity: Identity)
}
