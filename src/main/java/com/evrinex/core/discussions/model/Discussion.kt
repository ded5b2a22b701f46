/*
 * A discussion post that travels in Bundles and Intents as a Parcelable written by hand.
 * writeToParcel and createFromParcel must agree on order: the plain fields, then a 1/0 author
 * flag, then the author fields only when the flag is 1, then the counts and flags. Any new field
 * must be added at the same spot in both.
 */
package com.evrinex.core.discussions.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.user.model.User

data class Discussion(
    val id: Int,
    val title: String,
    val content: String,
    val createdAt: String,
    val author: User?,
    val commentsCount: Int,
    val likesCount: Int,
    val flagsCount: Int,
    val isLiked: Boolean,
    val isFlagged: Boolean,
    var isHeaderEnabled: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(createdAt)
        // This marker tells the reader whether author fields follow. Without it, a null author
        // would shift every later read.
        parcel.writeInt(if (author != null) 1 else 0)
        author?.let {
            parcel.writeInt(it.id)
            parcel.writeString(it.fullName)
            parcel.writeString(it.avatar)
            // Only id, fullName, avatar and languageCode of the author cross the parcel.
            parcel.writeString(it.languageCode)
        }
        parcel.writeInt(commentsCount)
        parcel.writeInt(likesCount)
        parcel.writeInt(flagsCount)
        parcel.writeInt(if (isLiked) 1 else 0)
        parcel.writeInt(if (isFlagged) 1 else 0)
        // isHeaderEnabled is mutable but is still written, so its current value survives the round
        // trip.
        parcel.writeInt(if (isHeaderEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Discussion> {
        override fun createFromParcel(parcel: Parcel): Discussion = Discussion(
            id = parcel.readInt(),
            title = parcel.readString().orEmpty(),
            content = parcel.readString().orEmpty(),
            createdAt = parcel.readString().orEmpty(),
            author = if (parcel.readInt() == 1) {
                // The author fields are read in the order they were written; a null languageCode
                // becomes an empty string.
                User(
                    id = parcel.readInt(),
                    fullName = parcel.readString(),
                    avatar = parcel.readString(),
                    languageCode = parcel.readString().orEmpty()
                )
            } else null,
            commentsCount = parcel.readInt(),
            likesCount = parcel.readInt(),
            flagsCount = parcel.readInt(),
            isLiked = parcel.readInt() == 1,
            isFlagged = parcel.readInt() == 1,
            isHeaderEnabled = parcel.readInt() == 1,
        )

        override fun newArray(size: Int): Array<Discussion?> = arrayOfNulls(size)
    }
}
