/*
 * Runs password change and recovery for a screen and reports each outcome through the state
 * LiveData. Form input is checked locally first, and only valid input reaches the change-password
 * interactor. The results of both change and recovery are mapped to a SecurityState inside
 * viewModelScope, which runs on the main dispatcher.
 */
package security

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.security.interactor.ChangePassword
import com.evrinex.core.security.interactor.RecoverPassword
import com.evrinex.core.security.model.ChangePasswordBody
import com.evrinex.core.security.model.NewPassword
import com.evrinex.core.security.model.RecoverPasswordBody
import com.evrinex.evrinex.core.common.view.ui.CoroutineViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import security.PasswordValidationError.EMPTY_FIELD
import security.PasswordValidationError.WRONG_PASSWORDS
import security.SecurityState.Error
import security.SecurityState.PasswordRecovered
import security.SecurityState.Success
import security.SecurityState.ValidationError

class SecurityViewModel(
    private val recoverPassword: RecoverPassword,
    private val changePassword: ChangePassword,
) : CoroutineViewModel() {

    val state = MutableLiveData<SecurityState>()

    fun submitPasswordChange(oldPassword: String, newPassword: String, confirmPassword: String) {
        // Checks run in order, so an empty old password is reported even when the new passwords
        // also differ. An empty new password that matches an empty confirmation passes through to
        // the request.
        when {
            (oldPassword.isEmpty()) -> state.value = ValidationError(EMPTY_FIELD)
            (newPassword != confirmPassword) -> state.value = ValidationError(WRONG_PASSWORDS)
            else -> changePassword(ChangePasswordBody(
                oldPassword,
                NewPassword(newPassword, confirmPassword)
            ))
        }
    }

    fun changePassword(body: ChangePasswordBody): Job = viewModelScope.launch {
        // The explicit invoke reaches the injected interactor, while the bare changePassword call
        // above resolves to this method instead.
        state.value = when (val result = changePassword.invoke(body)) {
            is ExecutionResult.Success -> Success
            is ExecutionResult.ApiError -> Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> Error(result.errorMessage)
        }
    }

    fun recoverPassword(locale: String, body: RecoverPasswordBody): Job =
        viewModelScope.launch {
            // Only a successful recovery carries data, which the screen receives inside
            // PasswordRecovered.
            state.value = when (val result = recoverPassword.execute(locale, body)) {
                is ExecutionResult.Success -> PasswordRecovered(result.data)
                is ExecutionResult.ApiError -> Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> Error(result.errorMessage)
            }
        }
}
