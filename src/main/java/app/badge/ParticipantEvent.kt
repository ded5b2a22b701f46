package app.badge

import com.evrinex.core.leaderboards.model.Participant

/**
 * What the user did in the badge participants list: opened a profile, or reached the loader.
 */
sealed class ParticipantEvent {
    data class ProfileClick(val profile: Participant) : ParticipantEvent()
    object Loader : ParticipantEvent()
}
