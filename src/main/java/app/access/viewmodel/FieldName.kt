/*
 * Turns a server property path into the lowercase field name that sign-up items use, by testing
 * substrings in a fixed order and falling back to the unknown field id.
 */
package app.access.viewmodel

import com.evrinex.core.signup.model.SignUpField.FieldId
import com.evrinex.core.signup.model.SignUpField.FieldId.ADDRESS
import com.evrinex.core.signup.model.SignUpField.FieldId.COUNTRY
import com.evrinex.core.signup.model.SignUpField.FieldId.EMAIL
import com.evrinex.core.signup.model.SignUpField.FieldId.FIRST_NAME
import com.evrinex.core.signup.model.SignUpField.FieldId.IS_RULES_AGREED
import com.evrinex.core.signup.model.SignUpField.FieldId.LAST_NAME
import com.evrinex.core.signup.model.SignUpField.FieldId.PASSWORD_FIRST
import com.evrinex.core.signup.model.SignUpField.FieldId.PASSWORD_SECOND

/**
 * The first substring that matches wins, so order matters: a path such as
 * "custom_attributes[email]" yields "email", not the bracketed key, because the email check comes
 * first.
 */
public fun String.toFieldName(): String {
    return when {
        this.contains("password_first") -> PASSWORD_FIRST.name.lowercase()
        this.contains("password_second") -> PASSWORD_SECOND.name.lowercase()
        this.contains("email") -> EMAIL.name.lowercase()
        this.contains("first_name") -> FIRST_NAME.name.lowercase()
        this.contains("last_name") -> LAST_NAME.name.lowercase()
        // Removes the prefix and every square bracket but keeps any other text, so
        // "custom_attributes[size]" becomes "size", matching the item's name rather than a field
        // id.
        this.contains("custom_attributes") -> this.replace("custom_attributes", "").replace("[", "").replace("]", "")
        this.contains("country") -> COUNTRY.name.lowercase()
        this.contains("communities") -> this.replace("communities", "").replace("[", "").replace("]", "")
        this.contains("address") -> ADDRESS.name.lowercase()
        this.contains("is_rules_agreed") -> IS_RULES_AGREED.name.lowercase()
        else -> FieldId.UNKNOWN.name.lowercase()
    }
}
