/*
 * Parcelable status filter entry whose fields are written in constructor order, with the flag
 * stored as 1 or 0, and read back in the same order.
 */
package com.evrinex.core.task.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A status filter entry: the translated name and the string resource it was translated from.
 */
data class StatusItem(
    val statusName: String,
    val statusResId: Int,
    var isChecked: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusName)
        parcel.writeInt(statusResId)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<StatusItem> {
        override fun createFromParcel(parcel: Parcel): StatusItem =
            StatusItem(parcel.readString().orEmpty(), parcel.readInt(), parcel.readInt() != 0)

        override fun newArray(size: Int): Array<StatusItem?> = arrayOfNulls(size)
    }
}
