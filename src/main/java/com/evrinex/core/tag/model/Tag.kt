package com.evrinex.core.tag.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Tasks and library items name their tags by hydraId. A tag with a null id stands for "no tags".
 */
data class Tag(
    val id: Int?,
    val title: String,
    val hydraId: String? = null,
    var isChecked: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(hydraId)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag = Tag(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString().orEmpty(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
    }
}
