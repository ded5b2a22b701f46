package com.evrinex.core.user.model

/**
 * A profile field the community defines itself. value has the type its AttributeType implies.
 */
data class CustomAttribute(
    val id: Int,
    val name: String,
    var value: Any?,
    val title: String = "",
    val `public`: Boolean = false,
    val required: Boolean = false,
    val type: AttributeType = AttributeType.UNKNOWN,
)
