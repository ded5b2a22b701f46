/*
 * Represents a badge category as a checkable filter item that can be copied and sent through an
 * Android Parcel. The writer and the reader must use the same field order: uuid, title, flagged
 * id, isChecked, itemType.
 */
package com.evrinex.core.badge.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.common.refactor.CommonFilterItem

/**
 * The [BadgeCategory] class is used to represent the badge category model.
 *
 * @property id is the badge category identifier
 */
data class BadgeCategory(
    val uuid: String?,
    override val title: String,
    override val id: Int? = 0,
    override var isChecked: Boolean = false,
    override var itemType: String? = null
) : CommonFilterItem(), Parcelable {
    /**
     * Returns a new instance, so toggling isChecked on the copy leaves this one unchanged.
     */
    override fun copyFilterItem(): BadgeCategory = copy()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(title)
        // A presence flag precedes the id value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Written as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeString(itemType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BadgeCategory> {
        /**
         * The first readInt of the id argument is the presence flag, and the value is read only
         * when that flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): BadgeCategory = BadgeCategory(
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<BadgeCategory?> = arrayOfNulls(size)
    }
}
