/*
 * Carries a chat push through a Parcel. writeToParcel and CREATOR.createFromParcel must agree on
 * one order: title, a 1/0 flag for the message, its id and body, a 1/0 flag for the sender, then
 * the sender's id, hydraId, fullName and avatar. Changing either side alone shifts every later
 * read.
 */
package com.evrinex.data.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.chat.model.Participant

/**
 * The payload of a chat push: the notification title and the new message.
 */
data class FirebaseMessage(
    val title: String?,
    val message: MessageData?,
) : Parcelable {

    /**
     * The new message under the name the notification code reads it by.
     */
    val data: MessageData? get() = message

    data class MessageData(
        val id: Int,
        val sender: Participant?,
        val body: String?,
        val conversation: ConversationEntity? = null,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Each nullable part is preceded by a flag so the reader knows whether to read it.
        parcel.writeInt(if (message != null) 1 else 0)
        // The message's conversation is not written, so after a round trip it is back to its
        // default null.
        message?.let {
            parcel.writeInt(it.id)
            parcel.writeString(it.body)
            parcel.writeInt(if (it.sender != null) 1 else 0)
            // Only these four sender fields are carried; any other Participant field is not
            // restored on the reading side.
            it.sender?.let { sender ->
                parcel.writeInt(sender.id)
                parcel.writeString(sender.hydraId)
                parcel.writeString(sender.fullName)
                parcel.writeString(sender.avatar)
            }
        }
    }

    /**
     * Named CREATOR so the platform finds it as the static field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<FirebaseMessage> {
        override fun createFromParcel(parcel: Parcel): FirebaseMessage {
            val title = parcel.readString()
            val message = if (parcel.readInt() == 1) {
                val id = parcel.readInt()
                val body = parcel.readString()
                val sender = if (parcel.readInt() == 1) {
                    // Kotlin evaluates arguments left to right, so the reads follow the written
                    // order; a null hydraId comes back as an empty string.
                    Participant(parcel.readInt(), parcel.readString().orEmpty(), parcel.readString(), parcel.readString())
                } else null
                // conversation is left to its default, matching what writeToParcel omitted.
                MessageData(id, sender, body)
            } else null
            return FirebaseMessage(title, message)
        }

        override fun newArray(size: Int): Array<FirebaseMessage?> = arrayOfNulls(size)
    }
}
