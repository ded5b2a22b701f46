/*
 * Holds one communication method for display and editing, and writes it to a Parcel by hand so it
 * can travel in bundles. writeToParcel and createFromParcel must keep the same field order. Naming
 * the companion CREATOR gives the class the static CREATOR field that Android's Parcelable
 * contract looks up.
 */
package com.evrinex.torvefen.presentation.contacts.model

import android.os.Parcel
import android.os.Parcelable
import ui.CommunicationMethodType

data class CommunicationMethodUI(
    val type: CommunicationMethodType,
    val data: String? = null,
    val deepLink: String? = null,
    val uuid: String? = null,
    var errorRes: Int? = null,
    // Starts out as the original data until it is edited
    var changedValue: String? = data,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(data)
        parcel.writeString(deepLink)
        parcel.writeString(uuid)
        // writeValue lets a null errorRes survive the round trip.
        parcel.writeValue(errorRes)
        parcel.writeString(changedValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommunicationMethodUI> {
        /**
         * changedValue is read and passed explicitly, so the constructor default of data cannot
         * overwrite an edit: data "a" with changedValue "b" comes back as "b". valueOf and !!
         * throw if the stored type name is missing or unknown.
         */
        override fun createFromParcel(parcel: Parcel): CommunicationMethodUI = CommunicationMethodUI(
            CommunicationMethodType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<CommunicationMethodUI?> = arrayOfNulls(size)
    }
}
