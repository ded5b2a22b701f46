package com.evrinex.data.config.entity

import com.evrinex.core.config.model.Parameter

/**
 * Gson fills value with the type argument of the declaring property, so a key declared as
 * ParameterEntity<Boolean> is read as a JSON boolean.
 */
data class ParameterEntity<T>(
    val value: T? = null,
) {
    fun toModel(): Parameter<T> = Parameter(
        value = this.value
    )
}
