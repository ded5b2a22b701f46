/*
 * Moves a digital library item between Android components by implementing Parcelable by hand, with
 * CREATOR handing the Parcel constructor to the framework. A Parcel has no field names, so the
 * fields are written and read in one fixed order.
 */
package com.evrinex.core.torvovia.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.upload.refactor.model.RWFile

/**
 * A digital library entry: a folder, a file or a webdoc (rallydoc, whose body is description).
 * tags holds the hydra ids of the item's tags.
 */
data class TorvoViaItem(
    val id: Int? = null,
    val hydraId: String? = null,
    val name: String? = null,
    val description: String? = null,
    val parentId: Int? = null,
    val coverImage: String? = null,
    val childrenCount: Int? = null,
    val tags: List<String>? = null,
    val file: RWFile? = null,
    val zenneNix: String? = null,
    val isShareable: Boolean = false,
    val isFolder: Boolean = false,
    val isFile: Boolean = false,
    val isRallydoc: Boolean = false
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes, so a field added in one place must be added
     * at the same position in the other. readValue gives back null for a written null, which the
     * Int? casts rely on.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readValue(Int::class.java.classLoader) as Int?,
        hydraId = parcel.readString(),
        name = parcel.readString(),
        description = parcel.readString(),
        parentId = parcel.readValue(Int::class.java.classLoader) as Int?,
        coverImage = parcel.readString(),
        childrenCount = parcel.readValue(Int::class.java.classLoader) as Int?,
        tags = parcel.createStringArrayList(),
        file = parcel.readParcelable(RWFile::class.java.classLoader),
        zenneNix = parcel.readString(),
        isShareable = parcel.readInt() == 1,
        isFolder = parcel.readInt() == 1,
        isFile = parcel.readInt() == 1,
        isRallydoc = parcel.readInt() == 1
    )

    /**
     * Booleans go out as 1 or 0 and read back true only for 1. For example, isFolder true writes
     * 1, and the constructor's `== 1` restores true. file receives the caller's flags for its own
     * writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(hydraId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeValue(parentId)
        parcel.writeString(coverImage)
        parcel.writeValue(childrenCount)
        parcel.writeStringList(tags)
        parcel.writeParcelable(file, flags)
        parcel.writeString(zenneNix)
        parcel.writeInt(if (isShareable) 1 else 0)
        parcel.writeInt(if (isFolder) 1 else 0)
        parcel.writeInt(if (isFile) 1 else 0)
        parcel.writeInt(if (isRallydoc) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TorvoViaItem> {
        override fun createFromParcel(parcel: Parcel): TorvoViaItem = TorvoViaItem(parcel)
        override fun newArray(size: Int): Array<TorvoViaItem?> = arrayOfNulls(size)
    }
}
