package com.evrinex.core.config.model

/**
 * One configuration entry. value is null when the server sent the entry without a value.
 */
data class Parameter<T>(
    val value: T?,
)
