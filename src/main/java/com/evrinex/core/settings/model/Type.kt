/*
 * Makes the channel enum Parcelable by its constant name, which is read back with valueOf; a
 * renamed, unknown or missing name makes that read throw IllegalArgumentException.
 */
package com.evrinex.core.settings.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The channel a notification setting applies to.
 */
enum class Type : Parcelable {
    TRANSPORT_EMAIL,
    TRANSPORT_PUSH,
    TRANSPORT_NCENTER_PUSH;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Type> {
        override fun createFromParcel(parcel: Parcel): Type = valueOf(parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<Type?> = arrayOfNulls(size)
    }
}
