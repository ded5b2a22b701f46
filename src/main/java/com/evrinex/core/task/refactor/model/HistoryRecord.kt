/*
 * Parcelable record of one task status change, made of a status text and its creation time, that
 * converts to and from the legacy Java HistoryRecord field by field. The parcel holds status and
 * then createdAt, and createFromParcel reads them back in that order. Either value may be null.
 */
package com.evrinex.core.task.refactor.model

import android.os.Parcel
import android.os.Parcelable

data class HistoryRecord(
    val status: String?,
    val createdAt: String?
) : Parcelable {

    constructor(legacyHistoryRecord: com.evrinex.core.task.model.HistoryRecord) : this(
        legacyHistoryRecord.status,
        legacyHistoryRecord.createdAt
    )

    fun toLegacyModel() = com.evrinex.core.task.model.HistoryRecord().apply {
        this.status = this@HistoryRecord.status
        this.createdAt = this@HistoryRecord.createdAt
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(createdAt)
    }

    companion object CREATOR : Parcelable.Creator<HistoryRecord> {
        override fun createFromParcel(parcel: Parcel): HistoryRecord =
            HistoryRecord(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<HistoryRecord?> = arrayOfNulls(size)
    }
}
