package listener

/**
 * Told the adapter position of the participant row that was tapped. Holders report the tap through
 * onParticipantClick, which opens that participant's profile.
 */
interface ParticipantClickListener {
    fun openProfile(position: Int)

    fun onParticipantClick(position: Int) = openProfile(position)
}
