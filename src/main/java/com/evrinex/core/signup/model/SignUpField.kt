package com.evrinex.core.signup.model

/**
 * A field of the sign-up form as configured on the server. id is one of the lowercase FieldId
 * names; name is the key the value is sent under.
 */
data class SignUpField(
    val id: String,
    val name: String,
    val type: String?,
    val label: String?,
    val isRequired: Boolean,
    val choices: List<SignUpChoice> = emptyList(),
) {

    enum class FieldId {
        FIRST_NAME,
        LAST_NAME,
        EMAIL,
        PASSWORD_FIRST,
        PASSWORD_SECOND,
        COUNTRY,
        ADDRESS,
        COMMUNITIES,
        CUSTOM_ATTRIBUTES,
        IS_RULES_AGREED,
        UNKNOWN,
    }
}
