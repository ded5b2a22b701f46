/*
 * Builds a LevelEntity from a core Level, copying every field one to one.
 */
package com.evrinex.data.members.entity

import com.evrinex.core.members.model.Level

fun Level.toEntity(): LevelEntity = LevelEntity(
    id = id,
    title = title,
    goal_title = goalTitle,
    color = color,
    finished = finished,
    percents = percents
)
