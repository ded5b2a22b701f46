package com.evrinex.core.profile.refactor

/**
 * The level a user has reached; color is a colour string such as "#FF8800".
 */
data class UserLevel(
    val title: String,
    val color: String,
)
