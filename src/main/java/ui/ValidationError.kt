/*
 * Checks a contact form can fail: missing first name, invalid birthday.
 */
package ui

enum class ValidationError {
    FIRST_NAME_REQUIRED,
    BIRTHDAY_INVALID,
}
