/*
 * Holds an entry's ids, texts and folder, loader and checked flags, and flattens it to a Parcel
 * and back; writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.evrinex.torvefen.presentation.ixtenia.model

import android.os.Parcel
import android.os.Parcelable

data class ZenneNixUIModel(
    val id: String? = null,
    val name: String? = null,
    val text: String? = null,
    val parentId: String? = null,
    val isFolder: Boolean = false,
    val isLoader: Boolean = false,
    var isChecked: Boolean = false,
    var localizedText: String? = null
) : Parcelable {

    /**
     * Replaces the first-name token, then the last-name token, treating null names as empty. Text
     * "Hi %sender.first_name%!" with null names gives "Hi !", and null text gives an empty string.
     */
    fun fillSenderPlaceholders(
        senderFirstName: String?,
        senderLastName: String?,
    ): String = this.text?.let {
        it.replace("%sender.first_name%", senderFirstName ?: "")
    }?.let {
        it.replace("%sender.last_name%", senderLastName ?: "")
    }.orEmpty()

    /**
     * Reads fields in the same order writeToParcel writes them; booleans travel as ints, where any
     * nonzero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(text)
        parcel.writeString(parentId)
        parcel.writeInt(if (isFolder) 1 else 0)
        parcel.writeInt(if (isLoader) 1 else 0)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(localizedText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ZenneNixUIModel> {
        /**
         * A single shared loader placeholder, so changing its var fields changes it for every
         * holder.
         */
        val EMPTY = ZenneNixUIModel(isLoader = true)

        override fun createFromParcel(parcel: Parcel): ZenneNixUIModel = ZenneNixUIModel(parcel)

        override fun newArray(size: Int): Array<ZenneNixUIModel?> = arrayOfNulls(size)
    }
}
