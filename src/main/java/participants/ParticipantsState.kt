package participants

import com.evrinex.core.participants.model.Participants

/**
 * What the participants list shows. ParticipantsLoaded carries one page, which the screen appends
 * to the rows it already shows.
 */
sealed class ParticipantsState {
    object ParticipantsLoading : ParticipantsState()
    data class ParticipantsLoaded(val data: Participants) : ParticipantsState()
    data class ParticipantsError(val message: String?) : ParticipantsState()
}
