/*
 * Converts a leaderboard position record into the core Position model, mapping the nested
 * participant and the raw participant_type string.
 */
package com.evrinex.data.leaderboards.entity

import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.Position
import com.evrinex.data.common.entity.BaseHydraEntityItem

data class PositionEntity(
  var position: Int = 0,
  var participant: ParticipantEntity,
  var direction: Int = 0,
  var participant_type: String? = null
) : BaseHydraEntityItem() {

  fun toModel(): Position {
    // Only "user" and "community" map to known types; null or any other string becomes
    // TYPE_UNKNOWN rather than an error.
    return Position(
      position = position,
      participant = participant.toModel(),
      direction = direction,
      participantType = when(participant_type) {
        "user" -> Leaderboard.ParticipantType.TYPE_USER
        "community" -> Leaderboard.ParticipantType.TYPE_COMMUNITY
        else -> Leaderboard.ParticipantType.TYPE_UNKNOWN
      }
    )
  }
}
