/*
 * A filter-sheet entry for one community that can move between Android components either as a
 * Parcelable or as a Serializable.
 */
package com.evrinex.core.community.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.common.refactor.CommonFilterItem
import java.io.Serializable

/**
 * A community a leaderboard can be narrowed to.
 */
data class CommunityFilter(
    val communityId: Int,
    override val title: String,
    override var isChecked: Boolean = false,
    override var itemType: String? = null,
) : CommonFilterItem(), Parcelable, Serializable {

    /**
     * The id is always communityId, so this entry is never the null "none" entry.
     */
    override val id: Int?
        get() = communityId

    /**
     * Returns a data-class copy, so toggling isChecked on the copy leaves this entry unchanged.
     */
    override fun copyFilterItem(): CommunityFilter = copy()

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order, with isChecked as 1 or 0. createFromParcel reads
     * them back in exactly this order, and a null title comes back empty.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(communityId)
        parcel.writeString(title)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(itemType)
    }

    companion object CREATOR : Parcelable.Creator<CommunityFilter> {
        override fun createFromParcel(parcel: Parcel): CommunityFilter = CommunityFilter(
            parcel.readInt(),
            parcel.readString().orEmpty(),
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CommunityFilter?> = arrayOfNulls(size)
    }
}
