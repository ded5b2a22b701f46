/*
 * Outcomes a security screen observes: a failure message, a local validation error, a
 * recovered-password payload, or plain success.
 */
package security

import com.evrinex.core.security.model.RecoverPasswordBody

sealed class SecurityState {
    data class Error(val message: String?) : SecurityState()
    data class ValidationError(val error: PasswordValidationError) : SecurityState()
    data class PasswordRecovered(val body: RecoverPasswordBody) : SecurityState()
    object Success : SecurityState()
}
