/*
 * Turns chat participants into flat recipient rows, then buckets the rows by the upper-cased first
 * letter of the name. Inside each bucket the rows keep their input order.
 */
package recipients

import com.evrinex.core.chat.model.Participant

data class Recipient(
    val id: Int,
    val hydraId: String,
    val fullName: String,
    val avatar: String?,
    val levelColor: String?,
)

/**
 * Recipients under the initial of their name.
 */
data class RecipientGroup(
    val initial: String,
    val recipients: List<Recipient>,
)

object RecipientMapper {
    fun toRecipient(participant: Participant) = Recipient(
        id = participant.id,
        hydraId = participant.hydraId,
        fullName = participant.fullName.orEmpty(),
        avatar = participant.avatar,
        levelColor = participant.level?.color,
    )

    /**
     * groupBy keeps initials in the order they first appear. Example: bob, Ann, ben gives B with
     * bob and ben, then A with Ann.
     */
    fun group(recipients: List<Recipient>): List<RecipientGroup> =
        recipients.groupBy { it.fullName.take(1).uppercase() }
            .map { (initial, members) -> RecipientGroup(initial, members) }
}
