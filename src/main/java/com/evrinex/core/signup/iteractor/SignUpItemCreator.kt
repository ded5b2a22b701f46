/*
 * Builds the sign-up form's rows from the server's field list in one pass, choosing a SignUpItem
 * kind for each field by its id first and then by its type string.
 */
package com.evrinex.core.signup.iteractor

import com.evrinex.core.signup.model.SignUpField
import com.evrinex.core.signup.model.SignUpField.FieldId.IS_RULES_AGREED
import com.evrinex.core.signup.model.SignUpItem

/**
 * Turns the configured fields into form rows, led by the cover image when there is one.
 */
class SignUpItemCreator {

    operator fun invoke(fields: List<SignUpField>, cover: String?): List<SignUpItem> {
        val items = mutableListOf<SignUpItem>()
        // A null cover adds no row, so the first row is then the first field.
        if (cover != null) items.add(SignUpItem.Cover(cover))
        fields.mapTo(items) { field ->
            when {
                // This check comes before the type checks, so the rules field becomes Rules
                // whatever its type; ids are compared with the lowercased enum name,
                // "is_rules_agreed".
                field.id == IS_RULES_AGREED.name.lowercase() ->
                    SignUpItem.Rules(field.id, field.name, field.label, field.isRequired)
                field.type == "boolean" ->
                    SignUpItem.BooleanSelector(field.id, field.name, field.label, field.isRequired)
                field.type == "textarea" ->
                    SignUpItem.TextArea(field.id, field.name, field.label, field.isRequired)
                // A "multiple_choice" field gives a Choice with isMultiple true and a "choice"
                // field one with false; a field of type "select" or null falls through to Unknown.
                field.type in CHOICE_TYPES -> SignUpItem.Choice(
                    field.id, field.name, field.label, field.isRequired, field.choices,
                    isMultiple = field.type == "multiple_choice",
                )
                field.type in TEXT_TYPES ->
                    SignUpItem.Text(field.id, field.name, field.label, field.isRequired)
                else -> SignUpItem.Unknown(field.id, field.label)
            }
        }
        return items
    }

    private companion object {
        val TEXT_TYPES = setOf("text", "email", "password", "number", "phone")
        val CHOICE_TYPES = setOf("choice", "multiple_choice")
    }
}
