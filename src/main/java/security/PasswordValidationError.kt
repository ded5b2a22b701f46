/*
 * Names the two reasons a password change form is rejected locally.
 */
package security

enum class PasswordValidationError {
    EMPTY_FIELD,
    WRONG_PASSWORDS
}
