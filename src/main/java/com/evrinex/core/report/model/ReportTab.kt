package com.evrinex.core.report.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One tab of a report page; location is the widget location its widgets are loaded from.
 */
data class ReportTab(
    val title: String?,
    val location: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(location)
    }

    companion object CREATOR : Parcelable.Creator<ReportTab> {
        override fun createFromParcel(parcel: Parcel): ReportTab =
            ReportTab(parcel.readString(), parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<ReportTab?> = arrayOfNulls(size)
    }
}
