/*
 * Describes one selectable contact type and writes it to a Parcel field by field. The read order
 * in createFromParcel mirrors the write order.
 */
package com.evrinex.torvefen.presentation.contacts.model

import android.os.Parcel
import android.os.Parcelable
import style.ContactType2

data class ContactTypeUIModel(
    val id: String,
    val title: String,
    val style: ContactType2?,
    var isSelected: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeParcelable(style, flags)
        // Stored as 1 or 0. When read back, any non-zero int counts as selected.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContactTypeUIModel> {
        /**
         * orEmpty turns a null string read for id or title into an empty one. style can come back
         * null, because readParcelable returns null for a null write.
         */
        override fun createFromParcel(parcel: Parcel): ContactTypeUIModel = ContactTypeUIModel(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readParcelable(ContactType2::class.java.classLoader),
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<ContactTypeUIModel?> = arrayOfNulls(size)
    }
}
