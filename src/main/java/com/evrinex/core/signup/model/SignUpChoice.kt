package com.evrinex.core.signup.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One option of a sign-up choice field. value is what is sent; isChecked is the selection state
 * kept while the dropdown is open.
 */
data class SignUpChoice(
    val title: String? = null,
    val value: Any? = null,
    var isChecked: Boolean? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(SignUpChoice::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeValue(value)
        parcel.writeValue(isChecked)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SignUpChoice> {
        override fun createFromParcel(parcel: Parcel): SignUpChoice = SignUpChoice(parcel)
        override fun newArray(size: Int): Array<SignUpChoice?> = arrayOfNulls(size)
    }
}
