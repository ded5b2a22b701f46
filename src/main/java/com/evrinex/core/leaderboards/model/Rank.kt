/*
 * One rank of a leaderboard, with its points, participant count, attribute values and top
 * positions.
 */
package com.evrinex.core.leaderboards.model

import java.io.Serializable

data class Rank(
    val rank: Int,
    val points: Int,
    val countParticipants: Int,
    val dataAttributeValues: List<String>?,
    val topPositions: List<Position>?,
) : Serializable
