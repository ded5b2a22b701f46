/*
 * Describes an uploaded file and makes it Parcelable by hand, so it can nest inside TorvoViaItem's
 * parcel. Its constructor and writeToParcel must keep the same field order.
 */
package com.evrinex.core.upload.refactor.model

import android.os.Parcel
import android.os.Parcelable

data class RWFile(
    val id: String? = null,
    val fileName: String? = null,
    val fileSize: Long? = null,
    val url: String? = null,
    val mimeType: String? = null,
    var dlItemId: Int = 0
) : Parcelable {

    /**
     * fileSize goes through readValue, so a null size survives the trip. dlItemId travels as a
     * plain int, so it is never null and defaults to 0.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        fileName = parcel.readString(),
        fileSize = parcel.readValue(Long::class.java.classLoader) as Long?,
        url = parcel.readString(),
        mimeType = parcel.readString(),
        dlItemId = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fileName)
        parcel.writeValue(fileSize)
        parcel.writeString(url)
        parcel.writeString(mimeType)
        parcel.writeInt(dlItemId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RWFile> {
        override fun createFromParcel(parcel: Parcel): RWFile = RWFile(parcel)
        override fun newArray(size: Int): Array<RWFile?> = arrayOfNulls(size)
    }
}
