package com.evrinex.data.profile.entity

import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.CustomAttribute

/**
 * A custom attribute of a profile, or its definition when read from api/data_attributes; type is
 * the AttributeType name, such as "custom_attribute_type_text".
 */
data class ProfileAttributeEntity(
    val id: Int?,
    val name: String,
    val value: Any?,
    val title: String?,
    val `public`: Boolean?,
    val required: Boolean?,
    val type: String?,
) {
    fun toModel() = CustomAttribute(
        id = id ?: 0,
        name = name,
        value = value,
        title = title.orEmpty(),
        `public` = `public` == true,
        required = required == true,
        type = AttributeType.values().find { it.name.equals(type, ignoreCase = true) } ?: AttributeType.UNKNOWN,
    )
}
