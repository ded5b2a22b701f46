/*
 * Runs three identity use cases, listing, binding a Google identity and unbinding by id, in
 * viewModelScope, and publishes each outcome to one state LiveData. Every call maps its
 * ExecutionResult the same way: Success becomes the matching IdentityState, and ApiError and
 * NetworkError both become Error carrying that result's message. All three write to the same
 * LiveData, so observers see only the latest outcome, and calls that overlap finish in whatever
 * order their use cases return.
 */
package app.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.identity.refactor.model.BindIdentity
import com.evrinex.core.identity.refactor.usecase.BindGoogleIdentity
import com.evrinex.core.identity.refactor.usecase.GetIdentities
import com.evrinex.core.identity.refactor.usecase.UnbindGoogleIdentity
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch

class IdentityViewModel(
    private val getIdentities: GetIdentities,
    private val bindGoogleIdentity: BindGoogleIdentity,
    private val unbindGoogleIdentity: UnbindGoogleIdentity
) : CoroutineViewModel() {

    /**
     * Shared by all three operations; it holds no value until the first call completes.
     */
    val state = MutableLiveData<IdentityState>()

    fun getIdentities() = viewModelScope.launch {
        // setValue is allowed here because viewModelScope runs on the main dispatcher.
        state.setValue(
            when (val response = getIdentities.invoke()) {
                is ExecutionResult.Success -> IdentityState.IdentityReceived(response.data)
                is ExecutionResult.ApiError -> IdentityState.Error(response.modifiedResponse)
                is ExecutionResult.NetworkError -> IdentityState.Error(response.errorMessage)
            }
        )
    }

    fun bindIdentity(identity: BindIdentity) = viewModelScope.launch {
        state.setValue(
            when (val response = bindGoogleIdentity.invoke(identity)) {
                is ExecutionResult.Success -> IdentityState.BindSuccess(response.data)
                is ExecutionResult.ApiError -> IdentityState.Error(response.modifiedResponse)
                is ExecutionResult.NetworkError -> IdentityState.Error(response.errorMessage)
            }
        )
    }

    /**
     * Success carries no data here, so it maps to the Unbound object; this call does not reload
     * the identity list.
     */
    fun unbindIdentity(identityId: Int) = viewModelScope.launch {
        state.setValue(
            when (val response = unbindGoogleIdentity.invoke(identityId)) {
                is ExecutionResult.Success -> IdentityState.Unbound
                is ExecutionResult.ApiError -> IdentityState.Error(response.modifiedResponse)
                is ExecutionResult.NetworkError -> IdentityState.Error(response.errorMessage)
            }
        )
    }
}
