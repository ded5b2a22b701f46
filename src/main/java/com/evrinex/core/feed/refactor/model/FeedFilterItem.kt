/*
 * Holds a selectable feed filter and parcels it by hand. writeToParcel and CREATOR must handle id,
 * type, title, isChecked and itemType in the same order, or the fields read back shifted.
 */
package com.evrinex.core.feed.refactor.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.common.refactor.CommonFilterItem
import java.io.Serializable

/**
 * An event type the feed can be narrowed to.
 */
data class FeedFilterItem(
    override val id: Int?,
    val type: String,
    override val title: String,
    override var isChecked: Boolean = false,
    override var itemType: String? = null,
) : CommonFilterItem(), Parcelable, Serializable {

    /**
     * copy() with no arguments yields an equal but separate instance, so changing isChecked on the
     * copy leaves this one as it was.
     */
    override fun copyFilterItem(): FeedFilterItem = copy()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null id, which writeInt could not.
        parcel.writeValue(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(itemType)
    }

    companion object CREATOR : Parcelable.Creator<FeedFilterItem> {
        /**
         * A null type or title reads back as an empty string through orEmpty.
         */
        override fun createFromParcel(parcel: Parcel): FeedFilterItem = FeedFilterItem(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<FeedFilterItem?> = arrayOfNulls(size)
    }
}
