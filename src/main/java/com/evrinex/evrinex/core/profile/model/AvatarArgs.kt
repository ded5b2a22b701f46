/*
 * Carries an avatar URL, a display name and an own-profile flag between screens as a Parcelable.
 */
package com.evrinex.evrinex.core.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AvatarArgs(
    val avatarUrl: String?,
    val fullName: String?,
    val isMyProfile: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * createFromParcel must read in this same order; the Boolean travels as an Int, 1 for true and
     * 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatarUrl)
        parcel.writeString(fullName)
        parcel.writeInt(if (isMyProfile) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AvatarArgs> {
        override fun createFromParcel(parcel: Parcel): AvatarArgs =
            AvatarArgs(parcel.readString(), parcel.readString(), parcel.readInt() != 0)

        override fun newArray(size: Int): Array<AvatarArgs?> = arrayOfNulls(size)
    }
}
