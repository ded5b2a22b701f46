/*
 * Sign-up form description from the server, converted into SignUpConfig with a missing field list
 * made empty. Each field gets fixed fallbacks where the server left gaps.
 */
package com.evrinex.data.signup.entity

import com.evrinex.core.signup.model.SignUpChoice
import com.evrinex.core.signup.model.SignUpConfig
import com.evrinex.core.signup.model.SignUpField

data class SignUpConfigEntity(
    val fields: List<SignUpFieldEntity>?,
) {
    fun toModel(): SignUpConfig = SignUpConfig(fields.orEmpty().map(SignUpFieldEntity::toModel))
}

data class SignUpFieldEntity(
    val id: String?,
    val name: String?,
    val type: String?,
    val label: String?,
    val required: Boolean = false,
    val choices: List<SignUpChoiceEntity>?,
) {
    /**
     * A field without a name is sent under its id.
     */
    fun toModel(): SignUpField {
        // Example: a field with no id gets the lowercased name of FieldId.UNKNOWN; if it also has
        // no name, that id is used as its name.
        val fieldId = id ?: SignUpField.FieldId.UNKNOWN.name.lowercase()
        return SignUpField(
            id = fieldId,
            name = name ?: fieldId,
            type = type,
            label = label,
            isRequired = required,
            choices = choices.orEmpty().map { SignUpChoice(title = it.title, value = it.value) },
        )
    }
}

data class SignUpChoiceEntity(
    val title: String?,
    val value: String?,
)
