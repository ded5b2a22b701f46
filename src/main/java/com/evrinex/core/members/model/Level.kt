/*
 * A member's level, with its title, goal title, color, finished flag and percents.
 */
package com.evrinex.core.members.model

import java.io.Serializable

data class Level(
    val id: Int,
    val title: String,
    val goalTitle: String?,
    val color: String,
    val finished: Boolean,
    val percents: Int,
) : Serializable
