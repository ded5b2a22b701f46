package com.evrinex.core.leaderboards.model

import com.evrinex.core.members.model.Level
import java.io.Serializable

/**
 * A user or a community ranked on a leaderboard or listed as a member. Communities carry a title,
 * users a full name.
 */
data class Participant(
    val id: Int,
    val fullName: String?,
    val title: String?,
    val avatar: String?,
    val level: Level?,
) : Serializable {

    /**
     * The value a custom attribute widget shows next to the participant.
     */
    var customWidgetValue: String? = null
        private set

    fun setCustomWidgetValue(value: String?) {
        customWidgetValue = value
    }
}
