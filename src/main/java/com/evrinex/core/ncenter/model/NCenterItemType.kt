/*
 * Describes one selectable notification type in the filter sheet and makes it both Parcelable,
 * with a hand-written parcel format, and Serializable. copyFilterItem returns a shallow data-class
 * copy.
 */
package com.evrinex.core.ncenter.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.common.refactor.CommonFilterItem
import java.io.Serializable

/**
 * A notification type in the filter sheet; itemType is the type key sent with the list request.
 */
data class NCenterItemType(
    override val id: Int?,
    override val title: String,
    override var isChecked: Boolean = false,
    override var itemType: String? = null,
) : CommonFilterItem(), Parcelable, Serializable {

    override fun copyFilterItem(): NCenterItemType = copy()

    override fun describeContents(): Int = 0

    /**
     * Writing id with writeValue lets a null id survive the round trip. createFromParcel must read
     * the four fields in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(itemType)
    }

    companion object CREATOR : Parcelable.Creator<NCenterItemType> {
        override fun createFromParcel(parcel: Parcel): NCenterItemType = NCenterItemType(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString().orEmpty(),
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<NCenterItemType?> = arrayOfNulls(size)
    }
}
