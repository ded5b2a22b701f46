/*
 * Converts a leaderboard rank record into the core Rank model, renaming participants_count and
 * mapping each top position.
 */
package com.evrinex.data.leaderboards.entity

import com.evrinex.core.leaderboards.model.Rank

data class RankEntity(
  var rank: Int = 0,
  var points: Int = 0,
  var participants_count: Int = 0,
  var data_attribute_values: List<String>,
  var top_positions: List<PositionEntity>? = null
) {

  fun toModel(): Rank {
    // A null top_positions stays null rather than becoming an empty list.
    return Rank(
      rank = rank,
      points = points,
      countParticipants = participants_count,
      dataAttributeValues = data_attribute_values,
      topPositions = top_positions?.map { it.toModel() }
    )
  }
}
