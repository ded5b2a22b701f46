/*
 * Drives the accept-rules step of sign-up through one state LiveData and a one-shot event that
 * opens home. Building the model posts the current user, if there is one. accept() runs the rules
 * use case and maps its result to Completed or Error. onCompleted() loads the navigation items and
 * fires navigateHome only on success. In every failure case it posts Error: ApiError carries
 * modifiedResponse and NetworkError carries errorMessage.
 */
package app.access.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.signup.iteractor.AcceptRules
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.launch
import viewmodel.SignUpState

/**
 * Accept-rules screen: greets the signed-in user, records the agreement and loads the navigation
 * before home opens.
 */
class SignUpViewModel(
    private val acceptRules: AcceptRules,
    private val userDataManager: UserDataManager,
    private val getNavigationItems: GetNavigationItems
) : CoroutineViewModel() {

    val state = MutableLiveData<SignUpState>()
    val navigateHome = SingleLiveEvent<Unit>()

    init {
        // With no signed-in user nothing is posted, so state holds no value until accept() sets
        // one.
        userDataManager.getCurrentUser()?.let { state.value = SignUpState.UserLoaded(it) }
    }

    fun accept() = viewModelScope.launch {
        // Because this when is used as an expression, it has to cover every ExecutionResult kind,
        // so each outcome sets exactly one state.
        state.value = when (val result = acceptRules.execute()) {
            is ExecutionResult.Success -> SignUpState.Completed
            is ExecutionResult.ApiError -> SignUpState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> SignUpState.Error(result.errorMessage)
        }
    }

    fun onCompleted() = viewModelScope.launch {
        // On success the state is left as it was, and only navigateHome fires.
        when (val result = getNavigationItems(true)) {
            is ExecutionResult.Success -> navigateHome.value = Unit
            is ExecutionResult.ApiError -> state.value = SignUpState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> state.value = SignUpState.Error(result.errorMessage)
        }
    }
}
